/*
 * Gives typed access to the eight required views of the fragment_results layout, which include a
 * RecyclerView, a back ImageButton and toolbar views. The inflate overloads create the tree from
 * that layout and pass the root to bind. bind searches the root's descendants for each ID in a
 * fixed order and throws a NullPointerException naming the first one that is absent. Only then
 * does it call the private constructor, so callers either get a binding with every field set or no
 * binding at all.
 */
package com.norvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvodor.R;

public final class FragmentResultsBinding implements ViewBinding {
  /**
   * Root of the tree, a RelativeLayout, returned from getRoot for callers such as a fragment that
   * must hand back its top view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as LinearLayout although its ID contains RelativeLayout; the lookup below resolves
   * the view with this declared type.
   */
  @NonNull
  public final LinearLayout fragmentResultsBottomRelativeLayout;

  @NonNull
  public final ImageButton fragmentResultsItemBackButton;

  /**
   * Holds the list view as found; bind does not set an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView fragmentResultsRecyclerView;

  @NonNull
  public final RelativeLayout fragmentResultsRelativeLayoutWhite;

  @NonNull
  public final TextView fragmentResultsSearchResultsTextView;

  @NonNull
  public final RelativeLayout fragmentResultsToolbar;

  @NonNull
  public final ImageView fragmentResultsToolbarImage;

  @NonNull
  public final LinearLayout fragmentResultsTopRelativeLayout;

  /**
   * Reachable only from bind, after every one of the eight lookups has succeeded.
   */
  private FragmentResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentResultsBottomRelativeLayout,
      @NonNull ImageButton fragmentResultsItemBackButton,
      @NonNull RecyclerView fragmentResultsRecyclerView,
      @NonNull RelativeLayout fragmentResultsRelativeLayoutWhite,
      @NonNull TextView fragmentResultsSearchResultsTextView,
      @NonNull RelativeLayout fragmentResultsToolbar, @NonNull ImageView fragmentResultsToolbarImage,
      @NonNull LinearLayout fragmentResultsTopRelativeLayout) {
    this.rootView = rootView;
    this.fragmentResultsBottomRelativeLayout = fragmentResultsBottomRelativeLayout;
    this.fragmentResultsItemBackButton = fragmentResultsItemBackButton;
    this.fragmentResultsRecyclerView = fragmentResultsRecyclerView;
    this.fragmentResultsRelativeLayoutWhite = fragmentResultsRelativeLayoutWhite;
    this.fragmentResultsSearchResultsTextView = fragmentResultsSearchResultsTextView;
    this.fragmentResultsToolbar = fragmentResultsToolbar;
    this.fragmentResultsToolbarImage = fragmentResultsToolbarImage;
    this.fragmentResultsTopRelativeLayout = fragmentResultsTopRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView below does it only when requested; a true
    // attachToParent with a null parent cannot reach that call safely, so it needs a parent.
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id before searching, so after a break id holds the failed ID.
    // For example, if the first six views exist and fragmentResultsToolbarImage does not, id
    // equals R.id.fragmentResultsToolbarImage when the block is left.
    missingId: {
      id = R.id.fragmentResultsBottomRelativeLayout;
      // The lookup does not match the root itself, so none of these IDs can be satisfied by the
      // root view.
      LinearLayout fragmentResultsBottomRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResultsBottomRelativeLayout == null) {
        break missingId;
      }

      id = R.id.fragmentResultsItemBackButton;
      ImageButton fragmentResultsItemBackButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResultsItemBackButton == null) {
        break missingId;
      }

      id = R.id.fragmentResultsRecyclerView;
      RecyclerView fragmentResultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResultsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentResultsRelativeLayoutWhite;
      RelativeLayout fragmentResultsRelativeLayoutWhite = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResultsRelativeLayoutWhite == null) {
        break missingId;
      }

      id = R.id.fragmentResultsSearchResultsTextView;
      TextView fragmentResultsSearchResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResultsSearchResultsTextView == null) {
        break missingId;
      }

      id = R.id.fragmentResultsToolbar;
      RelativeLayout fragmentResultsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResultsToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentResultsToolbarImage;
      ImageView fragmentResultsToolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResultsToolbarImage == null) {
        break missingId;
      }

      id = R.id.fragmentResultsTopRelativeLayout;
      LinearLayout fragmentResultsTopRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResultsTopRelativeLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view exception.
      return new FragmentResultsBinding((RelativeLayout) rootView,
          fragmentResultsBottomRelativeLayout, fragmentResultsItemBackButton,
          fragmentResultsRecyclerView, fragmentResultsRelativeLayoutWhite,
          fragmentResultsSearchResultsTextView, fragmentResultsToolbar, fragmentResultsToolbarImage,
          fragmentResultsTopRelativeLayout);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

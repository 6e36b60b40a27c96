/*
 * Binds the fragment_categories layout: a RelativeLayout root that contains a RecyclerView and a
 * toolbar RelativeLayout with an ImageView. inflate creates the view and passes it to bind. bind
 * looks up the three children in order and throws a NullPointerException naming the first id it
 * cannot find. Otherwise it builds the binding through the private constructor.
 */
package com.norvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvodor.R;

public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only a reference: this class sets no adapter or layout manager on it, so the caller has to
   * attach them.
   */
  @NonNull
  public final RecyclerView fragmentCategoriesRecyclerView;

  @NonNull
  public final RelativeLayout fragmentCategoriesToolbar;

  @NonNull
  public final ImageView fragmentCategoriesToolbarImage;

  /**
   * Private, so only bind creates instances, and only after each of the three children was found;
   * no checks are repeated here.
   */
  private FragmentCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentCategoriesRecyclerView,
      @NonNull RelativeLayout fragmentCategoriesToolbar,
      @NonNull ImageView fragmentCategoriesToolbarImage) {
    this.rootView = rootView;
    this.fragmentCategoriesRecyclerView = fragmentCategoriesRecyclerView;
    this.fragmentCategoriesToolbar = fragmentCategoriesToolbar;
    this.fragmentCategoriesToolbarImage = fragmentCategoriesToolbarImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without being attached, with parent used only for layout parameters; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // id is set before each search so the failure path reports the right view. Example: if only
      // fragmentCategoriesToolbar is absent, the first lookup passes, id becomes
      // R.id.fragmentCategoriesToolbar, the break fires, and the toolbar image is never searched.
      id = R.id.fragmentCategoriesRecyclerView;
      RecyclerView fragmentCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCategoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentCategoriesToolbar;
      RelativeLayout fragmentCategoriesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCategoriesToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentCategoriesToolbarImage;
      // Like the other lookups, this casts to the declared type, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      ImageView fragmentCategoriesToolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCategoriesToolbarImage == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a RelativeLayout but
      // holds all three children throws ClassCastException rather than the missing-id error.
      return new FragmentCategoriesBinding((RelativeLayout) rootView, fragmentCategoriesRecyclerView,
          fragmentCategoriesToolbar, fragmentCategoriesToolbarImage);
    }
    // Runs only after a break; getResourceName throws Resources.NotFoundException for an id that
    // has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

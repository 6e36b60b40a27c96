/*
 * Gives typed access to the five required views of the fragment_more_old layout, whose root must
 * be a RelativeLayout. inflate builds the tree and hands it to bind, which either returns a fully
 * populated binding or throws. The references are final, so an instance always points into the
 * tree it was bound from.
 */
package com.norvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvodor.R;

public final class FragmentMoreOldBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentLocationBottomRightRelativeLayout;

  @NonNull
  public final ImageView fragmentMoreBackgroundImageView;

  @NonNull
  public final TextView fragmentMoreContact;

  @NonNull
  public final TextView fragmentMoreLegalNotice;

  @NonNull
  public final RelativeLayout mehrTop;

  /**
   * Only bind calls this, and only once every lookup has returned a non-null view.
   */
  private FragmentMoreOldBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentLocationBottomRightRelativeLayout,
      @NonNull ImageView fragmentMoreBackgroundImageView, @NonNull TextView fragmentMoreContact,
      @NonNull TextView fragmentMoreLegalNotice, @NonNull RelativeLayout mehrTop) {
    this.rootView = rootView;
    this.fragmentLocationBottomRightRelativeLayout = fragmentLocationBottomRightRelativeLayout;
    this.fragmentMoreBackgroundImageView = fragmentMoreBackgroundImageView;
    this.fragmentMoreContact = fragmentMoreContact;
    this.fragmentMoreLegalNotice = fragmentMoreLegalNotice;
    this.mehrTop = mehrTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens in the next step, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreOldBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one sets id before it searches. A null result breaks
    // out with id naming the first missing view. For example, if only mehrTop is absent, the four
    // earlier checks pass and the exception names mehrTop.
    missingId: {
      id = R.id.fragmentLocationBottomRightRelativeLayout;
      RelativeLayout fragmentLocationBottomRightRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLocationBottomRightRelativeLayout == null) {
        break missingId;
      }

      id = R.id.fragmentMoreBackgroundImageView;
      ImageView fragmentMoreBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMoreBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.fragmentMoreContact;
      TextView fragmentMoreContact = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMoreContact == null) {
        break missingId;
      }

      id = R.id.fragmentMoreLegalNotice;
      TextView fragmentMoreLegalNotice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMoreLegalNotice == null) {
        break missingId;
      }

      id = R.id.mehrTop;
      RelativeLayout mehrTop = ViewBindings.findChildViewById(rootView, id);
      if (mehrTop == null) {
        break missingId;
      }

      // Casting the root happens last, so a wrong root type is reported as ClassCastException
      // rather than as a missing ID.
      return new FragmentMoreOldBinding((RelativeLayout) rootView,
          fragmentLocationBottomRightRelativeLayout, fragmentMoreBackgroundImageView,
          fragmentMoreContact, fragmentMoreLegalNotice, mehrTop);
    }
    // Builds the error message from the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

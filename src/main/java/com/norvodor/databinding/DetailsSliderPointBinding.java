/*
 * Binds the details_slider_point layout: a LinearLayout root, exposed both through getRoot and as
 * roundItemCardView, that contains an ImageView found by id. inflate creates the view and passes
 * it to bind. bind casts the root, then searches for the image and throws a NullPointerException
 * naming the id when it is absent.
 */
package com.norvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvodor.R;

public final class DetailsSliderPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout roundItemCardView;

  @NonNull
  public final ImageView sliderItemImageView;

  private DetailsSliderPointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout roundItemCardView, @NonNull ImageView sliderItemImageView) {
    this.rootView = rootView;
    this.roundItemCardView = roundItemCardView;
    this.sliderItemImageView = sliderItemImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsSliderPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsSliderPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without being attached, with parent used only for layout parameters; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.details_slider_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSliderPointBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-id check.
      LinearLayout roundItemCardView = (LinearLayout) rootView;
      id = R.id.sliderItemImageView;
      // Searched among the root's descendants; a view of another class under this id throws
      // ClassCastException.
      ImageView sliderItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (sliderItemImageView == null) {
        break missingId;
      }

      return new DetailsSliderPointBinding((LinearLayout) rootView, roundItemCardView, sliderItemImageView);
    }
    // Reached only through the break; converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

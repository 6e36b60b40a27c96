/*
 * Binds the details_slider_item layout, whose root is itself an ImageViewZoom, so bind needs no
 * child lookup and the root and sliderItemImageView are one object. inflate creates the view and
 * hands it to bind.
 */
package com.norvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvodor.Details.ImageViewZoom;
import com.norvodor.R;

public final class DetailsSliderItemBinding implements ViewBinding {
  @NonNull
  private final ImageViewZoom rootView;

  @NonNull
  public final ImageViewZoom sliderItemImageView;

  private DetailsSliderItemBinding(@NonNull ImageViewZoom rootView,
      @NonNull ImageViewZoom sliderItemImageView) {
    this.rootView = rootView;
    this.sliderItemImageView = sliderItemImageView;
  }

  @Override
  @NonNull
  public ImageViewZoom getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without being attached, with parent used only for layout parameters; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.details_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSliderItemBinding bind(@NonNull View rootView) {
    // No id lookup here could fail first, so this check is what turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageViewZoom.
    ImageViewZoom sliderItemImageView = (ImageViewZoom) rootView;

    return new DetailsSliderItemBinding((ImageViewZoom) rootView, sliderItemImageView);
  }
}

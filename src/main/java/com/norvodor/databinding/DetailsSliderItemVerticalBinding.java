/*
 * Binds the details_slider_item_vertical layout, whose root is a plain ImageView exposed both
 * through getRoot and as sliderItemImageViewVertical. inflate creates the view and passes it to
 * bind. bind only checks for null and casts, because no child view is looked up.
 */
package com.norvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvodor.R;

public final class DetailsSliderItemVerticalBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView sliderItemImageViewVertical;

  private DetailsSliderItemVerticalBinding(@NonNull ImageView rootView,
      @NonNull ImageView sliderItemImageViewVertical) {
    this.rootView = rootView;
    this.sliderItemImageViewVertical = sliderItemImageViewVertical;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsSliderItemVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsSliderItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without being attached, with parent used only for layout parameters; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.details_slider_item_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSliderItemVerticalBinding bind(@NonNull View rootView) {
    // With no child to search, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any ImageView or subclass passes this cast; a root of another type throws
    // ClassCastException.
    ImageView sliderItemImageViewVertical = (ImageView) rootView;

    return new DetailsSliderItemVerticalBinding((ImageView) rootView, sliderItemImageViewVertical);
  }
}

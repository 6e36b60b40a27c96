/*
 * Gives typed access to the views of one searchresults_item layout, whose root is a CardView
 * holding text fields, an image and an ImageButton. inflate builds the tree, and bind checks each
 * child ID in turn, throwing a NullPointerException that names the first one missing. The card
 * itself is not looked up: the root is cast and stored as both rootView and resultsCardView. Those
 * two fields therefore always refer to the same object.
 */
package com.norvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvodor.R;

public final class SearchresultsItemBinding implements ViewBinding {
  /**
   * Root of the item tree and the object getRoot returns; it is the same instance as
   * resultsCardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView resultsAutoBody;

  @NonNull
  public final ImageButton resultsButton;

  /**
   * Set from the root by a cast rather than by an ID lookup, so it has no missing-view check.
   */
  @NonNull
  public final CardView resultsCardView;

  @NonNull
  public final ImageView resultsImage;

  @NonNull
  public final TextView resultsMark;

  @NonNull
  public final TextView resultsPrice;

  @NonNull
  public final TextView resultsRegistrationDate;

  @NonNull
  public final TextView resultsTax;

  @NonNull
  public final TextView resultsType;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as resultsCardView.
   */
  private SearchresultsItemBinding(@NonNull CardView rootView,
      @NonNull TextView resultsAutoBody, @NonNull ImageButton resultsButton,
      @NonNull CardView resultsCardView, @NonNull ImageView resultsImage,
      @NonNull TextView resultsMark, @NonNull TextView resultsPrice,
      @NonNull TextView resultsRegistrationDate, @NonNull TextView resultsTax,
      @NonNull TextView resultsType) {
    this.rootView = rootView;
    this.resultsAutoBody = resultsAutoBody;
    this.resultsButton = resultsButton;
    this.resultsCardView = resultsCardView;
    this.resultsImage = resultsImage;
    this.resultsMark = resultsMark;
    this.resultsPrice = resultsPrice;
    this.resultsRegistrationDate = resultsRegistrationDate;
    this.resultsTax = resultsTax;
    this.resultsType = resultsType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchresultsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchresultsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent may be true only with a non-null parent, because the root is added by addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.searchresults_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchresultsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the first ID not found. If resultsButton is
    // missing, for example, resultsImage and the later views are never searched.
    missingId: {
      id = R.id.resultsAutoBody;
      TextView resultsAutoBody = ViewBindings.findChildViewById(rootView, id);
      if (resultsAutoBody == null) {
        break missingId;
      }

      id = R.id.resultsButton;
      ImageButton resultsButton = ViewBindings.findChildViewById(rootView, id);
      if (resultsButton == null) {
        break missingId;
      }

      // The root view itself is the card
      CardView resultsCardView = (CardView) rootView;

      // The card cast above runs between the resultsButton and resultsImage lookups. A root that
      // is not a CardView therefore throws ClassCastException before the remaining IDs are
      // checked.
      id = R.id.resultsImage;
      ImageView resultsImage = ViewBindings.findChildViewById(rootView, id);
      if (resultsImage == null) {
        break missingId;
      }

      id = R.id.resultsMark;
      TextView resultsMark = ViewBindings.findChildViewById(rootView, id);
      if (resultsMark == null) {
        break missingId;
      }

      id = R.id.resultsPrice;
      TextView resultsPrice = ViewBindings.findChildViewById(rootView, id);
      if (resultsPrice == null) {
        break missingId;
      }

      id = R.id.resultsRegistrationDate;
      TextView resultsRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (resultsRegistrationDate == null) {
        break missingId;
      }

      id = R.id.resultsTax;
      TextView resultsTax = ViewBindings.findChildViewById(rootView, id);
      if (resultsTax == null) {
        break missingId;
      }

      id = R.id.resultsType;
      TextView resultsType = ViewBindings.findChildViewById(rootView, id);
      if (resultsType == null) {
        break missingId;
      }

      // This second cast acts on the same root object, so it cannot fail once the earlier cast has
      // succeeded.
      return new SearchresultsItemBinding((CardView) rootView, resultsAutoBody, resultsButton,
          resultsCardView, resultsImage, resultsMark, resultsPrice, resultsRegistrationDate,
          resultsTax, resultsType);
    }
    // Builds the exception message from the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

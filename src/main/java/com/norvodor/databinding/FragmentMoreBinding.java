/*
 * Gives typed access to the views of the fragment_more layout, so callers don't have to look each
 * one up themselves. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up every required child by ID and throws a NullPointerException naming the first one that
 * is absent. Only when all are found does it call the private constructor, so each instance refers
 * to the views of the single tree it was bound to.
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

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Top view of the bound tree, kept private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentMoreContact;

  @NonNull
  public final ImageView fragmentMoreImageViewBackground;

  @NonNull
  public final ImageView fragmentMoreLegalNotice;

  @NonNull
  public final RelativeLayout fragmentMoreRelativeLayoutLeft;

  @NonNull
  public final RelativeLayout fragmentMoreRelativeLayoutMiddle;

  @NonNull
  public final RelativeLayout fragmentMoreRelativeLayoutTop;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RelativeLayout zentral;

  /**
   * Private, so bind is the only place instances come from; because bind null-checks every child
   * first, none of these references is null.
   */
  private FragmentMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentMoreContact, @NonNull ImageView fragmentMoreImageViewBackground,
      @NonNull ImageView fragmentMoreLegalNotice,
      @NonNull RelativeLayout fragmentMoreRelativeLayoutLeft,
      @NonNull RelativeLayout fragmentMoreRelativeLayoutMiddle,
      @NonNull RelativeLayout fragmentMoreRelativeLayoutTop, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull RelativeLayout zentral) {
    this.rootView = rootView;
    this.fragmentMoreContact = fragmentMoreContact;
    this.fragmentMoreImageViewBackground = fragmentMoreImageViewBackground;
    this.fragmentMoreLegalNotice = fragmentMoreLegalNotice;
    this.fragmentMoreRelativeLayoutLeft = fragmentMoreRelativeLayoutLeft;
    this.fragmentMoreRelativeLayoutMiddle = fragmentMoreRelativeLayoutMiddle;
    this.fragmentMoreRelativeLayoutTop = fragmentMoreRelativeLayoutTop;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.zentral = zentral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // is not attached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a given parent supply layout parameters, while
    // attaching is left to the explicit addView below. A true attachToParent therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the constructor to the error code after this block. Because id
    // is reassigned just before each lookup, it still holds the missing ID after the jump. For
    // example, if fragmentMoreContact exists but fragmentMoreImageViewBackground does not, the
    // message names fragmentMoreImageViewBackground.
    missingId: {
      id = R.id.fragmentMoreContact;
      // findChildViewById searches the root's descendants rather than the root itself, and returns
      // null when nothing matches.
      ImageView fragmentMoreContact = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMoreContact == null) {
        break missingId;
      }

      id = R.id.fragmentMoreImageViewBackground;
      ImageView fragmentMoreImageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMoreImageViewBackground == null) {
        break missingId;
      }

      id = R.id.fragmentMoreLegalNotice;
      ImageView fragmentMoreLegalNotice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMoreLegalNotice == null) {
        break missingId;
      }

      id = R.id.fragmentMoreRelativeLayoutLeft;
      RelativeLayout fragmentMoreRelativeLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMoreRelativeLayoutLeft == null) {
        break missingId;
      }

      id = R.id.fragmentMoreRelativeLayoutMiddle;
      RelativeLayout fragmentMoreRelativeLayoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMoreRelativeLayoutMiddle == null) {
        break missingId;
      }

      id = R.id.fragmentMoreRelativeLayoutTop;
      RelativeLayout fragmentMoreRelativeLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMoreRelativeLayoutTop == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.zentral;
      RelativeLayout zentral = ViewBindings.findChildViewById(rootView, id);
      if (zentral == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root of another type passes every
      // ID check and then throws ClassCastException here.
      return new FragmentMoreBinding((RelativeLayout) rootView, fragmentMoreContact,
          fragmentMoreImageViewBackground, fragmentMoreLegalNotice, fragmentMoreRelativeLayoutLeft,
          fragmentMoreRelativeLayoutMiddle, fragmentMoreRelativeLayoutTop, textView1, textView2,
          zentral);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the details_item layout, so callers reach them as fields
 * instead of searching the view tree. inflate inflates the layout and hands the root to bind; bind
 * can also be called directly on a root inflated elsewhere. bind searches the root's descendants
 * for each required id in a fixed order. It stops at the first id it cannot find and throws a
 * NullPointerException naming that id; if every id is found, it passes the views to the private
 * constructor. The root must be a RelativeLayout, and it is stored twice: as the value getRoot
 * returns and as detailsItemBackground.
 */
package com.norvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvodor.Details.GalleryViewPager;
import com.norvodor.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, and only
 * after each looked-up view was found.
 */
public final class DetailsItemBinding implements ViewBinding {
  /**
   * The view the layout was inflated or bound from; it is the same object as
   * detailsItemBackground.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailsDescriptionTextView;

  @NonNull
  public final TextView detailsDescriptionTitle;

  @NonNull
  public final RelativeLayout detailsDescriptionTitleRelativeLayout;

  @NonNull
  public final RelativeLayout detailsGalleryRelativeLayoutContact;

  @NonNull
  public final RelativeLayout detailsGalleryRelativeLayoutDescription;

  @NonNull
  public final RelativeLayout detailsGalleryRelativeLayoutTop;

  /**
   * Declared as an ImageView, so the layout must give this id an ImageView; a view of another
   * class under this id makes bind fail with ClassCastException.
   */
  @NonNull
  public final ImageView detailsGalleryTextViewCall;

  @NonNull
  public final ImageView detailsGalleryTextViewEmail;

  @NonNull
  public final TextView detailsGalleryTitleTextview;

  @NonNull
  public final RelativeLayout detailsGalleryViewPagerRelativeLayout;

  /**
   * Not searched for by id: bind gets it by casting the root, so it always refers to the same view
   * as rootView.
   */
  @NonNull
  public final RelativeLayout detailsItemBackground;

  @NonNull
  public final RelativeLayout detailsItemRelativeLayoutCall;

  @NonNull
  public final TableLayout detailsItemTable;

  /**
   * The found view is cast to GalleryViewPager, so the layout must declare this class or a
   * subclass for this id.
   */
  @NonNull
  public final GalleryViewPager dialogPager;

  /**
   * Only a reference: this class sets no adapter or layout manager on it, so the caller has to
   * attach them.
   */
  @NonNull
  public final RecyclerView dialogPagerPoint;

  @NonNull
  public final RelativeLayout dialogPointsRelativeLayout;

  /**
   * r0c2 through r8c2 are TextViews, each found by its own id; this class only keeps the
   * references and puts no text in them.
   */
  @NonNull
  public final TextView r0c2;

  @NonNull
  public final TextView r1c1;

  @NonNull
  public final TextView r1c2;

  @NonNull
  public final TextView r2c1;

  @NonNull
  public final TextView r2c2;

  @NonNull
  public final TextView r3c1;

  @NonNull
  public final TextView r3c2;

  @NonNull
  public final TextView r4c1;

  @NonNull
  public final TextView r4c2;

  @NonNull
  public final TextView r5c1;

  @NonNull
  public final TextView r5c2;

  @NonNull
  public final TextView r6c1;

  @NonNull
  public final TextView r6c2;

  @NonNull
  public final TextView r7c1;

  @NonNull
  public final TextView r7c2;

  @NonNull
  public final TextView r8c1;

  @NonNull
  public final TextView r8c2;

  @NonNull
  public final RelativeLayout relativeLayoutImages;

  /**
   * Private, so bind is the only way to build an instance; the constructor does no checks and
   * relies on bind having found every view. Many neighbouring parameters share a type, so
   * arguments passed in the wrong order still compile and silently wire fields to the wrong views.
   */
  private DetailsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailsDescriptionTextView, @NonNull TextView detailsDescriptionTitle,
      @NonNull RelativeLayout detailsDescriptionTitleRelativeLayout,
      @NonNull RelativeLayout detailsGalleryRelativeLayoutContact,
      @NonNull RelativeLayout detailsGalleryRelativeLayoutDescription,
      @NonNull RelativeLayout detailsGalleryRelativeLayoutTop,
      @NonNull ImageView detailsGalleryTextViewCall, @NonNull ImageView detailsGalleryTextViewEmail,
      @NonNull TextView detailsGalleryTitleTextview,
      @NonNull RelativeLayout detailsGalleryViewPagerRelativeLayout,
      @NonNull RelativeLayout detailsItemBackground,
      @NonNull RelativeLayout detailsItemRelativeLayoutCall, @NonNull TableLayout detailsItemTable,
      @NonNull GalleryViewPager dialogPager, @NonNull RecyclerView dialogPagerPoint,
      @NonNull RelativeLayout dialogPointsRelativeLayout, @NonNull TextView r0c2,
      @NonNull TextView r1c1, @NonNull TextView r1c2, @NonNull TextView r2c1, @NonNull TextView r2c2,
      @NonNull TextView r3c1, @NonNull TextView r3c2, @NonNull TextView r4c1,
      @NonNull TextView r4c2, @NonNull TextView r5c1, @NonNull TextView r5c2,
      @NonNull TextView r6c1, @NonNull TextView r6c2, @NonNull TextView r7c1,
      @NonNull TextView r7c2, @NonNull TextView r8c1, @NonNull TextView r8c2,
      @NonNull RelativeLayout relativeLayoutImages) {
    this.rootView = rootView;
    this.detailsDescriptionTextView = detailsDescriptionTextView;
    this.detailsDescriptionTitle = detailsDescriptionTitle;
    this.detailsDescriptionTitleRelativeLayout = detailsDescriptionTitleRelativeLayout;
    this.detailsGalleryRelativeLayoutContact = detailsGalleryRelativeLayoutContact;
    this.detailsGalleryRelativeLayoutDescription = detailsGalleryRelativeLayoutDescription;
    this.detailsGalleryRelativeLayoutTop = detailsGalleryRelativeLayoutTop;
    this.detailsGalleryTextViewCall = detailsGalleryTextViewCall;
    this.detailsGalleryTextViewEmail = detailsGalleryTextViewEmail;
    this.detailsGalleryTitleTextview = detailsGalleryTitleTextview;
    this.detailsGalleryViewPagerRelativeLayout = detailsGalleryViewPagerRelativeLayout;
    this.detailsItemBackground = detailsItemBackground;
    this.detailsItemRelativeLayoutCall = detailsItemRelativeLayoutCall;
    this.detailsItemTable = detailsItemTable;
    this.dialogPager = dialogPager;
    this.dialogPagerPoint = dialogPagerPoint;
    this.dialogPointsRelativeLayout = dialogPointsRelativeLayout;
    this.r0c2 = r0c2;
    this.r1c1 = r1c1;
    this.r1c2 = r1c2;
    this.r2c1 = r2c1;
    this.r2c2 = r2c2;
    this.r3c1 = r3c1;
    this.r3c2 = r3c2;
    this.r4c1 = r4c1;
    this.r4c2 = r4c2;
    this.r5c1 = r5c1;
    this.r5c2 = r5c2;
    this.r6c1 = r6c1;
    this.r6c2 = r6c2;
    this.r7c1 = r7c1;
    this.r7c2 = r7c2;
    this.r8c1 = r8c1;
    this.r8c2 = r8c2;
    this.relativeLayoutImages = relativeLayoutImages;
  }

  /**
   * Returns the inflated or bound root; the RelativeLayout return type relies on bind having cast
   * the root to that class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the view is created detached, without layout parameters from a
   * parent.
   */
  @NonNull
  public static DetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout
    // parameters; attaching, when asked for, happens in the next lines.
    View root = inflater.inflate(R.layout.details_item, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when attached, the returned object refers to views already
    // in the parent's hierarchy.
    return bind(root);
  }

  /**
   * Accepts a root inflated by any means, as long as it is a RelativeLayout with each required id
   * among its descendants. It either returns a binding with every field set or throws; it never
   * returns a partial binding.
   */
  @NonNull
  public static DetailsItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; the code after the labelled block reads it to name the view
    // that was absent.
    int id;
    // A successful run returns from inside this block, so the code after it runs only when a break
    // reports a missing view.
    missingId: {
      // Each step sets id before searching, so a break always reports the id just tried. Example:
      // if only detailsDescriptionTitle is absent, the first lookup succeeds, id becomes
      // R.id.detailsDescriptionTitle, that lookup yields null, and the error names it; later ids
      // are never searched.
      id = R.id.detailsDescriptionTextView;
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // type, so a view of a different class under this id throws ClassCastException instead of
      // breaking out.
      TextView detailsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.detailsDescriptionTitle;
      TextView detailsDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.detailsDescriptionTitleRelativeLayout;
      RelativeLayout detailsDescriptionTitleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescriptionTitleRelativeLayout == null) {
        break missingId;
      }

      id = R.id.detailsGalleryRelativeLayoutContact;
      RelativeLayout detailsGalleryRelativeLayoutContact = ViewBindings.findChildViewById(rootView, id);
      if (detailsGalleryRelativeLayoutContact == null) {
        break missingId;
      }

      id = R.id.detailsGalleryRelativeLayoutDescription;
      RelativeLayout detailsGalleryRelativeLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailsGalleryRelativeLayoutDescription == null) {
        break missingId;
      }

      id = R.id.detailsGalleryRelativeLayoutTop;
      RelativeLayout detailsGalleryRelativeLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (detailsGalleryRelativeLayoutTop == null) {
        break missingId;
      }

      id = R.id.detailsGalleryTextViewCall;
      ImageView detailsGalleryTextViewCall = ViewBindings.findChildViewById(rootView, id);
      if (detailsGalleryTextViewCall == null) {
        break missingId;
      }

      id = R.id.detailsGalleryTextViewEmail;
      ImageView detailsGalleryTextViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (detailsGalleryTextViewEmail == null) {
        break missingId;
      }

      id = R.id.detailsGalleryTitleTextview;
      TextView detailsGalleryTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (detailsGalleryTitleTextview == null) {
        break missingId;
      }

      id = R.id.detailsGalleryViewPagerRelativeLayout;
      RelativeLayout detailsGalleryViewPagerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsGalleryViewPagerRelativeLayout == null) {
        break missingId;
      }

      // The root fills this role itself, so it is cast rather than searched. A root that is not a
      // RelativeLayout throws ClassCastException here, after the earlier lookups have passed.
      RelativeLayout detailsItemBackground = (RelativeLayout) rootView;

      id = R.id.detailsItemRelativeLayoutCall;
      RelativeLayout detailsItemRelativeLayoutCall = ViewBindings.findChildViewById(rootView, id);
      if (detailsItemRelativeLayoutCall == null) {
        break missingId;
      }

      id = R.id.detailsItemTable;
      TableLayout detailsItemTable = ViewBindings.findChildViewById(rootView, id);
      if (detailsItemTable == null) {
        break missingId;
      }

      id = R.id.dialogPager;
      GalleryViewPager dialogPager = ViewBindings.findChildViewById(rootView, id);
      if (dialogPager == null) {
        break missingId;
      }

      id = R.id.dialogPagerPoint;
      RecyclerView dialogPagerPoint = ViewBindings.findChildViewById(rootView, id);
      if (dialogPagerPoint == null) {
        break missingId;
      }

      id = R.id.dialogPointsRelativeLayout;
      RelativeLayout dialogPointsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogPointsRelativeLayout == null) {
        break missingId;
      }

      // The r-prefixed views follow, each checked the same way. The order written here decides
      // which id the error reports when several are absent.
      id = R.id.r0c2;
      TextView r0c2 = ViewBindings.findChildViewById(rootView, id);
      if (r0c2 == null) {
        break missingId;
      }

      id = R.id.r1c1;
      TextView r1c1 = ViewBindings.findChildViewById(rootView, id);
      if (r1c1 == null) {
        break missingId;
      }

      id = R.id.r1c2;
      TextView r1c2 = ViewBindings.findChildViewById(rootView, id);
      if (r1c2 == null) {
        break missingId;
      }

      id = R.id.r2c1;
      TextView r2c1 = ViewBindings.findChildViewById(rootView, id);
      if (r2c1 == null) {
        break missingId;
      }

      id = R.id.r2c2;
      TextView r2c2 = ViewBindings.findChildViewById(rootView, id);
      if (r2c2 == null) {
        break missingId;
      }

      id = R.id.r3c1;
      TextView r3c1 = ViewBindings.findChildViewById(rootView, id);
      if (r3c1 == null) {
        break missingId;
      }

      id = R.id.r3c2;
      TextView r3c2 = ViewBindings.findChildViewById(rootView, id);
      if (r3c2 == null) {
        break missingId;
      }

      id = R.id.r4c1;
      TextView r4c1 = ViewBindings.findChildViewById(rootView, id);
      if (r4c1 == null) {
        break missingId;
      }

      id = R.id.r4c2;
      TextView r4c2 = ViewBindings.findChildViewById(rootView, id);
      if (r4c2 == null) {
        break missingId;
      }

      id = R.id.r5c1;
      TextView r5c1 = ViewBindings.findChildViewById(rootView, id);
      if (r5c1 == null) {
        break missingId;
      }

      id = R.id.r5c2;
      TextView r5c2 = ViewBindings.findChildViewById(rootView, id);
      if (r5c2 == null) {
        break missingId;
      }

      id = R.id.r6c1;
      TextView r6c1 = ViewBindings.findChildViewById(rootView, id);
      if (r6c1 == null) {
        break missingId;
      }

      id = R.id.r6c2;
      TextView r6c2 = ViewBindings.findChildViewById(rootView, id);
      if (r6c2 == null) {
        break missingId;
      }

      id = R.id.r7c1;
      TextView r7c1 = ViewBindings.findChildViewById(rootView, id);
      if (r7c1 == null) {
        break missingId;
      }

      id = R.id.r7c2;
      TextView r7c2 = ViewBindings.findChildViewById(rootView, id);
      if (r7c2 == null) {
        break missingId;
      }

      id = R.id.r8c1;
      TextView r8c1 = ViewBindings.findChildViewById(rootView, id);
      if (r8c1 == null) {
        break missingId;
      }

      id = R.id.r8c2;
      TextView r8c2 = ViewBindings.findChildViewById(rootView, id);
      if (r8c2 == null) {
        break missingId;
      }

      // Last required lookup; getting past it means every view was found.
      id = R.id.relativeLayoutImages;
      RelativeLayout relativeLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutImages == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; detailsItemBackground is the
      // cast root, so the root is passed twice.
      return new DetailsItemBinding((RelativeLayout) rootView, detailsDescriptionTextView,
          detailsDescriptionTitle, detailsDescriptionTitleRelativeLayout,
          detailsGalleryRelativeLayoutContact, detailsGalleryRelativeLayoutDescription,
          detailsGalleryRelativeLayoutTop, detailsGalleryTextViewCall, detailsGalleryTextViewEmail,
          detailsGalleryTitleTextview, detailsGalleryViewPagerRelativeLayout, detailsItemBackground,
          detailsItemRelativeLayoutCall, detailsItemTable, dialogPager, dialogPagerPoint,
          dialogPointsRelativeLayout, r0c2, r1c1, r1c2, r2c1, r2c2, r3c1, r3c2, r4c1, r4c2, r5c1,
          r5c2, r6c1, r6c2, r7c1, r7c2, r8c1, r8c2, relativeLayoutImages);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // form and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout without a required view must catch
    // NullPointerException; the message carries the resource name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

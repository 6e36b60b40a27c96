/*
 * Shows one result item's detail page in a RecyclerView that holds at most one row. setItem stores
 * the DetailsItem and sets the count to 1, and the notify call leads to onBindViewHolder. Each
 * bind builds a fresh GalleryPageAdapter sized by the item's image count. In portrait, the bind
 * fills the data table, links page changes to the GalleryPointAdapter dots and wires the call and
 * mail buttons. In any other orientation, it hides those views, restyles the layout, installs
 * GalleryAnimation and raises the elevation of the selected page. A holder must be created under
 * the orientation it is bound with, because DetailsHolder looks up the landscape-only views only
 * at creation.
 */
package com.norvodor.Details;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvodor.R;
import com.norvodor.SearchResults.ResultsItem;
import com.norvodor.Util.ImageDatabase;
import com.norvodor.Util.Utility;
import com.norvodor.extensions.ColorExtensionKt;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.DetailsHolder> {

    /** the item which will be shown at detail view */
    private DetailsItem detailsItem;
    /**
     * Weak reference to the application context; getContext returns null once the reference is
     * cleared, and every resource and string lookup here goes through it.
     */
    private final WeakReference<Context> context;
    /**
     * Compared only against Configuration.ORIENTATION_PORTRAIT; any other value takes the
     * landscape path in both the holder and the bind.
     */
    private int orientation;
    /** amount of item. Set to 0 to indicate empty view */
    private int itemCount = 0;
    /**
     * Shared image cache, handed unchanged to every GalleryPageAdapter this adapter creates.
     */
    private final ImageDatabase imageDatabase;
    /** progress dialog which must be dismissed as soon as possible */
    private final ProgressDialog progressDialog;
    /**
     * Needed by the call button, whose popup is built with the activity rather than the
     * application context.
     */
    private final AppCompatActivity activity;

    /** position of horizontal GalleryViewPager */
    private int lastHorizontalPosition = 0;
    /** used to create pointer for GalleryViewPager at portrait orientation */
    private final GalleryPointAdapter galleryPointAdapter;
    /** page listener of the last bind, removed before the next bind adds its own */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Handed to the pager and the page adapter, which compare the orientation against it.
     */
    private final int screenOrientationPortrait = Configuration.ORIENTATION_PORTRAIT;


    /**
     * The dot adapter is created once here and reused by every bind, so the highlighted dot
     * carries over when the item is rebound.
     */
    public DetailsAdapter(int orientation, AppCompatActivity activity,
                          ImageDatabase imageDatabase, ProgressDialog progressDialog) {

        // The application context, not the activity, backs getContext, so page inflation and
        // string lookups do not depend on the activity's lifetime.
        this.context = new WeakReference<>(activity.getApplicationContext());
        this.galleryPointAdapter = new GalleryPointAdapter(R.drawable.round_selected, R.drawable.round);
        this.orientation = orientation;
        this.activity = activity;
        this.imageDatabase = imageDatabase;
        this.progressDialog = progressDialog;
    }


    /**
     * Inflates details_item without attaching it; RecyclerView attaches the view itself, and the
     * holder picks its extra views from the orientation current at this moment.
     */
    @NonNull
    @Override
    public DetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.details_item,
                parent,
                false
        );
        return new DetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsHolder holder, int position) {
        // Any exception skips the rest of the bind, for example a null detailsItem or a
        // non-numeric image count; the catch still dismisses the progress dialog.
        try {
            ResultsItem resultsItem = detailsItem.getResultsItem();
            String itemID = resultsItem.id;
            GalleryViewPager galleryViewPager = holder.galleryPager;

            // Hands the pager both the current orientation and the portrait constant, so it can
            // branch the same way this adapter does.
            galleryViewPager.setCurrentScreenOrientation(orientation);
            galleryViewPager.setScreenOrientationPortrait(screenOrientationPortrait);

            // A new page adapter on every bind, keyed by the item id that it uses to build image
            // ids and URLs.
            GalleryPageAdapter adapter = new GalleryPageAdapter(
                itemID,
                getContext(),
                imageDatabase,
                orientation,
                screenOrientationPortrait,
                galleryViewPager
            );
            galleryViewPager.setAdapter(adapter);

            // This one count sizes both the pager and, in portrait, the row of dots.
            int anzBilder = Integer.parseInt(detailsItem.getAnzBilder());
            adapter.setItemCount(anzBilder);

            // Title is mark and type joined by a space, for example "A" and "B" give "A B".
            holder.title.setText(resultsItem.mark + " " + resultsItem.type);

            // portrait mode
            if(orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Keeps four pages on each side of the current one alive, so swiping does not
                // reinflate pages or reload their images.
                holder.galleryPager.setOffscreenPageLimit(4);

                // data to show
                String defaultString = Utility.getString(getContext(), R.string.emptyString);
                String bezeichnungString = detailsItem.getFzgNr();
                if(bezeichnungString.isEmpty())
                    bezeichnungString = defaultString;

                String karosserieString = detailsItem.getKarosserie();
                if(karosserieString.isEmpty())
                    karosserieString = defaultString;

                String ezString = resultsItem.ez;
                if(ezString.isEmpty())
                    ezString = defaultString;

                String kmString = resultsItem.getKm();
                if(kmString.isEmpty())
                    kmString = defaultString;
                else
                    kmString = kmString + " km";

                String schadstoffString = detailsItem.getSbSchadstoffklasseID();
                if(schadstoffString.isEmpty())
                    schadstoffString = defaultString;

                String kwString = resultsItem.kw;
                if(kwString.isEmpty())
                    kwString = defaultString;
                else
                    kwString = kwString + " kw";

                String gesamtString = detailsItem.getDbZulGesamtgewicht();
                if(gesamtString.isEmpty())
                    gesamtString = defaultString;
                else
                    gesamtString = gesamtString + " kg";

                String getriebeString = detailsItem.getGetriebe();
                if(getriebeString.isEmpty())
                    getriebeString = defaultString;

                // The price text depends on vat and linkID. With vat "1", linkID 18 and a rate of
                // "19", it shows the pre-tax price plus " inkl. 19% MwSt."; with vat "1" and any
                // other linkID, it shows the net price plus " zzgl. 19% MwSt."; with any other
                // vat, it shows the net price plus the mwstNicht string.
                String preisString = resultsItem.getNetCash();

                if(preisString.isEmpty())
                    preisString = defaultString;
                else {
                    String mwstString = resultsItem.vat;

                    if (mwstString.equals("1")) {
                        String roundingString = resultsItem.getRate();
                        if (resultsItem.linkID == 18)
                            preisString = resultsItem.getPreTaxPrice() + " inkl. " + roundingString + "% MwSt.";
                        else
                            preisString = preisString + " zzgl. " + roundingString + "% MwSt.";
                    } else
                        preisString = preisString + " " + Utility.getString(getContext(), R.string.mwstNicht);
                }

                // Rows r0 to r8 receive, in order: price, getFzgNr, body, ez, km, emission class,
                // kw, total weight and gearbox.
                holder.r0c2.setText(preisString);
                holder.r1c2.setText(bezeichnungString);
                holder.r2c2.setText(karosserieString);
                holder.r3c2.setText(ezString);
                holder.r4c2.setText(kmString);
                holder.r5c2.setText(schadstoffString);
                holder.r6c2.setText(kwString);
                holder.r7c2.setText(gesamtString);
                holder.r8c2.setText(getriebeString);
                // The equipment text is always followed by the default detail text on a new line.
                holder.description.setText(detailsItem.ausstattungen + "\n" + Utility.getString(getContext(), R.string.detailViewDefaultText));

                RecyclerView recyclerViewPoint = holder.recyclerViewPoint;

                // The dot list's size does not depend on its contents, so RecyclerView can skip
                // relayout when the dots change.
                recyclerViewPoint.setHasFixedSize(true);
                recyclerViewPoint.setAdapter(galleryPointAdapter);

                // Drops the listener from the previous bind first; without this, every rebind
                // would add one more listener to the same pager and each page change would fire
                // all of them.
                galleryViewPager.removeOnPageChangeListener(pageChangeListener);
                pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Highlights the dot for the new page and scrolls the dot list so that dot
                        // stays visible.
                        galleryPointAdapter.setSelectedItemID(position);
                        recyclerViewPoint.smoothScrollToPosition(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                galleryViewPager.addOnPageChangeListener(pageChangeListener);

                // Consumes every touch on the dots, so the dot list only moves in response to page
                // changes, never by dragging.
                recyclerViewPoint.setOnTouchListener((view, motionEvent) -> true);

                // telephone number and email
                DetailsLocation detailsLocation = detailsItem.getDetailsLocation();

                ImageView callView = holder.callImageView;
                ImageView mailView = holder.mailImageView;

                // Darkens each contact icon while it is pressed; the click listeners below still
                // fire because the touch handler returns false.
                setOnTouchListenerHover(callView);
                setOnTouchListenerHover(mailView);

                // The call uses the location's telephone number. The mail uses the location's
                // address, with a subject of the fzg_anfrage string followed by getFzgNr.
                callView.setOnClickListener(view -> Utility.composeCallWithPopup(view.getContext(),
                        activity, detailsLocation.telephone));
                mailView.setOnClickListener(view -> Utility.composeEmail(view.getContext(), detailsLocation.mail,
                        Utility.getString(getContext(), R.string.fzg_anfrage) + " " + detailsItem.getFzgNr()));

                // at last updates the pointer in portrait mode
                this.galleryPointAdapter.setAmount(anzBilder);
            } else {
                // hide stuff which is only visible at portrait mode
                holder.tableLayout.setVisibility(View.GONE);
                // These layouts are non-null only because the holder was created in a non-portrait
                // orientation; in a portrait-created holder they are null.
                holder.relativeLayoutDescription.setVisibility(View.GONE);
                holder.detailsGalleryRelativeLayoutContact.setVisibility(View.GONE);
                holder.dialogPointsRelativeLayout.setVisibility(View.GONE);

                // The title is created wrap-content and then widened to match the parent, with
                // fixed grey colours and 16sp text for the landscape header.
                RelativeLayout.LayoutParams layoutParamsTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView titleTextView = holder.title;

                layoutParamsTitle.width = ViewGroup.LayoutParams.MATCH_PARENT;
                titleTextView.setLayoutParams(layoutParamsTitle);
                titleTextView.setBackgroundColor(Color.parseColor("#3d4043"));
                titleTextView.setTextColor(Color.parseColor("#b2b5b8"));
                titleTextView.setTextSize(16.0f);

                // The gallery fills the parent's height but only wraps its width, so
                // setGravityVertical can centre it horizontally.
                RelativeLayout.LayoutParams layoutParamsGallery = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParamsGallery.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                galleryViewPager.setLayoutParams(layoutParamsGallery);

                RelativeLayout relativeLayoutTop = holder.relativeLayoutTop;

                RelativeLayout.LayoutParams layoutParamsTop = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // Removes the top layout's padding, so the title and gallery sit flush against the
                // edges in landscape.
                relativeLayoutTop.setPadding(0, 0,0,0);
                relativeLayoutTop.setLayoutParams(layoutParamsTop);

                // Both calls also apply layoutParamsGallery to each layout's root view, besides
                // giving the layouts a black background and horizontal centring.
                setGravityVertical(layoutParamsGallery, holder.detailsGalleryViewPagerRelativeLayout);
                setGravityVertical(layoutParamsGallery, holder.detailsItemBackground);

                // Keeps five pages alive on each side, so the neighbouring pages that
                // GalleryAnimation shows partly on screen already exist.
                galleryViewPager.setOffscreenPageLimit(5);

                // offset between pages
                int pageMargin= getResources().getDimensionPixelOffset(R.dimen.pageMarginAndOffset);

                // offset of the previous and next page
                int pageOffset = getResources().getDimensionPixelOffset(R.dimen.offset);

                // set the transformer for animation
                GalleryAnimation galleryAnimation = new GalleryAnimation(pageMargin, pageOffset);
                // false keeps the normal drawing order; overlapping pages are instead ordered by
                // the elevations set in onPageSelected.
                galleryViewPager.setPageTransformer(false, galleryAnimation);
                galleryViewPager.setClipChildren(true);

                // Same removal as in portrait, so exactly one listener from the latest bind stays
                // on the pager.
                galleryViewPager.removeOnPageChangeListener(pageChangeListener);
                pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        try {
                            // Raises the new page to elevation 10 and drops the previous one to 5,
                            // so the selected page draws above its scaled neighbours; either
                            // lookup can return null if that page is not attached.
                            ImageViewZoom currentPage = (ImageViewZoom) getCurrentView(galleryViewPager);
                            if (currentPage != null)
                                currentPage.setElevation(10f);

                            ImageViewZoom lastPage = (ImageViewZoom) getView(galleryViewPager, lastHorizontalPosition);
                            if (lastPage != null)
                                lastPage.setElevation(5f);
                        } catch (Exception e) {
                        }

                        // Updated even when the lookup above throws, so the next selection lowers
                        // the right page.
                        lastHorizontalPosition = i;
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                        // Forwards the scroll state to the pager itself.
                        galleryViewPager.setScrollState(i);
                    }
                };
                galleryViewPager.addOnPageChangeListener(pageChangeListener);
            }

            // dismiss progress dialog
            if(progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e) {
            // Dismissed on the failure path too, so a failed bind never leaves the progress dialog
            // on screen.
            e.printStackTrace();
            if(progressDialog != null)
                progressDialog.dismiss();
        }
    }

    /**
     * Returns view at viewpager for an specific position
     * @param viewPager - appropriate viewpager
     * @param position  - position
     * @return          - view or null
     */
    private View getView(ViewPager viewPager, int position) {
        // Finds the non-decor child whose page position matches. ViewPager.LayoutParams keeps that
        // position in a non-public field, so it is read by reflection. Returns null when no
        // attached child holds that position, or when the reflection fails, in which case the
        // error is logged.
        try {
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                final View child = viewPager.getChildAt(i);
                final ViewPager.LayoutParams layoutParams = (ViewPager.LayoutParams) child.getLayoutParams();

                Field field = layoutParams.getClass().getDeclaredField("position");
                field.setAccessible(true);
                int position_ = (Integer) field.get(layoutParams);

                if (!layoutParams.isDecor && position == position_) {
                    return child;
                }
            }
        } catch(NoSuchFieldException e) {
            Log.e("TAG", e.toString());
        } catch(IllegalArgumentException e) {
            Log.e("TAG", e.toString());
        } catch(IllegalAccessException e) {
            Log.e("TAG", e.toString());
        }

        return null;
    }

    /**
     * Returns current view for viewpager
     * @param viewPager - appropriate viewpager
     * @return          - view or null
     */
    private View getCurrentView(ViewPager viewPager) {
        // Uses the pager's current item, so the result is null until that page has been
        // instantiated.
        return getView(viewPager, viewPager.getCurrentItem());
    }

    /** returns resources of get context */
    private Resources getResources() {
        return getContext().getResources();
    }

    /////////////////////////////////////////////////////////////////
    ////////////////////////////Utility//////////////////////////////
    /////////////////////////////////////////////////////////////////

    /**
     * Utility function to set black background and horizontal centering for a RelativeLayout
     * and the given layout params for its root view
     */
    private void setGravityVertical(RelativeLayout.LayoutParams layoutParams, RelativeLayout relativeLayout) {
        // Takes the black colour through the Kotlin extension, so it depends on getContext being
        // non-null.
        relativeLayout.setBackgroundColor(ColorExtensionKt.getColor(getContext(), R.color.color_black));
        relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        relativeLayout.getRootView().setLayoutParams(layoutParams);
    }

    /**
     * Darkens the image while it is pressed
     * @param phone the ImageView to change
     */
    private void setOnTouchListenerHover(ImageView phone){
        // Press and move apply a black filter with alpha 136 of 255; every other action, including
        // up and cancel, clears it. Returns false in every case, so the view's click handling
        // still runs.
        phone.setOnTouchListener((view, motionEvent) -> {
            switch(motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    phone.setColorFilter(Color.argb(136, 0,0,0));
                    break;
                default:
                    phone.clearColorFilter();
                    return false;
            }
            return false;
        });
    }

    /////////////////////////////////////////////////////////////////
    //////////////////////////Public functions///////////////////////
    /////////////////////////////////////////////////////////////////

    /** returns amount of viewholders */
    @Override
    public int getItemCount() {
        // Stays 0 until setItem is first called, so no bind happens, and no null detailsItem is
        // read, before an item exists.
        return itemCount;
    }

    /** set details item for viewholder */
    public void setItem(DetailsItem item) {
        // The first call moves the count from 0 to 1 and reports an insertion; later calls report
        // a change at position 0. Either way the single row is rebound with the new item.
        this.detailsItem = item;
        int oldItemCount = itemCount;
        this.itemCount = 1;
        if (oldItemCount == 0)
            notifyItemInserted(0);
        else
            notifyItemChanged(0);
    }

    /** set orientation for current smartphone */
    public void setOrientation(int orientation) {
        // Only stores the value; it affects the next creation and bind, not views already bound.
        this.orientation = orientation;
    }

    public Context getContext() {
        // Returns null once the weak reference has been cleared.
        return context.get();
    }


    /**
     * An inner, non-static class, because its constructor reads the enclosing adapter's
     * orientation field.
     */
    class DetailsHolder extends RecyclerView.ViewHolder {
        /** generally (main) title */
        private final TextView title;
        /** table rows (two rows) for description */
        private final TextView r0c2;
        /** table rows (two rows) for description */
        private final TextView r1c2;
        /** table rows (two rows) for description */
        private final TextView r2c2;
        /** table rows (two rows) for description */
        private final TextView r3c2;
        /** table rows (two rows) for description */
        private final TextView r4c2;
        /** table rows (two rows) for description */
        private final TextView r5c2;
        /** table rows (two rows) for description */
        private final TextView r6c2;
        /** table rows (two rows) for description */
        private final TextView r7c2;
        /** table rows (two rows) for description */
        private final TextView r8c2;
        /** picture slider which uses two modes */
        private final GalleryViewPager galleryPager;
        /** point for galleryPager for portrait mode */
        private final RecyclerView recyclerViewPoint;
        /** long description text */
        private final TextView description;
        /** view to call trader */
        private final ImageView callImageView;
        /** view to mail trader */
        private final ImageView mailImageView;
        /** table with technical data */
        private final TableLayout tableLayout;
        /** title to show description */
        private RelativeLayout relativeLayoutDescription;
        /** top layout for contact */
        private RelativeLayout detailsGalleryRelativeLayoutContact;
        /** parent layout to align at center horizontally */
        private RelativeLayout detailsGalleryViewPagerRelativeLayout;
        /** parent layout of the slider points */
        private RelativeLayout dialogPointsRelativeLayout;
        /** background of the upper part */
        private RelativeLayout detailsItemBackground;
        /** parent of relativeLayoutContact */
        private RelativeLayout relativeLayoutTop;
        /** layout of the description */
        private RelativeLayout detailsGalleryRelativeLayoutDescription;

        DetailsHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.detailsGalleryTitleTextview);
            r0c2 = itemView.findViewById(R.id.r0c2);
            r1c2 = itemView.findViewById(R.id.r1c2);
            r2c2 = itemView.findViewById(R.id.r2c2);
            r3c2 = itemView.findViewById(R.id.r3c2);
            r4c2 = itemView.findViewById(R.id.r4c2);
            r5c2 = itemView.findViewById(R.id.r5c2);
            r6c2 = itemView.findViewById(R.id.r6c2);
            r7c2= itemView.findViewById(R.id.r7c2);
            r8c2 = itemView.findViewById(R.id.r8c2);
            galleryPager = itemView.findViewById(R.id.dialogPager);
            recyclerViewPoint = itemView.findViewById(R.id.dialogPagerPoint);
            description = itemView.findViewById(R.id.detailsDescriptionTextView);
            callImageView = itemView.findViewById(R.id.detailsGalleryTextViewCall);
            mailImageView = itemView.findViewById(R.id.detailsGalleryTextViewEmail);
            tableLayout = itemView.findViewById(R.id.detailsItemTable);

            // Only non-portrait holders look up these layouts; in portrait they stay null, which
            // is fine because the portrait bind branch never touches them.
            if(orientation != Configuration.ORIENTATION_PORTRAIT) {
                relativeLayoutDescription = itemView.findViewById(R.id.detailsDescriptionTitleRelativeLayout);
                detailsGalleryRelativeLayoutContact = itemView.findViewById(R.id.detailsGalleryRelativeLayoutContact);
                detailsGalleryViewPagerRelativeLayout = itemView.findViewById(R.id.detailsGalleryViewPagerRelativeLayout);
                dialogPointsRelativeLayout = itemView.findViewById(R.id.dialogPointsRelativeLayout);
                detailsItemBackground = itemView.findViewById(R.id.detailsItemBackground);
                relativeLayoutTop = itemView.findViewById(R.id.detailsGalleryRelativeLayoutTop);
                detailsGalleryRelativeLayoutDescription = itemView.findViewById(R.id.detailsGalleryRelativeLayoutDescription);
            }

        }
    }

}

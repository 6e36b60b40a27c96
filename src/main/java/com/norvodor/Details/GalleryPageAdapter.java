/*
 * Supplies the image pages of one item's gallery to a ViewPager. Each page inflates a plain
 * ImageView layout in portrait and an ImageViewZoom layout otherwise; the zoom view is told its
 * position and its pager. A page's image is keyed "tmpImage_<itemID>_<n>" with n = position + 1.
 * When ImageDatabase already holds that key, the page shows the stored bitmap; otherwise
 * ImageDownloader fetches it from the image_server URL. The pager shows nothing until setItemCount
 * is called.
 */
package com.norvodor.Details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norvodor.R;
import com.norvodor.Util.ImageDatabase;
import com.norvodor.Util.ImageDownloader;

import java.lang.ref.WeakReference;

public class GalleryPageAdapter extends PagerAdapter {

    private final ImageDatabase imageDatabase;
    private final String itemID;
    private final int orientation;

    private final int orientationPortrait;

    /**
     * Weak reference to the context; getContext returns null once the reference is cleared, and
     * inflation and URL building both use it.
     */
    private final WeakReference<Context> contextWeakReference;
    /** amount of pages for GalleryViewPager */
    private int itemCount;

    /** gallery view pager associated with this adapter, handed to the zoomable image views */
    private final GalleryViewPager galleryViewPager;

    /**
     * orientation is compared with orientationPortrait to choose the page layout here and to
     * choose the view cast in destroyItem.
     */
    public GalleryPageAdapter(@NonNull String itemID, @NonNull Context context,
                              @NonNull ImageDatabase imageDatabase, int orientation, int orientationPortrait,
                              @NonNull GalleryViewPager galleryViewPager) {
        super();
        this.imageDatabase = imageDatabase;
        this.contextWeakReference = new WeakReference<>(context);
        this.itemID = itemID;
        this.orientation = orientation;
        this.orientationPortrait = orientationPortrait;
        this.galleryViewPager = galleryViewPager;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageViewZoom myImageViewZoom = null;
        View view;

        ImageView imageView = null;

        // Portrait pages use a plain ImageView, and only landscape pages get the zoomable view.
        if(orientation == orientationPortrait) {
            view = LayoutInflater.from(getContext()).inflate(
                    R.layout.details_slider_item_vertical,
                    container,
                    false
            );

            imageView = view.findViewById(R.id.sliderItemImageViewVertical);
        }
        else {
            view = LayoutInflater.from(getContext()).inflate(
                    R.layout.details_slider_item,
                    container,
                    false
            );

            myImageViewZoom = view.findViewById(R.id.sliderItemImageView);
            // The zoom view gets its position and the pager, which lets it interact with the
            // pager.
            myImageViewZoom.setPosition(position);
            myImageViewZoom.setGalleryViewPager(galleryViewPager);

            // first page is raised above its neighbours
            if(position == 0)
                myImageViewZoom.setElevation(10f);
        }

        // Image numbers start at 1, so for item "X" position 0 uses the key "tmpImage_X_1" and
        // position 2 uses "tmpImage_X_3".
        int number = position + 1;
        String id = "tmpImage_" + itemID + "_" + number;

        // A cached image is shown immediately; otherwise the download is started for whichever of
        // the two views was inflated.
        if(!imageDatabase.exist(id))
            if(imageView != null)
                download(id, number, imageView);
            else
                download(id, number, myImageViewZoom);
        else if(imageView != null)
            imageView.setImageBitmap(imageDatabase.getImage(id));
        else
            myImageViewZoom.setImageBitmap(imageDatabase.getImage(id));

        // Adds the page to the pager and returns that same view, which isViewFromObject relies on.
        container.addView(view);

        return view;
    }

    /**
     * Download the asked image
     * @param id                - id associated with asked image
     * @param number            - number to preprocess image-url
     * @param imageView         - image view, where image will be loaded
     */
    private void download(@NonNull String id, int number, @NonNull ImageView imageView) {

        // Builds the URL from the image_server string plus "<itemID>_<number>.jpg", so item "X"
        // image 2 ends in "X_2.jpg".
        String url = getContext().getString(R.string.image_server) + itemID + "_" + number + ".jpg";
        // The download gets the cache key and the database along with the target view.
        ImageDownloader.get(url)
            .setId(id)
            .setImageDatabase(imageDatabase)
            .into(imageView)
            .start();
    }

    /** returns context held by the weak reference */
    public Context getContext() {
        return contextWeakReference.get();
    }

    /** sets amount of items of GalleryViewPager's adapter
     * @param count - amount of pages */
    public void setItemCount(int count) {
        // notifyDataSetChanged makes the pager ask getCount again and rebuild its pages.
        this.itemCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key object of each page is its view, so identity is enough to match them.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast follows the same orientation check as instantiateItem, so the object must be
        // the inflated page view of the matching type.
        if(orientation != orientationPortrait)
            container.removeView((ImageViewZoom)object);
        else
            container.removeView((ImageView)object);
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes the full pager width; GalleryAnimation's translation is what shows the
        // neighbouring pages.
        return 1f;
    }

}

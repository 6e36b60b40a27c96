package com.norvodor.Details;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class GalleryAnimation implements ViewPager.PageTransformer {
    private final static float MIN_SCALE = 0.59f;
    private final static float MIN_ALPHA = 0.5f;
    private final int pageMarginPx;
    private final int offsetPx;

    public GalleryAnimation(int pageMarginPx, int offsetPx) {
        this.pageMarginPx = pageMarginPx;
        this.offsetPx= offsetPx;
    }

    /**
     * Transform animations to ViewPager
     * @param page     - page view, an ImageViewZoom
     * @param position - position of view at ViewPager
     */
    @Override
    public void transformPage(View page, float position) {
        // Every page must be an ImageViewZoom, otherwise the cast throws.
        ImageViewZoom myImageViewZoom = (ImageViewZoom) page;
        float pageWidth = myImageViewZoom.getWidth();
        float pageHeight = myImageViewZoom.getHeight();

        // scale down pages away from the center, but not below MIN_SCALE
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        myImageViewZoom.setScaleX(scaleFactor);
        myImageViewZoom.setScaleY(scaleFactor);
        float scaleTranslationX = 0;

        if(position < -1) {
            myImageViewZoom.setAlpha(MIN_ALPHA);
            myImageViewZoom.setElevation(5f);
        } else if(position <= 1) {
            float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
            float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;

            // shift the page to compensate for the scaling
            if(position < 0)
                scaleTranslationX = horizontalMargin - verticalMargin;
            else
                scaleTranslationX = -horizontalMargin + verticalMargin;

            // fade the view out the closer it gets to edge of the screen
            float factor = (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * MIN_ALPHA;
            // Alpha is 1.0 at scale 1 and 0.5 at scale 0.59. Position 0.25 gives about 0.5 + 0.195
            // = 0.695.
            myImageViewZoom.setAlpha(MIN_ALPHA + factor);
            myImageViewZoom.resetZoom();
        } else {
            myImageViewZoom.setAlpha(MIN_ALPHA);
            myImageViewZoom.setElevation(5f);
        }


        // set offset to show parts of the next and previous page, added to the scale compensation
        myImageViewZoom.setTranslationX(scaleTranslationX + ( - (offsetPx * 2 + pageMarginPx) * position) * 1.2f);

    }

}

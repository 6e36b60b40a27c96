package com.norvodor.Details;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Gallery page for landscape. A two-finger pinch zooms the image while this page is the pager's
 * current one. The zoom lives in the image matrix, because GalleryAnimation sets the view's own
 * scale.
 */
public class ImageViewZoom extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector scaleGestureDetector;
    private final Matrix zoomMatrix = new Matrix();
    /** scale type from before the zoom; null while not zoomed */
    private ScaleType unzoomedScaleType;
    private float zoom = 1f;
    /** position of this page at the GalleryViewPager */
    private int position;
    private GalleryViewPager galleryViewPager;

    public ImageViewZoom(Context context) {
        this(context, null);
    }

    public ImageViewZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // zoom stays between 1 (unzoomed) and MAX_ZOOM
                float newZoom = Math.min(zoom * detector.getScaleFactor(), MAX_ZOOM);
                if (newZoom <= 1f) {
                    resetZoom();
                    return true;
                }
                if (unzoomedScaleType == null) {
                    unzoomedScaleType = getScaleType();
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                zoomMatrix.postScale(newZoom / zoom, newZoom / zoom, detector.getFocusX(), detector.getFocusY());
                zoom = newZoom;
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The current page keeps the gesture from its first finger on, so that it gets the second
        // one. The pager still takes one-finger swipes, and GalleryViewPager leaves it two-finger
        // ones.
        if (galleryViewPager == null || galleryViewPager.getCurrentItem() != position)
            return super.onTouchEvent(event);
        scaleGestureDetector.onTouchEvent(event);
        return true;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setGalleryViewPager(GalleryViewPager galleryViewPager) {
        this.galleryViewPager = galleryViewPager;
    }

    /** Shows the image unzoomed again; does nothing while not zoomed. */
    public void resetZoom() {
        if (unzoomedScaleType == null)
            return;
        zoom = 1f;
        setScaleType(unzoomedScaleType);
        unzoomedScaleType = null;
        // clears the zoom matrix and lets the scale type lay out the image again
        setImageMatrix(null);
    }
}

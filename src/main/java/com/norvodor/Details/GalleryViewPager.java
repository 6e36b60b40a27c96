package com.norvodor.Details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose paging can be switched off. Outside portrait it blocks paging while two or more
 * pointers are down. In portrait it takes its height from its first child.
 */
public class GalleryViewPager extends ViewPager {
	private int screenOrientationPortrait;
	private int currentScreenOrientation;
    private View child = null;
    private boolean canScroll = true;
    private int scrollState =  ViewPager.SCROLL_STATE_IDLE;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the view pager scroll state.
     * SCROLL_STATE_IDLE = 0
     * SCROLL_STATE_DRAGGING = 1
     * SCROLL_STATE_SETTLING = 2 */
    public void setScrollState(int scrollState)
    {
        this.scrollState = scrollState;
    }

    /* can this view scroll(true/false) */
    private Boolean canScroll()
    {
        return canScroll;
    }

    /* set can this view scroll(true/false) */
    public void setCanScroll(boolean canScroll)
    {
        this.canScroll = canScroll;
    }

    /* set the current screen orientation */
    public void setCurrentScreenOrientation(int currentScreenOrientation)
    {
        this.currentScreenOrientation = currentScreenOrientation;
    }

    public void setScreenOrientationPortrait(int screenOrientationPortrait)
    {
        this.screenOrientationPortrait = screenOrientationPortrait;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //in PORTRAIT MODE, use the height of the first child.
        int height;
        // Both orientation fields default to 0, so until the setters are called they match and the
        // portrait path is taken.
        if(currentScreenOrientation == screenOrientationPortrait) {
            // The first child is looked up once and kept, so later measure passes reuse that same
            // view.
            if(child == null)
                child = getChildAt(0);

            //first child found, and height calculated
            if(child != null) {
                // Measuring with an UNSPECIFIED height lets the child report its natural height.
                // The pager is then pinned to exactly that height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

                height = child.getMeasuredHeight();

                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (canScroll()) {
            return super.canScroll(v, checkV, dx, x, y);
        }
        return false;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (canScroll())
            return super.canScrollHorizontally(direction);
        return false;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (canScroll())
            return super.canScrollVertically(direction);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //update the scrolling capability for every touch event
        boolean scroll = canScroll(event, event.getActionMasked());
        // The result is stored in the shared flag, so it also decides
        // canScrollHorizontally/Vertically until the next touch event, and it overrides any
        // earlier setCanScroll call.
        setCanScroll(scroll);

        //if scrolling is not allowed, don't call super()
        if (canScroll())
            return super.onTouchEvent(event);

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //if scrolling is not allowed, don't call super()
        if (canScroll(event, event.getActionMasked()))
            return super.onInterceptTouchEvent(event);
        return false;
    }

    /* check existence of two finger touch(ACTION_DOWN+ACTION_POINT_DOWN or ACTION_MOVE) */
    private Boolean canScroll(MotionEvent event, int action) {
        //always allow scrolling in portrait mode
        if (currentScreenOrientation == screenOrientationPortrait) {
            return true;
        }

        //allow scrolling while the view pager is not idle
        if (scrollState != SCROLL_STATE_IDLE)
            return true;

        // Up and cancel always re-enable paging. Actions not listed here block it. ACTION_DOWN and
        // ACTION_POINTER_DOWN fall through into the ACTION_MOVE check, so with a single pointer
        // all three reach the final return true.
        switch (action) {
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;

            default:
                return false;

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                //two fingers touched, block scrolling
                if (event.getPointerCount() >= 2)
                    return false;

            case MotionEvent.ACTION_MOVE:
                //two fingers touched, block scrolling
                if (event.getPointerCount() >= 2)
                    return false;
        }
        return true;
    }
}

/*
 * Checks, under a landscape configuration, that the details screen hides the bottom bar, item
 * table, description, contact and points layouts and shows its list horizontally. It also checks
 * that the gallery pager's current page is full size and raised while its neighbour is shrunk. The
 * one test sends real multi-pointer touch streams through pinch and touch, reads the resulting
 * zoom from the image matrix with scale, then pages on and checks that the old page's zoom and
 * elevation are reset. It needs the dealer server process running, and it waits for the first two
 * images to load before any scale is read.
 */
package com.norvodor.Details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvodor.Await;
import com.norvodor.DealerServerProcess;
import com.norvodor.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** Details in landscape show only the gallery, whose current page is raised and zooms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GalleryLandscapeTest {

    @Test
    public void landscapeGalleryRaisesAndZoomsTheCurrentPage() throws Exception {
        // The local dealer server must be running before the details open; the test later waits
        // for the pager's images to arrive.
        DealerServerProcess.ensureRunning();
        // Moves the shadowed uptime clock five seconds forward before any touch event is built
        // from SystemClock.uptimeMillis.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        Activity details = ActivityDetailsTest.openDetails(ActivityDetailsTest.detailsIntent(1, 0));

        // Each listed view must be GONE; any one still visible fails the test.
        for (int id : new int[]{R.id.bottomNavigationView, R.id.detailsItemTable, R.id.detailsDescriptionTitleRelativeLayout,
                R.id.detailsGalleryRelativeLayoutContact, R.id.dialogPointsRelativeLayout})
            assertEquals(View.GONE, details.findViewById(id).getVisibility());
        RecyclerView list = details.findViewById(R.id.fragmentDetailsRecyclerView);
        // In landscape the details list lays its items out side by side.
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());

        GalleryViewPager pager = details.findViewById(R.id.dialogPager);
        // Exactly three page views are expected, and the casts below assume the first two are
        // ImageViewZoom.
        assertEquals(3, pager.getChildCount());
        ImageViewZoom first = (ImageViewZoom) pager.getChildAt(0);
        ImageViewZoom second = (ImageViewZoom) pager.getChildAt(1);
        // Scales and matrices mean nothing until both pages have drawables, so the test polls
        // until both are set.
        Await.until(() -> first.getDrawable() != null && second.getDrawable() != null);
        // GalleryAnimation shrinks the neighbour; the current page is raised
        assertEquals(1f, first.getScaleX(), 0.001f);
        assertEquals(0.59f, second.getScaleX(), 0.001f);
        assertEquals(10f, first.getElevation(), 0f);

        // Baseline horizontal scale of the unzoomed current page, taken from its image matrix.
        float unzoomed = scale(first);
        // A pinch on the non-current neighbour must leave its scale equal to that baseline, so
        // only the current page zooms.
        pinch(second);
        assertEquals(unzoomed, scale(second), 0.001f);
        // The pinch spreads the fingers from 200 px to 500 px apart, a ratio of 2.5, so the
        // current page must switch to a MATRIX scale type and pass 1.5 times the baseline.
        pinch(first);
        assertEquals(ImageView.ScaleType.MATRIX, first.getScaleType());
        assertTrue(scale(first) > unzoomed * 1.5f);

        // paging on resets the zoom (GalleryAnimation → resetZoom) and raises the new page
        pager.setCurrentItem(1, false);
        // Runs the main looper's pending tasks so the effects of the page change are applied
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The old page is back to FIT_CENTER at its baseline scale; the new current page is raised
        // to 10 and the old one lowered to 5.
        assertEquals(ImageView.ScaleType.FIT_CENTER, first.getScaleType());
        assertEquals(unzoomed, scale(first), 0.001f);
        assertEquals(10f, second.getElevation(), 0f);
        assertEquals(5f, first.getElevation(), 0f);
    }

    /**
     * Matrix.getValues fills a nine-float array in row order, and MSCALE_X picks the horizontal
     * scale factor out of it.
     */
    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Two fingers 200 px apart spread to 500 px. */
    private static void pinch(View view) {
        // Every event of the gesture shares this down time, which is how the events are tied into
        // one gesture.
        long down = SystemClock.uptimeMillis();
        // The first finger goes down alone at x 100.
        touch(view, down, MotionEvent.ACTION_DOWN, 100);
        // Pointer index 1 is encoded into the action's pointer-index bits; the second finger goes
        // down at x 300, 200 px from the first.
        touch(view, down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300);
        // Moves the second finger to 400, 500 and 600 in three steps, so the spread grows to 300,
        // 400 and then 500 px.
        for (int right = 400; right <= 600; right += 100)
            touch(view, down, MotionEvent.ACTION_MOVE, 100, right);
        // Lifts pointer 1 and then pointer 0, so the view sees the gesture end rather than staying
        // mid-pinch.
        touch(view, down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 600);
        touch(view, down, MotionEvent.ACTION_UP, 100);
    }

    /**
     * Builds one touchscreen MotionEvent with one finger pointer per x value, pointer ids 0 to
     * n-1, all at y 100, then dispatches it straight to the view; the down time ties it to its
     * gesture and the event time is the current uptime.
     */
    private static void touch(View view, long down, int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
        }
        // Meta and button state are 0, precision is 1 on both axes, and the device id, edge flags
        // and event flags are all 0.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, xs.length, properties, coords,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        view.dispatchTouchEvent(event);
        // The event came from the obtain pool, so it is handed back once dispatch has returned.
        event.recycle();
    }
}

/*
 * Drives MainActivity's categories tab against the local dealer server and checks three things:
 * the 19 rows show their icons and names in order; a tap opens the results fragment with the
 * tapped row's link id; and a repeated tap is dropped until the guard window has passed. Before
 * each test, the activity and list fields are set to a fresh activity already showing the
 * categories. The h2000dp qualifier makes the screen tall enough that every row is bound, so row()
 * finds a view holder for any position, while the scrolling test narrows the screen instead.
 */
package com.norvodor.Categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvodor.Await;
import com.norvodor.DealerServerProcess;
import com.norvodor.Main.MainActivity;
import com.norvodor.R;
import com.norvodor.SearchResults.FragmentResults;
import com.norvodor.Util.Utility;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The categories list (a tall screen shows all 19 rows) and its tap guard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CategoriesTest {
    /**
     * Application context used to read the results link id that Utility keeps.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private RecyclerView list;

    /**
     * Every test starts on the categories list, with the server up so that the result downloads
     * can answer.
     */
    @Before
    public void openCategories() throws Exception {
        DealerServerProcess.ensureRunning();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.menu_Categories).performClick();
        // The click only queues the fragment change; idling runs it so the list view exists for
        // findViewById.
        idle();
        list = activity.findViewById(R.id.fragmentCategoriesRecyclerView);
    }

    /**
     * Runs only main-looper tasks already due; it does not move the clock, unlike idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws a NullPointerException for a row that is not bound; a tall screen keeps all 19 bound.
     */
    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The results fragment takes the place of the categories in the same container.
     */
    private boolean resultsShown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof FragmentResults;
    }

    @Test
    public void rowsInOrderAndTapOpensResultsOfLinkId() throws Exception {
        // Each entry pairs the icon resource with the label, and its index is the adapter position
        // it must appear at.
        Object[][] rows = {
                {R.drawable.kranfahrzeuge, "Kranfahrzeuge"}, {R.drawable.kipper, "Kipper"},
                {R.drawable.absetzkipper, "Absetzkipper"}, {R.drawable.betonmischer, "Betonmischer"},
                {R.drawable.tankwagen, "Tankwagen"}, {R.drawable.muellwagen, "Müllwagen"},
                {R.drawable.sonderfahrzeuge, "Sonderfahrzeuge"}, {R.drawable.fahrgestell, "Fahrgestelle"},
                {R.drawable.koffer, "Koffer"}, {R.drawable.pritsche, "Pritschen"},
                {R.drawable.spezialfahrzeuge, "Spezialfahrzeuge"}, {R.drawable.szm, "Sattelzugmaschinen"},
                {R.drawable.auflieger, "Auflieger"}, {R.drawable.anhaenger, "Anhänger"},
                {R.drawable.icon_transporter, "Transporter"}, {R.drawable.busse, "Busse"},
                {R.drawable.baumaschinen, "Baumaschinen"}, {R.drawable.zubehoer, "Zubehör"},
                {R.drawable.pkw, "PKW"}};
        assertEquals(19, list.getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            ImageView icon = row(i).findViewById(R.id.categoryImage);
            // getCreatedFromResId compares the resource the drawable was loaded from, not its
            // pixels.
            assertEquals(rows[i][0], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(rows[i][1], ((TextView) row(i).findViewById(R.id.categoryName)).getText().toString());
        }

        // The 16th row is busse, linkID 19, which has no vehicles (its position, 16, has some).
        row(15).performClick();
        // Runs the fragment change so the results screen is in place before it is checked.
        idle();
        assertTrue(resultsShown());
        assertEquals(19, Utility.getResultsLinkID(context));
        // The no-vehicles dialog appears only after the background download, so the looper is run
        // until it shows.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Fahrzeugsuche", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
    }

    @Test
    public void secondTapWaitsForTheGuard() throws Exception {
        // Both row views are taken before any click, since the first tap leaves the list.
        View kipper = row(1);
        View baumaschinen = row(16);
        kipper.performClick();
        // This second tap comes in the same instant, so the guard drops it and link id 2 from
        // Kipper stays.
        baumaschinen.performClick();
        idle();
        assertEquals(2, Utility.getResultsLinkID(context));
        // Waits for Kipper's results so no download is still running when the clock is moved.
        Await.until(() -> "2 Treffer".equals(hits()));

        // After 1100 ms taps work again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The row view kept from the list that was left still runs its click listener, now
        // switching to link id 16.
        baumaschinen.performClick();
        idle();
        assertEquals(16, Utility.getResultsLinkID(context));
        Await.until(() -> "2 Treffer".equals(hits()));
    }

    /** A list still scrolling when a row is tapped binds no row of the list it left. */
    @Test
    @Config(qualifiers = "h400dp")
    public void listScrolledWhileLeavingBindsNoRemovedRow() {
        // Scrolling right after the tap, before idle runs the fragment change, makes the list bind
        // rows while it is being removed; the test passes when that throws nothing and results
        // show.
        row(1).performClick();
        list.scrollBy(0, 2000);
        idle();
        assertTrue(resultsShown());
    }

    /**
     * Returns null until the results view exists, so Await keeps polling instead of failing.
     */
    private String hits() {
        TextView hits = activity.findViewById(R.id.fragmentResultsSearchResultsTextView);
        return hits == null ? null : hits.getText().toString();
    }
}

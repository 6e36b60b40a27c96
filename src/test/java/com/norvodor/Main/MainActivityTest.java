/*
 * Exercises the main activity's navigation with Robolectric: the call button on Home with its
 * confirm popup, the bottom bar tabs, and the Suche tab's choice between saved results, saved
 * details and the categories. It also covers the back key in each state. Helpers start the
 * activity and idle the main looper after every click, so fragment transactions and dialogs are
 * done before any assertion. State that the activity reads is planted beforehand through Utility
 * preferences, the image database or MainActivity.setNewFragment. NoExit catches the exit branch,
 * so System.exit does not end the test JVM.
 */
package com.norvodor.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvodor.Await;
import com.norvodor.Categories.FragmentCategories;
import com.norvodor.DealerServerProcess;
import com.norvodor.Details.ActivityDetails;
import com.norvodor.Location.FragmentLocation;
import com.norvodor.More.FragmentMore;
import com.norvodor.R;
import com.norvodor.SearchResults.FragmentResults;
import com.norvodor.Util.ImageDatabase;
import com.norvodor.Util.Utility;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Call from Home, the bottom bar and the back key, with their branches. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application context shared by the preference and database helpers; Robolectric gives
     * each test a fresh application.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup drives the activity through create, start, resume and visible, and the idle then lets
     * the first fragment be shown.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The fragment currently in the main frame container, or null if there is none.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /**
     * Takes the latest dialog created by any code and fails if it is no longer showing.
     */
    private static AlertDialog popup() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * Stores a minimal saved-details JSON holding only the result's id; apply updates the
     * in-memory preferences at once, so the activity sees the value immediately.
     */
    private void saveDetailsOf(String id) {
        Utility.prefs(context).edit().putString("DetailsItem", "{\"resultsItem\":{\"id\":\"" + id + "\"}}").apply();
    }

    /**
     * Consumes the next started intent and checks that it targets ActivityDetails and that its
     * resultsItem extra contains the id as a JSON pair, for example "id":"1001".
     */
    private static void assertDetailsStarted(MainActivity activity, String id) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDetails.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("resultsItem").contains("\"id\":\"" + id + "\""));
    }

    @Test
    public void callFromHomeAsksThenDials() {
        MainActivity activity = start();
        click(activity, R.id.fragmentMainTelephone);
        AlertDialog dialog = popup();
        assertEquals("Möchten Sie anrufen?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Ja", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Nein", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The negative button closes the popup without starting anything.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A second tap opens a new popup, and its positive button starts a dial intent for the
        // configured number.
        click(activity, R.id.fragmentMainTelephone);
        press(popup(), AlertDialog.BUTTON_POSITIVE);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000000000", dial.getData().toString());
    }

    @Test
    public void bottomBarShowsTappedTabHighlighted() {
        MainActivity activity = start();
        // Each row holds a tab id, the expected fragment class and the expected background
        // resource. Home comes last, so after the loop the Suche item must be back on its plain
        // background.
        Object[][] tabs = {
                {R.id.menu_Categories, FragmentCategories.class, R.drawable.suche_hov},
                {R.id.menu_Location, FragmentLocation.class, R.drawable.standort_hov},
                {R.id.menu_More, FragmentMore.class, R.drawable.mehr_hov},
                {R.id.menu_Home, FragmentHome.class, R.drawable.home_hov}};
        for (Object[] tab : tabs) {
            int id = (Integer) tab[0];
            click(activity, id);
            assertEquals(tab[1], shown(activity).getClass());
            // The resource the background was created from shows which drawable the tab now has,
            // and the tapped tab's label must be white.
            assertEquals(tab[2], shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId());
            TextView label = activity.findViewById(id).findViewById(R.id.navigation_bar_item_large_label_view);
            assertEquals(Color.WHITE, label.getCurrentTextColor());
        }
        assertEquals(R.drawable.suche, shadowOf(activity.findViewById(R.id.menu_Categories).getBackground()).getCreatedFromResId());
    }

    @Test
    public void sucheReopensSavedResultsOrDetails() throws Exception {
        DealerServerProcess.ensureRunning();
        MainActivity activity = start();
        // A stored results link id of 2 makes Suche reopen those results instead of the
        // categories, and the id stays stored.
        Utility.setResultsLinkID(context, 2);
        click(activity, R.id.menu_Categories);
        assertTrue(shown(activity) instanceof FragmentResults);
        assertEquals(2, Utility.getResultsLinkID(context));
        TextView hits = activity.findViewById(R.id.fragmentResultsSearchResultsTextView);
        // The hit count is filled in only after the download, so the test polls until it shows two
        // hits.
        Await.until(() -> hits.getText().toString().equals("2 Treffer"));

        // On the results (their back button is there) Suche leads to the categories.
        click(activity, R.id.menu_Categories);
        assertTrue(shown(activity) instanceof FragmentCategories);

        // With saved details present, Suche starts the details activity for that item instead of
        // switching fragments.
        saveDetailsOf("1001");
        click(activity, R.id.menu_Categories);
        assertDetailsStarted(activity, "1001");
    }

    @Test
    public void backOnHomeAsksToCloseApp() {
        MainActivity activity = start();
        // Stores one image so the test can see whether Ja on the close popup empties the image
        // store.
        new ImageDatabase(context).insertImage("1001", new byte[]{1});
        // On Home, back asks before closing the app.
        activity.onBackPressed();
        idle();
        AlertDialog dialog = popup();
        assertEquals("App beenden?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Ja", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The negative button keeps the activity running, Home shown and the stored image in
        // place.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertTrue(shown(activity) instanceof FragmentHome);
        assertTrue(new ImageDatabase(context).exist("1001"));

        // Ja clears the images and exits; the exit is caught here so the test JVM stays.
        activity.onBackPressed();
        idle();
        // The security manager is installed only around the press and removed in finally, so no
        // other code runs under it.
        NoExit noExit = new NoExit();
        System.setSecurityManager(noExit);
        try {
            // Pressing Ja must end in System.exit, which NoExit turns into the expected
            // SecurityException; reaching fail means the press returned normally.
            press(popup(), AlertDialog.BUTTON_POSITIVE);
            fail("Ja did not exit");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        // Exit status 0 was requested, and the image store was already emptied before the exit was
        // attempted.
        assertEquals(Integer.valueOf(0), noExit.status);
        assertFalse(new ImageDatabase(context).exist("1001"));
    }

    @Test
    public void backAfterDetailsReopensSavedDetails() {
        // Details hand a tab's fragment to a new MainActivity; back then returns to details.
        MainActivity.setNewFragment(new FragmentMore());
        // The fragment handed over before start is shown by the new activity instead of Home.
        MainActivity activity = start();
        saveDetailsOf("1002");
        // With saved details, back starts details with the saved id and leaves the last-page
        // preference empty.
        activity.onBackPressed();
        assertDetailsStarted(activity, "1002");
        assertEquals("", Utility.getLastPage(context));
        // The handed-over fragment is the one back stack entry: with saved details, back reopens them.
        activity.onBackPressed();
        assertDetailsStarted(activity, "1002");

        // Without saved details, back goes to the categories.
        MainActivity.setNewFragment(new FragmentLocation());
        // A fresh activity handed a FragmentLocation, with the saved details cleared, falls back
        // to the categories on back.
        activity = start();
        Utility.setDetailsItem(context, null);
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof FragmentCategories);
    }

    @Test
    public void backOnResultsOpenedFromHandedOverCategoriesShowsCategories() throws Exception {
        DealerServerProcess.ensureRunning();
        // Here the categories are handed over at start, so they are the first fragment rather than
        // opened from the bottom bar.
        MainActivity.setNewFragment(new FragmentCategories());
        MainActivity activity = start();
        RecyclerView categories = activity.findViewById(R.id.fragmentCategoriesRecyclerView);
        // Tapping the second category row opens its results; the row's view holder exists because
        // setup and idle laid the list out.
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertTrue(shown(activity) instanceof FragmentResults);
        // Back from these results must show the categories again, not Home.
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof FragmentCategories);
    }

    @Test
    public void backElsewherePopsOrGoesHome() {
        MainActivity activity = start();
        click(activity, R.id.menu_Location);
        // A stored results link id must be reset to -1 when back leaves the location tab for Home.
        Utility.setResultsLinkID(context, 5);
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof FragmentHome);
        assertEquals(-1, Utility.getResultsLinkID(context));

        // Categories are not on the back stack: back from them shows Home.
        click(activity, R.id.menu_Categories);
        // Back from the categories shows Home as well.
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof FragmentHome);
    }

    /** Turns System.exit into a SecurityException and keeps its status. */
    private static class NoExit extends SecurityManager {
        /**
         * The status passed to the intercepted exit, or null until an exit is attempted.
         */
        Integer status;

        /**
         * Allowing every permission check lets the install, the removal and the rest of the test
         * run normally under the manager.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkPermission(Permission permission, Object context) {
        }

        /**
         * Records the status and throws, so the exit never reaches the runtime and the test's
         * catch block receives it.
         */
        @Override
        public void checkExit(int status) {
            this.status = status;
            throw new SecurityException("exit " + status);
        }
    }
}

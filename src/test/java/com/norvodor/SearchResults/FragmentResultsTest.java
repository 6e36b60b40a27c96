/*
 * Tests the search results fragment against the local dealer server. Before each test,
 * MainActivity is started and the categories are opened; a test then taps a category row and reads
 * the six text fields of the result rows. Other tests check that results survive recreation of the
 * activity and that row taps open details at most once a second. They also check that an empty
 * answer, a missing network, a rejected hash or an incomplete reply each show a popup, and that
 * CoroutineAsyncTask runs its steps in order. Downloads finish asynchronously, so the checks wait
 * with Await.until before reading views.
 */
package com.norvodor.SearchResults;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvodor.Await;
import com.norvodor.Categories.FragmentCategories;
import com.norvodor.DealerServerProcess;
import com.norvodor.Details.ActivityDetails;
import com.norvodor.Kotlin.CoroutineAsyncTask;
import com.norvodor.Main.MainActivity;
import com.norvodor.R;
import com.norvodor.Util.Utility;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Search results, the no results and offline popups, and the rules of the result rows. */
@RunWith(RobolectricTestRunner.class)
public class FragmentResultsTest {
    /**
     * A non-breaking space followed by the euro sign, which ends every formatted price.
     */
    private static final String EURO = "\u00a0€";
    /**
     * Kept so a test can recreate the activity through the same controller.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Runs before each test: the server is up, the activity is set up and the categories tab is
     * shown, so openCategoryRow can find the categories list.
     */
    @Before
    public void openCategories() throws Exception {
        DealerServerProcess.ensureRunning();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.menu_Categories).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void categoryRowShowsItsVehiclesAndBackLeadsToCategories() throws Exception {
        RecyclerView results = openCategoryRow(1); // Kipper, linkID 2
        TextView hits = activity.findViewById(R.id.fragmentResultsSearchResultsTextView);
        // Waits for both the hit count text and two laid-out rows, since either may be ready
        // first.
        Await.until(() -> hits.getText().toString().equals("2 Treffer") && results.getChildCount() == 2);

        // The fields are in order: make, type, body, date with mileage, price and tax note. The
        // first row's price uses a dot for thousands and a comma for decimals.
        assertArrayEquals(new String[]{"MAN", "TGS 33.440 6x4 Kipper", "Dreiseitenkipper", "03/2017, 123.456 km",
                "37.815,13" + EURO, " zzgl. 19% MwSt."}, row(results, 0));
        // mwst "0" and no km
        assertArrayEquals(new String[]{"Mercedes-Benz", "Arocs 3245 8x4 Kipper", "Hinterkipper", "06/2015",
                "32.000,00" + EURO, "MwSt. nicht ausweisbar"}, row(results, 1));
        // The results' white layout must be visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragmentResultsRelativeLayoutWhite).getVisibility());

        // The results' own back button leads to the categories.
        activity.findViewById(R.id.fragmentResultsItemBackButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof FragmentCategories);
    }

    @Test
    public void constructionMachinesShowHoursAndCarsTheirGrossPrice() throws Exception {
        RecyclerView results = openCategoryRow(16); // Baumaschinen, linkID 16
        Await.until(() -> results.getChildCount() == 2);
        // Construction machines show the year of build and operating hours in the date field
        // instead of a registration date and mileage.
        assertArrayEquals(new String[]{"Liebherr", "A 918 Compact Mobilbagger", "Mobilbagger", "Baujahr: 2014, 12.500 Std",
                "74.789,92" + EURO, " zzgl. 19% MwSt."}, row(results, 0));
        assertEquals("Baujahr: 2016, 6.800 Std", row(results, 1)[3]);

        // Returns to the categories before opening the cars row, whose tax note says the tax is
        // included.
        activity.findViewById(R.id.fragmentResultsItemBackButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cars = openCategoryRow(18); // PKW, linkID 18
        Await.until(() -> cars.getChildCount() == 1);
        assertArrayEquals(new String[]{"Volkswagen", "Passat Variant 2.0 TDI", "Kombi", "04/2019, 98.500 km",
                "18.900,00" + EURO, " inkl. 19% MwSt."}, row(cars, 0));
    }

    @Test
    public void recreatedResultsKeepTheirCategory() throws Exception {
        openCategoryRow(1); // Kipper, linkID 2
        // recreate destroys and rebuilds the activity; the stored link id 2 must survive, so Suche
        // reopens the same results.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Utility.getResultsLinkID(activity));
        activity.findViewById(R.id.menu_Categories).performClick();
        Await.until(() -> activity.findViewById(R.id.fragmentResultsSearchResultsTextView) != null
                && "2 Treffer".equals(((TextView) activity.findViewById(R.id.fragmentResultsSearchResultsTextView)).getText().toString()));
    }

    @Test
    public void rowTapOpensDetailsOncePerSecond() throws Exception {
        RecyclerView results = openCategoryRow(1);
        Await.until(() -> results.getChildCount() == 2);
        // Moves the looper clock two seconds forward first, so the first tap falls more than a
        // second after the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the device has been up a while

        results.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDetails.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("resultsItem").contains("\"id\":\"1001\""));

        // A second tap on the same row at the same clock time starts nothing, while the other row
        // still opens at that moment.
        results.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        results.getChildAt(1).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("resultsItem").contains("\"id\":\"1002\""));
        // After another second, the first row opens details again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        results.getChildAt(0).performClick();
        assertEquals(ActivityDetails.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyCategoryAndNoNetworkShowPopupsLeadingToCategories() throws Exception {
        // The empty answer shows the no-vehicles popup, and confirming it returns to the
        // categories.
        openCategoryRow(0); // Kranfahrzeuge, linkID 1: the server answers []
        confirmPopup("Fahrzeugsuche", activity.getString(R.string.text_keine_fahrzeuge_gefunden));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Empty network capabilities make the active network look unconnected, so the next
        // category tap shows the connection error popup instead.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        openCategoryRow(1);
        confirmPopup(activity.getString(R.string.verbindungsfehler), activity.getString(R.string.text_keine_internetverbindung));
    }

    /**
     * The app always sends its own hash, so the server's ["Parameter inkorrekt"] answer comes only when the
     * dealer's settings and the app's differ: the app's own request is made through a context whose settings
     * are first the app's (the list comes), then another hash, then a server whose reply lacks fields.
     */
    @Test
    public void rejectedOrIncompleteReplyShowsNoResultsPopup() throws Exception {
        // String overrides keyed by resource id; any id missing from this map falls back to the
        // real resources.
        Map<Integer, String> changed = new HashMap<>();
        Resources own = activity.getResources();
        // These resources serve the overrides through getString, and the wrapper context below
        // hands them out, so DownloadResults reads the changed settings.
        Resources settings = new Resources(own.getAssets(), own.getDisplayMetrics(), own.getConfiguration()) {
            @Override
            public String getString(int id) {
                return changed.containsKey(id) ? changed.get(id) : super.getString(id);
            }
        };
        Context context = new ContextWrapper(activity) {
            @Override
            public Resources getResources() {
                return settings;
            }
        };
        ResultsAdapter accepted = new ResultsAdapter();
        // Constructing DownloadResults starts the download; with unchanged settings the adapter
        // fills with two rows.
        new DownloadResults(context, 2, accepted, new TextView(activity), new RelativeLayout(activity));
        Await.until(() -> accepted.getItemCount() == 2);

        // With a different hash the server rejects the request: the adapter stays empty, the hit
        // text stays empty and the no-vehicles popup shows.
        changed.put(R.string.hash, "0000");
        ResultsAdapter rejected = new ResultsAdapter();
        TextView hits = new TextView(activity);
        new DownloadResults(context, 2, rejected, hits, new RelativeLayout(activity));
        AlertDialog popup = awaitPopup("Fahrzeugsuche", activity.getString(R.string.text_keine_fahrzeuge_gefunden));
        assertEquals(0, rejected.getItemCount());
        assertEquals("", hits.getText().toString());
        popup.dismiss();

        // A throwaway HTTP server on a free port answers every path with an object holding only an
        // id list, so the reply lacks the other fields.
        HttpServer incomplete = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        incomplete.createContext("/", exchange -> {
            byte[] reply = "{\"id\":[\"1001\"]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        incomplete.start();
        // The hash override is dropped, so only the server address differs from the app's
        // settings.
        changed.clear();
        changed.put(R.string.server, "http://127.0.0.1:" + incomplete.getAddress().getPort() + "/");
        new DownloadResults(context, 2, new ResultsAdapter(), hits, new RelativeLayout(activity));
        awaitPopup("Fahrzeugsuche", activity.getString(R.string.text_keine_fahrzeuge_gefunden)).dismiss();
        // stop(0) closes the server without waiting.
        incomplete.stop(0);
    }

    /** The download task runs the setup of its subclass first, and its blocking form returns when it is done. */
    @Test
    public void downloadTaskRunsItsSetupAndItsBlockingFormWaits() throws Exception {
        List<String> steps = Collections.synchronizedList(new ArrayList<>());
        // Each of the task's three steps appends to a synchronized list, since the steps may run
        // on different threads.
        CoroutineAsyncTask<Void, Void, String> task = new CoroutineAsyncTask<Void, Void, String>() {
            @Override
            public void onPreExecute() {
                steps.add("pre");
            }

            @Override
            public String doInBackground(Void... voids) {
                steps.add("background");
                return "post";
            }

            @Override
            public void onPostExecute(String result) {
                steps.add(result);
            }
        };
        // executeBlocking is called on its own thread so the test thread can poll; the list must
        // hold all three steps before the returned entry.
        Thread caller = new Thread(() -> {
            try {
                task.executeBlocking();
                steps.add("returned");
            } catch (InterruptedException ignored) {
            }
        });
        caller.start();
        Await.until(() -> !caller.isAlive());
        assertEquals(Arrays.asList("pre", "background", "post", "returned"), steps);

        steps.clear();
        // The plain execute does not wait, so the test polls for the post step and then checks the
        // same order.
        task.execute();
        Await.until(() -> steps.contains("post"));
        assertEquals(Arrays.asList("pre", "background", "post"), steps);
    }

    /**
     * Scrolls so the row's view holder exists, taps it and returns the results list, which may
     * stay empty until the download ends.
     */
    private RecyclerView openCategoryRow(int position) {
        RecyclerView categories = activity.findViewById(R.id.fragmentCategoriesRecyclerView);
        categories.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        categories.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.fragmentResultsRecyclerView);
    }

    /**
     * Reads the six text fields of a laid-out row in the order of the ids, and fails if that row
     * has no view holder.
     */
    private static String[] row(RecyclerView results, int position) {
        View row = results.findViewHolderForAdapterPosition(position).itemView;
        int[] ids = {R.id.resultsMark, R.id.resultsType, R.id.resultsAutoBody, R.id.resultsRegistrationDate,
                R.id.resultsPrice, R.id.resultsTax};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) texts[i] = ((TextView) row.findViewById(ids[i])).getText().toString();
        return texts;
    }

    /**
     * Polls until the latest dialog is a showing AlertDialog, then checks its title and message.
     */
    private static AlertDialog awaitPopup(String title, String message) throws InterruptedException {
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) popup.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(message, ((TextView) popup.findViewById(android.R.id.message)).getText().toString());
        return popup;
    }

    /**
     * Presses the positive button, idles the looper and checks that the categories fragment is
     * shown afterwards.
     */
    private void confirmPopup(String title, String message) throws InterruptedException {
        awaitPopup(title, message).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof FragmentCategories);
    }
}

/*
 * Drives the app from MainActivity through a category and a result row to ActivityDetails, all
 * data coming from the local dealer server. The tests then check the shown fields, the gallery
 * pages with their cached pictures and page points, and the details item saved in preferences and
 * reused. They also cover the back button and its one-second guard, the call and mail intents,
 * bottom-bar navigation back into MainActivity, and the not-found dialog. detailsIntent only
 * captures the intent a result row would start, and openDetails builds a details activity from it,
 * so one intent can open several activities in a test.
 */
package com.norvodor.Details;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvodor.Await;
import com.norvodor.Categories.FragmentCategories;
import com.norvodor.DealerServerProcess;
import com.norvodor.Location.FragmentLocation;
import com.norvodor.Main.FragmentHome;
import com.norvodor.Main.MainActivity;
import com.norvodor.More.FragmentMore;
import com.norvodor.R;
import com.norvodor.Util.ImageDatabase;
import com.norvodor.Util.Utility;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The details screen of a vehicle tapped in the results list. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsTest {

    /**
     * Runs before each test; a server that is already listening is reused.
     */
    @Before
    public void setUp() throws Exception {
        DealerServerProcess.ensureRunning();
        // the app ignores taps in the first second after boot (repeated-tap guards)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    /** MainActivity → Suche → the row at `position` of the categories → taps result row `row`. */
    static Intent detailsIntent(int position, int row) throws Exception {
        // Each call builds a fresh MainActivity; the details activity it would start is only
        // recorded, never launched.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_Categories).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView categories = main.findViewById(R.id.fragmentCategoriesRecyclerView);
        // Categories far down, such as 16 or 18, are not bound on the default screen, so the list
        // is scrolled and the looper run until the row has a view holder.
        categories.scrollToPosition(position);
        Await.until(() -> categories.findViewHolderForAdapterPosition(position) != null);
        // The tap starts the results download; the wait then needs the results list with more than
        // row children, and getChildAt counts visible children, not adapter positions.
        categories.findViewHolderForAdapterPosition(position).itemView.performClick();
        Await.until(() -> main.findViewById(R.id.fragmentResultsRecyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.fragmentResultsRecyclerView)).getChildCount() > row);
        ((RecyclerView) main.findViewById(R.id.fragmentResultsRecyclerView)).getChildAt(row).performClick();
        // Robolectric records the started intent instead of opening the activity; null if the tap
        // started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    static Activity openDetails(Intent intent) throws Exception {
        Activity details = Robolectric.buildActivity(ActivityDetails.class, intent).setup().get();
        // The title is filled only after the vehicle is loaded, so a non-empty title marks the
        // screen as ready.
        Await.until(() -> text(details, R.id.detailsGalleryTitleTextview).length() > 0);
        return details;
    }

    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // A missing view gives an empty string, so Await conditions poll instead of throwing.
        return view == null ? "" : view.getText().toString();
    }

    private static String defaultText(Context context) {
        // The description ends with the equipment lines, then a newline and the app's default
        // detail text.
        return "\n" + context.getString(R.string.detailViewDefaultText);
    }

    @Test
    public void tappedRowShowsDetailsGalleryAndIsSaved() throws Exception {
        Intent intent = detailsIntent(1, 0);
        assertEquals(ActivityDetails.class.getName(), intent.getComponent().getClassName());
        Activity details = openDetails(intent);

        assertEquals("MAN TGS 33.440 6x4 Kipper", text(details, R.id.detailsGalleryTitleTextview));
        assertEquals("37.815,13\u00a0€ zzgl. 19% MwSt.", text(details, R.id.r0c2));
        assertEquals("K-1001", text(details, R.id.r1c2));
        assertEquals("Dreiseitenkipper", text(details, R.id.r2c2));
        assertEquals("03/2017", text(details, R.id.r3c2));
        assertEquals("123.456 km", text(details, R.id.r4c2));
        assertEquals("Euro 6", text(details, R.id.r5c2));
        assertEquals("324 kw", text(details, R.id.r6c2));
        assertEquals("26.000 kg", text(details, R.id.r7c2));
        assertEquals("Automatik", text(details, R.id.r8c2));
        // Each equipment entry becomes its own line starting with "- ".
        assertEquals("- Klimaanlage\n- Tempomat\n- Standheizung\n- Bordmatik\n" + defaultText(details),
                text(details, R.id.detailsDescriptionTextView));

        // three pages, their pictures cached, one point per page following the pager
        GalleryViewPager pager = details.findViewById(R.id.dialogPager);
        RecyclerView points = details.findViewById(R.id.dialogPagerPoint);
        ImageDatabase images = new ImageDatabase(details);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the last page without animation; the points should follow it.
        pager.setCurrentItem(2, false);
        // Pictures download in the background and are stored as tmpImage_<vehicle id>_<n> with n
        // from 1, so the test waits for all three and for three points.
        Await.until(() -> points.getChildCount() == 3 && images.exist("tmpImage_1001_1")
                && images.exist("tmpImage_1001_2") && images.exist("tmpImage_1001_3"));
        for (int i = 0; i < 3; i++) {
            ImageView point = points.getChildAt(i).findViewById(R.id.sliderItemImageView);
            // Only the point at the current page, index 2, uses the selected drawable.
            assertEquals(i == 2 ? R.drawable.round_selected : R.drawable.round,
                    shadowOf(point.getDrawable()).getCreatedFromResId());
        }
        // While the screen is open the item is kept in preferences.
        assertEquals("K-1001", Utility.getDetailsItem(details).getFzgNr());

        details.findViewById(R.id.detailsItemBackButton).performClick();
        assertTrue(details.isFinishing());
        // Back finishes the screen, records it as the last page, clears the saved item and deletes
        // the gallery's cached pictures; page 1 is checked for them.
        assertEquals("Activity_details", Utility.getLastPage(details));
        assertNull(Utility.getDetailsItem(details));
        assertFalse(images.exist("tmpImage_1001_1"));
    }

    @Test
    public void savedItemComesBackWholeAndIsReusedForTheSameIdOnly() throws Exception {
        Intent intent = detailsIntent(1, 0);
        Activity first = openDetails(intent);
        // The saved item is read back from its JSON in preferences; these asserts show that nested
        // objects and raw fields survive the round trip.
        DetailsItem saved = Utility.getDetailsItem(first);
        assertEquals("26.000", saved.getDbZulGesamtgewicht());
        assertEquals("verkauf@example.com", saved.getDetailsLocation().mail);
        assertEquals("1001", saved.getResultsItem().id);
        assertEquals("123.456", saved.getResultsItem().getKm());
        assertEquals("- Klimaanlage\n- Tempomat\n- Standheizung\n- Bordmatik\n", saved.ausstattungen);

        // a changed saved item shows: it was taken instead of downloading again
        String json = Utility.prefs(first).getString("DetailsItem", null);
        Utility.prefs(first).edit().putString("DetailsItem", json.replace("K-1001", "K-SAVED")).apply();
        // Same vehicle id, so the edited saved item is shown, and its other fields still format as
        // before.
        Activity again = openDetails(intent);
        assertEquals("K-SAVED", text(again, R.id.r1c2));
        assertEquals("37.815,13\u00a0€ zzgl. 19% MwSt.", text(again, R.id.r0c2));
        assertEquals("123.456 km", text(again, R.id.r4c2));
        assertEquals("26.000 kg", text(again, R.id.r7c2));

        // A different vehicle is downloaded instead and replaces the saved item.
        Activity other = openDetails(detailsIntent(1, 1));
        assertEquals("K-1002", text(other, R.id.r1c2));
        assertEquals("K-1002", Utility.getDetailsItem(other).getFzgNr());
    }

    @Test
    public void itemSetAgainIsShownAndABadImageCountStillEndsLoading() throws Exception {
        Intent intent = detailsIntent(1, 0);
        Activity details = openDetails(intent);
        String json = Utility.prefs(details).getString("DetailsItem", null);
        Utility.prefs(details).edit().putString("DetailsItem", json.replace("K-1001", "K-AGAIN")).apply();
        RecyclerView list = details.findViewById(R.id.fragmentDetailsRecyclerView);
        ((DetailsAdapter) list.getAdapter()).setItem(Utility.getDetailsItem(details));
        // The rebinding runs on the looper, hence the wait.
        Await.until(() -> text(details, R.id.r1c2).equals("K-AGAIN"));

        // An empty picture count must not keep the screen loading.
        Utility.prefs(details).edit().putString("DetailsItem", json.replace("\"anzBilder\":\"3\"", "\"anzBilder\":\"\"")).apply();
        Activity badCount = Robolectric.buildActivity(ActivityDetails.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The gallery title stays empty, yet no progress dialog may still be showing.
        assertEquals("", text(badCount, R.id.detailsGalleryTitleTextview));
        // getShownDialogs also lists dialogs from earlier in the test, so each ProgressDialog must
        // be dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof ProgressDialog) assertFalse(dialog.isShowing());
    }

    @Test
    public void priceTaxAndEmptyFields() throws Exception {
        // mwst "0"; empty km, Schadstoffklasse, Getriebe; an empty equipment entry
        Activity noVat = openDetails(detailsIntent(1, 1));
        // The emptyString resource stands in each table row where the vehicle has no value.
        String empty = noVat.getString(R.string.emptyString);
        assertEquals("32.000,00\u00a0€ MwSt. nicht ausweisbar", text(noVat, R.id.r0c2));
        assertEquals(empty, text(noVat, R.id.r4c2));
        assertEquals(empty, text(noVat, R.id.r5c2));
        assertEquals("32.000 kg", text(noVat, R.id.r7c2));
        assertEquals(empty, text(noVat, R.id.r8c2));
        assertEquals("- Retarder\n- AHK\n" + defaultText(noVat), text(noVat, R.id.detailsDescriptionTextView));

        // category 18: the price with tax, "inkl."
        Activity car = openDetails(detailsIntent(18, 0));
        assertEquals("18.900,00\u00a0€ inkl. 19% MwSt.", text(car, R.id.r0c2));
        assertEquals("2.210 kg", text(car, R.id.r7c2));

        // category 16 without EZ and km
        Activity digger = openDetails(detailsIntent(16, 0));
        assertEquals(empty, text(digger, R.id.r3c2));
        assertEquals(empty, text(digger, R.id.r4c2));
        assertEquals("19.800 kg", text(digger, R.id.r7c2));
    }

    @Test
    public void backButtonActsOncePerSecond() throws Exception {
        Activity details = openDetails(detailsIntent(1, 0));
        // The first click acts and records the last page.
        details.findViewById(R.id.detailsItemBackButton).performClick();
        assertEquals("Activity_details", Utility.getLastPage(details));

        // Clearing the last page makes the next click's effect visible.
        Utility.setLastPage(details, "");
        // 900 ms after the first click is still inside the guard, so the page stays empty.
        ShadowSystemClock.advanceBy(Duration.ofMillis(900));
        details.findViewById(R.id.detailsItemBackButton).performClick();
        assertEquals("", Utility.getLastPage(details));
        // At 1100 ms in total the click acts again, putting the guard window between 900 and 1100
        // ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        details.findViewById(R.id.detailsItemBackButton).performClick();
        assertEquals("Activity_details", Utility.getLastPage(details));
    }

    @Test
    public void callAndMailTheVehiclesLocation() throws Exception {
        // A category 16 vehicle supplies the location's phone and mail.
        Activity details = openDetails(detailsIntent(16, 0));

        details.findViewById(R.id.detailsGalleryTextViewCall).performClick();
        // The call link first asks for confirmation; only the positive button starts the dial
        // intent.
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(details.getString(R.string.anrufen),
                ((TextView) popup.findViewById(android.R.id.message)).getText().toString());
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000 000011", dial.getData().toString());

        details.findViewById(R.id.detailsGalleryTextViewEmail).performClick();
        // Mail goes through a chooser that wraps a SENDTO intent with a bare mailto:, while
        // address and subject travel as extras and the subject holds the vehicle number.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getData().toString());
        assertArrayEquals(new String[]{"bau@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Fahrzeuganfrage B-1005", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void bottomBarTabOpensItsFragmentInMainActivity() throws Exception {
        Intent intent = detailsIntent(1, 0);
        // Tabs and expected fragments are paired by index.
        int[] tabs = {R.id.menu_Home, R.id.menu_Location, R.id.menu_More};
        Class<?>[] fragments = {FragmentHome.class, FragmentLocation.class, FragmentMore.class};
        for (int i = 0; i < tabs.length; i++) {
            // Each tab finishes the details screen, so each tab gets a fresh one.
            Activity details = openDetails(intent);
            details.findViewById(tabs[i]).performClick();
            assertTrue(details.isFinishing());
            Intent started = shadowOf(details).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            // Building MainActivity from the started intent shows which fragment that intent asks
            // for.
            FragmentActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fragments[i], main.getSupportFragmentManager().findFragmentById(R.id.frame).getClass());
        }
    }

    @Test
    public void vehicleTheServerLacksLeadsToCategoriesInMainActivity() throws Exception {
        Intent intent = detailsIntent(1, 0);
        // The resultsItem extra is JSON; swapping in an id the server does not know makes the
        // details lookup find nothing.
        intent.putExtra("resultsItem", intent.getStringExtra("resultsItem").replace("\"1001\"", "\"9999\""));
        Activity details = Robolectric.buildActivity(ActivityDetails.class, intent).setup().get();
        // The not-found alert appears only after the background lookup.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(details.getString(R.string.text_keine_fahrzeuge_gefunden),
                ((TextView) popup.findViewById(android.R.id.message)).getText().toString());

        // Confirming finishes the details screen and sends MainActivity to the categories.
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(details.isFinishing());
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FragmentCategories.class, main.getSupportFragmentManager().findFragmentById(R.id.frame).getClass());
    }
}

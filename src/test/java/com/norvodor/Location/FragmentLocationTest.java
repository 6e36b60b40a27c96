/*
 * Checks the location tab end to end. Tapping its bottom bar item must show FragmentLocation with
 * the highlighted background; then each of the three buttons is clicked and the intent it starts
 * is inspected. The maps button starts a view intent with a maps query, and the mail button starts
 * a chooser wrapping a mailto send intent. The call button dials only after the confirmation
 * popup's positive button is pressed.
 */
package com.norvodor.Location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvodor.Main.MainActivity;
import com.norvodor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The location tab's maps, mail and call buttons. */
@RunWith(RobolectricTestRunner.class)
public class FragmentLocationTest {

    @Test
    public void locationButtonsStartMapsMailAndDialer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.menu_Location).performClick();
        // Idling the main looper lets the fragment transaction commit before the frame is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof FragmentLocation);
        assertEquals(R.drawable.standort_hov, shadowOf(activity.findViewById(R.id.menu_Location).getBackground()).getCreatedFromResId());

        activity.findViewById(R.id.fragmentLocationMapsButton).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each later call sees
        // only newer starts.
        Intent maps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals(Uri.parse("https://maps.google.com/?q=Musterstrasse+1,+12345+Musterstadt"), maps.getData());

        activity.findViewById(R.id.fragmentLocationMailButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Mail senden mit...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The real mail intent travels inside the chooser's EXTRA_INTENT and is read with the
        // typed two-argument getter.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertArrayEquals(new String[]{"info@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Allgemeine Anfrage", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.findViewById(R.id.fragmentLocationCallButton).performClick();
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Möchten Sie anrufen?", ((TextView) popup.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Ja", popup.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Nein", popup.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The dial intent appears only after the positive button is pressed and the looper has
        // run.
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0000000000"), dial.getData());
        // The call flow started exactly one intent; nothing else is left in the queue.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

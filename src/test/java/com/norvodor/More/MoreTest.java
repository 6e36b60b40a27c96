/*
 * Tests the two screens reached from the Mehr tab. openFromMore starts MainActivity, switches to
 * the Mehr fragment and taps a row, then builds the activity from the intent that the row started,
 * because Robolectric only records started intents. assertCallAndMail checks that the call button
 * dials only after the popup's positive button, and that the mail button starts a chooser around a
 * mailto send intent to the expected address. Each screen's back button must finish it.
 */
package com.norvodor.More;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.norvodor.Main.MainActivity;
import com.norvodor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The contact screen and the legal notice, both opened from the Mehr tab. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    @Test
    public void contactScreenCallsMailsAndCloses() {
        Activity contact = openFromMore(R.id.fragmentMoreContact, ActivityContact.class);

        // The negative button on the call popup starts nothing.
        contact.findViewById(R.id.activityContactCall).performClick();
        popupButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("Nein starts nothing", shadowOf(contact).getNextStartedActivity());

        // The contact screen dials and mails its own number and address, and it keeps running
        // until its back button is tapped.
        assertCallAndMail(contact, R.id.activityContactCall, R.id.activityContactMail, "tel:0000000000", "info@example.com");
        assertFalse(contact.isFinishing());
        contact.findViewById(R.id.activityContactBackButton).performClick();
        assertTrue(contact.isFinishing());
    }

    @Test
    public void legalNoticeCallsMailsAndCloses() {
        Activity legal = openFromMore(R.id.fragmentMoreLegalNotice, ActivityLegalNotice.class);
        // The legal notice uses a different number and address, which are checked the same way.
        assertCallAndMail(legal, R.id.activityLegalNoticeTelButton, R.id.activityLegalNoticeMailButton, "tel:0000000001", "impressum@example.com");
        legal.findViewById(R.id.activityLegalNoticeBackButton).performClick();
        assertTrue(legal.isFinishing());
    }

    /** Starts MainActivity, taps Mehr and then the given row; starts the activity that the row asked for. */
    private static Activity openFromMore(int rowId, Class<? extends Activity> expected) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_More).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof FragmentMore);
        main.findViewById(rowId).performClick();
        // The started intent is only recorded, so it must name the expected activity before that
        // activity is built from it.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /**
     * Returns a button of the most recent dialog; the caller must have opened one just before.
     */
    private static android.widget.Button popupButton(int which) {
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }

    private static void assertCallAndMail(Activity activity, int callId, int mailId, String tel, String mailAddr) {
        activity.findViewById(callId).performClick();
        // The positive button is labelled Ja, and only pressing it and idling the looper produces
        // the dial intent.
        assertEquals("Ja", popupButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        popupButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse(tel), dial.getData());

        activity.findViewById(mailId).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real mail intent in EXTRA_INTENT; its recipient list must hold
        // just the given address, and its subject is fixed.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertArrayEquals(new String[]{mailAddr}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Allgemeine Anfrage", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}

/*
 * Resolves the app's launcher activity from the package manager and launches it with that intent.
 * It then checks that the launcher is MainActivity, showing Home with Home highlighted and Suche
 * plain. Before launching, the test plants a stored image and a saved-details preference, so it
 * can see that startup empties both.
 */
package com.norvodor.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norvodor.R;
import com.norvodor.Util.ImageDatabase;
import com.norvodor.Util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher activity starts on Home with its bottom bar, stored images and details cleared. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherStartsOnHomeWithClearedStore() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The image and details planted here must both be gone after the launch.
        new ImageDatabase(context).insertImage("1001", new byte[]{1});
        Utility.prefs(context).edit().putString("DetailsItem", "{}").apply();

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is taken from the intent's component and must be an Activity subclass
        // before Robolectric can build it.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the main looper's pending tasks before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.class, launcher);
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.frame) instanceof FragmentHome);
        View home = activity.findViewById(R.id.menu_Home);
        assertEquals(R.drawable.home_hov, shadowOf(home.getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, ((TextView) home.findViewById(R.id.navigation_bar_item_large_label_view)).getCurrentTextColor());
        assertEquals(R.drawable.suche, shadowOf(activity.findViewById(R.id.menu_Categories).getBackground()).getCreatedFromResId());
        assertFalse(new ImageDatabase(context).exist("1001"));
        // getDetailsItem must return null once the saved details have been cleared.
        assertNull(Utility.getDetailsItem(context));
    }
}

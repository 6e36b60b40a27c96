package com.norvodor.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norvodor.DealerServerProcess;
import com.norvodor.R;
import com.norvodor.Util.ImageDatabase;
import com.norvodor.Util.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * J1, and the README's start command: starts the launcher activity as Android does, prints the
 * texts of the first screen and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherStartsOnHomeWithClearedStore() throws Exception {
        DealerServerProcess.ensureRunning();
        Context context = RuntimeEnvironment.getApplication();
        new ImageDatabase(context).insertImage("1001", new byte[]{1});
        Utility.prefs(context).edit().putString("DetailsItem", "{}").apply();

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.class, launcher);
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.frame) instanceof FragmentHome);
        View home = activity.findViewById(R.id.menu_Home);
        assertEquals(R.drawable.home_hov, shadowOf(home.getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, ((TextView) home.findViewById(R.id.navigation_bar_item_large_label_view)).getCurrentTextColor());
        assertEquals(R.drawable.suche, shadowOf(activity.findViewById(R.id.menu_Categories).getBackground()).getCreatedFromResId());
        assertFalse(new ImageDatabase(context).exist("1001"));
        assertNull(Utility.getDetailsItem(context));

        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Start screen: " + texts);
        assertTrue(texts.contains("Home"));

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        assertNotNull(bitmap);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}

package com.norvodor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn -B test -Dtest=StartApp; not part of the test suite): starts the
 * dealer-server replacement and the manifest's launcher activity as Android does, then goes
 * Suche, Kipper, first vehicle like a user; prints each screen's texts and saves it as
 * target/start-&lt;screen&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        DealerServerProcess.ensureRunning();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity main = start(launch);
        show(main, "home");

        main.findViewById(R.id.menu_Categories).performClick();
        show(main, "categories");

        ((RecyclerView) main.findViewById(R.id.fragmentCategoriesRecyclerView)).getChildAt(1).performClick();
        Await.until(() -> {
            RecyclerView results = main.findViewById(R.id.fragmentResultsRecyclerView);
            return results != null && results.getChildCount() > 0
                    && ((ImageView) results.getChildAt(0).findViewById(R.id.resultsImage)).getDrawable() != null;
        });
        show(main, "results");

        // The row's tap guard takes a device that has been up for more than two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((RecyclerView) main.findViewById(R.id.fragmentResultsRecyclerView)).getChildAt(0).performClick();
        Activity details = start(shadowOf(main).getNextStartedActivity());
        Await.until(() -> details.findViewById(R.id.detailsGalleryTitleTextview) != null
                && ((TextView) details.findViewById(R.id.detailsGalleryTitleTextview)).getText().length() > 0);
        show(details, "details");
    }

    private static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static void show(Activity activity, String screen) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("Screen " + screen + ": " + texts);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}

package com.norvodor.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvodor.Await;
import com.norvodor.DealerServerProcess;
import com.norvodor.Main.MainActivity;
import com.norvodor.R;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Cached thumbnails, and ImageDatabase and ImageDownloader as their callers use them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ImageDatabase store = new ImageDatabase(context);

    @Before
    public void startServer() throws Exception {
        DealerServerProcess.ensureRunning();
    }

    @Test
    public void thumbnailsAreStoredShownFromStoreAndClearedOnCategories() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.menu_Categories).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView categories = activity.findViewById(R.id.fragmentCategoriesRecyclerView);
        categories.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        categories.findViewHolderForAdapterPosition(11).itemView.performClick(); // SZM, linkID 12
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView results = activity.findViewById(R.id.fragmentResultsRecyclerView);
        Await.until(() -> results.getChildCount() == 2 && thumbnail(results, 0) != null && thumbnail(results, 1) != null);
        assertEquals(320, thumbnail(results, 0).getWidth());
        assertEquals(320, store.getImage("1003").getWidth());
        assertEquals(240, store.getImage("1004").getHeight());

        // a row bound again (as on scrolling back) shows what the store holds, without downloading
        store.insertImage("1003", jpeg(8, 6));
        results.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, thumbnail(results, 0).getWidth());

        activity.findViewById(R.id.fragmentResultsItemBackButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(store.exist("1003"));
        assertFalse(store.exist("1004"));
    }

    @Test
    public void storeKeepsReportsAndDeletesImagesByKind() throws Exception {
        store.insertImage("1001", jpeg(4, 3));
        store.insertImage("tmpImage_1001_1", jpeg(4, 3));
        store.insertImage("tmpImage_1001_2", jpeg(4, 3));
        store.insertImage("tmpImage_1001_2", jpeg(2, 2)); // the same id again replaces the image

        assertTrue(store.exist("1001"));
        assertEquals(3, store.getImage("1001").getHeight());
        assertEquals(2, store.getImage("tmpImage_1001_2").getWidth());
        assertFalse(store.exist("1002"));
        assertNull(store.getImage("1002"));

        store.deleteGalleryImages();
        assertFalse(store.exist("tmpImage_1001_1"));
        assertFalse(store.exist("tmpImage_1001_2"));
        assertTrue(store.exist("1001"));

        store.deleteAllData();
        assertFalse(store.exist("1001"));
    }

    @Test
    public void downloadLandsInViewAndStoreAndAFailedOneChangesNothing() throws Exception {
        String images = context.getString(R.string.image_server);
        ImageView missing = new ImageView(context);
        missing.setImageResource(R.drawable.icon_klein);
        Drawable before = missing.getDrawable();
        ImageDownloader.get(images + "1004_3.jpg").setId("tmpImage_1004_3").setImageDatabase(store).into(missing).start();
        ImageView page = new ImageView(context);
        ImageDownloader.get(images + "1004_2.jpg").setId("tmpImage_1004_2").setImageDatabase(store).into(page).start();

        Await.until(() -> page.getDrawable() != null);
        assertEquals(320, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());
        assertTrue(store.exist("tmpImage_1004_2"));
        Thread.sleep(500); // the 404 of picture 3 (1004 has 2) has long come back
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, missing.getDrawable());
        assertFalse(store.exist("tmpImage_1004_3"));
    }

    private static Bitmap thumbnail(RecyclerView results, int position) {
        Drawable drawable = ((ImageView) results.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.resultsImage)).getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}

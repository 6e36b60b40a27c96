package com.norvodor.Util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.norvodor.Kotlin.CoroutineAsyncTask;
import com.norvodor.extensions.OkHttpExtensionKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one image off the main thread and shows it in the image view on the main thread.
 * With an id and a database set, the image is also stored there. A failed download leaves the
 * view as it was.
 */
public class ImageDownloader {
    /** shared by all downloads; execute() runs on the task's own thread */
    private static final OkHttpClient client = OkHttpExtensionKt.initialize(new OkHttpClient());

    private final String url;
    private ImageView imageView;
    private String id;
    private ImageDatabase imageDatabase;

    private ImageDownloader(String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;
    }

    public static ImageDownloader get(String url) {
        return new ImageDownloader(url, null);
    }

    public static ImageDownloader get(String url, ImageView imageView) {
        return new ImageDownloader(url, imageView);
    }

    public ImageDownloader setId(String id) {
        this.id = id;
        return this;
    }

    public ImageDownloader setImageDatabase(ImageDatabase imageDatabase) {
        this.imageDatabase = imageDatabase;
        return this;
    }

    public ImageDownloader into(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public void start() {
        @SuppressLint("StaticFieldLeak")
        CoroutineAsyncTask<Void, Void, Bitmap> asyncTask = new CoroutineAsyncTask<Void, Void, Bitmap>() {
            @Override
            public Bitmap doInBackground(Void... voids) {
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful())
                        return null;
                    byte[] image = response.body().bytes();
                    // null when the bytes are no image; then nothing is stored
                    Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                    if (bitmap != null && id != null && imageDatabase != null)
                        imageDatabase.insertImage(id, image);
                    return bitmap;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                if (bitmap != null && imageView != null)
                    imageView.setImageBitmap(bitmap);
            }
        };
        asyncTask.execute();
    }
}

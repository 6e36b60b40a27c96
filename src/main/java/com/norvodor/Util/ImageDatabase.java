package com.norvodor.Util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Images kept on the device by id. Thumbnails use the bare vehicle id, the gallery's pages
 * "tmpImage_<id>_<n>" (see GalleryPageAdapter).
 */
public class ImageDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "images";

    public ImageDatabase(Context context) {
        super(context, "images.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, image BLOB)");
    }

    /** Only version 1 exists. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean exist(String id) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "id = ?", new String[]{id}) > 0;
    }

    /** Returns null when nothing is stored under the id. */
    public Bitmap getImage(String id) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"image"}, "id = ?",
                new String[]{id}, null, null, null)) {
            if (!cursor.moveToFirst())
                return null;
            byte[] image = cursor.getBlob(0);
            return BitmapFactory.decodeByteArray(image, 0, image.length);
        }
    }

    /** Stores the encoded image (e.g. the downloaded JPEG), replacing any under the same id. */
    public void insertImage(String id, byte[] image) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("image", image);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteAllData() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    /** Deletes the gallery's images; '!' escapes LIKE's wildcard '_' in the prefix. */
    public void deleteGalleryImages() {
        getWritableDatabase().delete(TABLE, "id LIKE ? ESCAPE '!'", new String[]{"tmpImage!_%"});
    }
}

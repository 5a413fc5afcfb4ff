/*
 * Turns a picked image's Uri into a file path: a file Uri gives its own path, and any other Uri is
 * looked up in the content resolver's MediaStore data column.
 */
package com.norsazo.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** The file path of a picked image. */
public final class FileUtils {
    private FileUtils() {
    }

    /** A file uri's own path, else the media store's data column; null when unknown. */
    public static String getPath(Uri uri, Context context) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // try-with-resources closes the cursor, and a failing query or an empty cursor falls
        // through to the null result.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (RuntimeException e) {
            e.getMessage();
        }
        return null;
    }
}

/*
 * Loads content images by name from either a downloaded local file or the app's bundled default
 * assets. Decoded bitmaps are cached in a process-wide LRU cache, keyed by the name with slashes
 * turned into hyphens. getImageUrl gives a path or asset URL for a name, while loadDrawable
 * returns a ready drawable. Both look for the local file at the path that c_2.w returns.
 */
package com.norsazo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import androidx.collection.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public final class ImageLoader {
    public static int dpToPx(Context context, float f2) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // and adding 0.5 gives 5 px.
        return (int) ((f2 * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /** Where a content image is: the downloaded file when present, else the bundled default asset. */
    public static String getImageUrl(Context context, String path) {
        if (path == null) return null;
        // "rooms/kitchen.jpg" becomes "rooms-kitchen.jpg", the flat name used both for the local
        // file and under default/.
        String name = path.replace("/", "-");
        File file = new File(androidx.appcompat.c_2.w(context, name));
        return file.exists() ? file.getAbsolutePath() : "file:///android_asset/default/" + name;
    }

    public static BitmapDrawable loadDrawable(Context context, String str) {
        Bitmap bitmap;
        BitmapDrawable bitmapDrawable = null;
        // A null or empty name, or a null context, returns null.
        if (!(str == null || str.equals("") || context == null)) {
            str = str.replace("/", "-");
            try {
                bitmap = BitmapCache.getInstance().get(str);
                if (bitmap == null) {
                    InputStream inputStream = null;
                    List asList = Arrays.asList(context.getResources().getAssets().list("default"));
                    // The bundled asset is used only when no local file exists, so a downloaded
                    // file takes priority; a name found in neither place returns null.
                    if (asList.contains(str) && !new File(androidx.appcompat.c_2.w(context, str)).exists()) {
                        inputStream = context.getAssets().open("default/" + str);
                    } else if (new File(androidx.appcompat.c_2.w(context, str)).exists()) {
                        inputStream = new FileInputStream(androidx.appcompat.c_2.w(context, str));
                    } else {
                        return null;
                    }
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    // A stream that fails to decode is not cached, and the drawable is then built
                    // around a null bitmap.
                    if (bitmap != null) {
                        BitmapCache.getInstance().put(str, bitmap);
                    }
                }
                bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
            } catch (Exception unused) {
            }
        }
        // Any exception while listing, opening or decoding leaves the result null.
        return bitmapDrawable;
    }

    /**
     * A process-wide LRU bitmap cache, sized in KB; an evicted bitmap may still be on screen, so it is
     * left to the garbage collector.
     */
    public static final class BitmapCache extends LruCache<String, Bitmap> {
        public static BitmapCache instance;

        public BitmapCache(int i2) {
            super(i2);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Sizes are counted in KB to match the KB limit set in getInstance.
            return value.getByteCount() / 1024;
        }

        public static BitmapCache getInstance() {
            if (instance == null) {
                final Runtime runtime = Runtime.getRuntime();
                final int i2 = (int) (runtime.maxMemory() / 1024);
                System.out.println("LRU cache memory size = " + i2);
                // The limit is one eighth of the maximum heap: a 256 MB heap gives 262144 KB and a
                // 32768 KB cache.
                instance = new BitmapCache(i2 / 8);
            }
            return instance;
        }
    }
}

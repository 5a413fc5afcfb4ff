/*
 * Keeps only the application context of whatever context is passed in, so no Activity is retained.
 */
package com.norsazo.utils;

import android.content.Context;

/** The one holder of the application context through which bundled assets are read. */
public final class AssetLoader {
    public static AssetLoader instance;
    public final Context context;

    public AssetLoader(Context context) {
        this.context = context.getApplicationContext();
    }
}

/*
 * A static shortcut identical to d.s: it forwards to ResourceStrings.getString and returns the
 * cached value, or an empty string.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

/** The app's text-by-key helper under its shortened name; see {@link ResourceStrings}. */
public final class d_2 {
    private d_2() {
    }

    public static String s(Context context, String key) {
        return ResourceStrings.getString(context, key);
    }
}

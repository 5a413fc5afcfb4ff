/*
 * Builds paths in the app's data folder: s gives "/data/data/<package>/" and w appends a name to
 * it for the running app's package.
 */
package androidx.appcompat;

import android.content.Context;

/** App helper: where downloaded content files are kept. */
public final class c_2 {
    private c_2() {
    }

    public static String s(String packageName) {
        return "/data/data/" + packageName + "/";
    }

    public static String w(Context context, String name) {
        return s(context.getPackageName()) + name;
    }
}

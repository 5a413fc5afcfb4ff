/*
 * Static helpers that read the current resources' configuration and display metrics; adjustDialog
 * combines them to size a dialog window.
 */
package com.norsazo.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/** Screen size queries and the common sizing of the app's dialogs. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isTablet(Context context) {
        // smallestScreenWidthDp is the shorter side in dp, so the answer does not change with
        // rotation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of a colour screen's header: half the screen. */
    public static int getHeaderHeight(Context context) {
        // Example: a 2400-pixel-high display gives a 1200-pixel header, with integer division
        // dropping any half pixel.
        return getScreenHeight(context) / 2;
    }

    /** Gives a dialog a transparent frame, 90% of the screen width on phones and 60% on tablets. */
    public static void adjustDialog(Context context, Dialog dialog) {
        Window window = dialog == null ? null : dialog.getWindow();
        // A null dialog or a dialog without a window returns before anything changes.
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Example: a 1080-pixel-wide phone gives 972 pixels and a 1600-pixel tablet gives 960,
        // while the height wraps the content.
        window.setLayout((int) (getScreenWidth(context) * (isTablet(context) ? 0.6 : 0.9)), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

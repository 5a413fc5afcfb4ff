/*
 * Stateless static helpers that the visualiser screens call directly. Both save methods go through
 * one writer that differs only by file-name prefix. The preference methods all open the same
 * private file, so a flag one of them sets is the flag another reads.
 */
package com.norsazo.ar.ar_utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.View;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.persistance.SharedPreferenceManager;

import java.io.File;
import java.io.FileOutputStream;

/** Helpers shared by the visualiser screens. */
public final class ARUtils {
    /**
     * File and key shared by saveToPreferences and getFromPref; changing either loses the flag
     * stored earlier.
     */
    private static final String PREFS = "norsazo_preferences";
    private static final String CAMERA_DENIED = "cameraPermissionDenied";

    private ARUtils() {
    }

    public static long getCurrentTimeStamp() {
        return System.currentTimeMillis();
    }

    public static int getViewWidth(View view) {
        // UNSPECIFIED lets the view take its natural size, so this gives a width even before the
        // view is laid out or inside a narrower parent.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }

    public static int setChildIcon(String wallType) {
        // Calling equals on the literal lets a null wall type fall through to the default icon, as
        // does any unknown value.
        if ("smooth".equals(wallType)) return R.drawable.ic_ar_smooth_wall_icon_reg;
        if ("coarse".equals(wallType)) return R.drawable.ic_ar_course_wall_icon_reg;
        if ("glossy".equals(wallType)) return R.drawable.ic_ar_glossy_wall_icon_reg;
        return R.drawable.ic_ar_default_wall_icon_reg;
    }

    public static void vibrate(Context context, Vibrator vibrator) {
        // A 40 ms pulse; nothing happens without a context, a vibrator or vibrator hardware.
        if (context != null && vibrator != null && vibrator.hasVibrator()) vibrator.vibrate(40);
    }

    /** Live recolouring needs the rotation sensor, four cores and a device that is not low on memory. */
    public static boolean isHighPerformingDevice(Context context, SensorManager sensorManager) {
        if (context == null || sensorManager == null || sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) == null) return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When no ActivityManager is returned the low-memory test is skipped, so the core count
        // alone decides.
        return Runtime.getRuntime().availableProcessors() >= 4 && (am == null || !am.isLowRamDevice());
    }

    public static String saveToInternalStorage(Context context, Bitmap bitmap, boolean inCache) {
        return save(context, bitmap, inCache, "visualization_");
    }

    public static String saveOriginalToInternalStorage(Context context, Bitmap bitmap, boolean inCache) {
        return save(context, bitmap, inCache, "original_");
    }

    private static String save(Context context, Bitmap bitmap, boolean inCache, String prefix) {
        if (context == null || bitmap == null) return null;
        // Files go in a visualizer folder under the cache or the files directory, named by the
        // prefix plus the current milliseconds and .jpg.
        File dir = new File(inCache ? context.getCacheDir() : context.getFilesDir(), "visualizer");
        if (!dir.exists() && !dir.mkdirs()) return null;
        File file = new File(dir, prefix + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Remembers that the camera permission was denied for good (the system no longer asks). */
    public static void saveToPreferences(Context context) {
        if (context != null) new SharedPreferenceManager(context, PREFS, Context.MODE_PRIVATE).setBoolean(CAMERA_DENIED, true);
    }

    public static boolean getFromPref(Context context) {
        return context != null && new SharedPreferenceManager(context, PREFS, Context.MODE_PRIVATE).getBoolean(CAMERA_DENIED, false);
    }

    /** On sign-out the next visualiser start opens no earlier project. */
    public static void setLastProjectOpenedDefaultValue(Context context) {
        if (context != null) new SharedPreferenceManager(context, PREFS, Context.MODE_PRIVATE).setString("lastOpenedProject", null);
    }
}

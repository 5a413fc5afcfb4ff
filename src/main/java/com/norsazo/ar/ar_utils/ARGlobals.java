/*
 * Compile-time constant switches plus mutable statics that the visualiser's screens read and write
 * directly; no instance is ever made.
 */
package com.norsazo.ar.ar_utils;

import android.content.Context;

/** Build switches of the visualiser and the state its screens share. */
public final class ARGlobals {
    /** The live AR camera is off in this build: the visualiser always uses the plain camera. */
    public static final boolean USE_ARCORE = false;
    public static final boolean USE_DL_PIPELINE = false;
    public static final boolean USE_GROW_SEGMENTATION = true;
    public static final boolean SHOW_CROSSHAIR = false;
    /**
     * Not final, so screens may change it at run time; as a static boolean it starts false.
     */
    public static boolean SHOW_REQUEST_UPLOAD_DIALOG;
    public static Context currentContext;
    /** When the camera preview became available (elapsedRealtime). */
    public static long globalTimeMillisStart;

    private ARGlobals() {
    }
}

/*
 * Opens the norsazo_configurations preferences file once, in private mode (0), and exposes the
 * manager for callers to read.
 */
package com.norsazo.utils;

import android.content.Context;

import com.norsazo.persistance.SharedPreferenceManager;

/** Gives the configuration preferences (feature flags, URLs, partner ids). */
public final class PreferenceHelper {
    public final SharedPreferenceManager preferenceManager;

    public PreferenceHelper(Context context) {
        preferenceManager = new SharedPreferenceManager(context, "norsazo_configurations", 0);
    }
}

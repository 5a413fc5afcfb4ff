/*
 * Keeps one process-wide instance over a private preferences file and reads and writes string
 * values in it.
 */
package com.norsazo.persistance;

import android.content.Context;
import android.content.SharedPreferences;

/** Session secrets (session-id, refresh-token) in a private preferences file of their own. */
public final class EncryptedSharedPreferencesManager {
    private static EncryptedSharedPreferencesManager instance;
    private final Context context;
    private final SharedPreferences preferences;

    private EncryptedSharedPreferencesManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("norsazo_secure_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized EncryptedSharedPreferencesManager getInstance(Context context) {
        // Kept and compared by application context, so an activity passed in is never held, and
        // calls from the same app reuse one instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new EncryptedSharedPreferencesManager(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }
}

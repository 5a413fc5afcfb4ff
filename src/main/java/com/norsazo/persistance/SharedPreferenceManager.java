/*
 * Wraps one SharedPreferences file opened by name and mode. The getters return the given default
 * when a key is missing. Every setter commits its single change with apply, which updates memory
 * at once and writes to disk in the background.
 */
package com.norsazo.persistance;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/** One named preferences file: "norsazo_configurations" (feature flags, URLs) or "norsazo_preferences" (user state). */
public class SharedPreferenceManager {
    public final SharedPreferences sharedPreferences;

    public SharedPreferenceManager(Context context, String name, int mode) {
        this.sharedPreferences = context.getSharedPreferences(name, mode);
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    /**
     * The returned set comes from SharedPreferences and must not be modified.
     */
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return sharedPreferences.getStringSet(key, defValues);
    }

    public void setString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void setInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    /**
     * Removes every key in this file only; other named files are untouched.
     */
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }
}

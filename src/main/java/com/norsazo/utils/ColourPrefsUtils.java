/*
 * Keeps the recent colour list as Gson JSON under one preference key. getVisualisedList parses it,
 * and recordVisualizedColour reads, reorders, trims and writes it back.
 */
package com.norsazo.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norsazo.persistance.SharedPreferenceManager;

import java.util.ArrayList;
import java.util.List;

/** The uids of the last ten colours tried on the walls, newest first. */
public final class ColourPrefsUtils {
    private static final String KEY = "recently_visualized_colours";
    private static final int MAX_COLOURS = 10;

    private ColourPrefsUtils() {
    }

    public static List<String> getVisualisedList(Context context) {
        List<String> uids = new Gson().fromJson(new SharedPreferenceManager(context, "norsazo_preferences", Context.MODE_PRIVATE).getString(KEY, null),
                new TypeToken<ArrayList<String>>() { }.getType());
        // A missing key passes null to Gson, which returns null; that becomes an empty list.
        return uids == null ? new ArrayList<>() : uids;
    }

    public static void recordVisualizedColour(Context context, String uid) {
        List<String> uids = getVisualisedList(context);
        // Removing first moves a repeated uid to the front instead of listing it twice. Example:
        // [b, a, c] plus a gives [a, b, c], and an eleventh new uid pushes the oldest off the end.
        uids.remove(uid);
        uids.add(0, uid);
        while (uids.size() > MAX_COLOURS) uids.remove(uids.size() - 1);
        new SharedPreferenceManager(context, "norsazo_preferences", Context.MODE_PRIVATE).setString(KEY, new Gson().toJson(uids));
    }
}

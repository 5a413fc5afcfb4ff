/*
 * Serves app text by key from a JSON object of string values. The values are loaded lazily on the
 * first lookup and cached in a static map until reset clears it. Both public methods synchronize
 * on the class, so a load and a reset cannot interleave.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** App text by key, read from the market data translations (content folder copy first, bundled default else). */
public final class ResourceStrings {
    public static final String FILE = "translations.json";
    private static Map<String, String> strings;

    private ResourceStrings() {
    }

    public static synchronized String getString(Context context, String key) {
        if (strings == null) {
            strings = load(context);
        }
        // A null key and a missing key both give the empty string, never null.
        String value = key == null ? null : strings.get(key);
        return value == null ? "" : value;
    }

    public static synchronized void reset() {
        strings = null;
    }

    private static Map<String, String> load(Context context) {
        Map<String, String> map = new HashMap<>();
        // A null context yields an empty map that is still cached, so every later lookup returns
        // empty until reset is called.
        if (context == null) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(com.norsazo.datamigrators.MarketDataProcessor.readText(context, FILE));
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String k = it.next();
                map.put(k, json.optString(k));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return map;
    }
}

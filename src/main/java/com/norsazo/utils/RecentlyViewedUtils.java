/*
 * Keeps recently viewed items as a JSON LinkedHashMap in the norsazo_preferences file. save moves
 * a key to the newest end and trims the oldest entries beyond ten. The getter returns the values
 * in that order.
 */
package com.norsazo.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norsazo.model.RecentlyViewedItemModel;
import com.norsazo.persistance.SharedPreferenceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** The last ten colours and products the user opened, oldest first, one entry per item key. */
public final class RecentlyViewedUtils {
    private static final String KEY = "recently_viewed_items";
    private static final int MAX_ITEMS = 10;

    private RecentlyViewedUtils() {
    }

    private static LinkedHashMap<String, RecentlyViewedItemModel> load(SharedPreferenceManager preferences) {
        LinkedHashMap<String, RecentlyViewedItemModel> items = new Gson().fromJson(preferences.getString(KEY, null),
                new TypeToken<LinkedHashMap<String, RecentlyViewedItemModel>>() { }.getType());
        // Gson returns null for a missing stored string, so the first use starts from an empty
        // map.
        return items == null ? new LinkedHashMap<>() : items;
    }

    public static void save(Context context, String itemKey, RecentlyViewedItemModel item) {
        SharedPreferenceManager preferences = new SharedPreferenceManager(context, "norsazo_preferences", Context.MODE_PRIVATE);
        LinkedHashMap<String, RecentlyViewedItemModel> items = load(preferences);
        // In an insertion-ordered LinkedHashMap, put alone would leave a re-viewed key in its old
        // place; removing it first moves it to the end.
        items.remove(itemKey);
        // Example: an eleventh distinct key makes the size 11, so the loop below drops the
        // first-iterated, oldest entry and leaves ten.
        items.put(itemKey, item);
        while (items.size() > MAX_ITEMS) items.remove(items.keySet().iterator().next());
        preferences.setString(KEY, new Gson().toJson(items));
    }

    public static ArrayList<RecentlyViewedItemModel> getRecentlyViewedItems(Context context) {
        return new ArrayList<>(load(new SharedPreferenceManager(context, "norsazo_preferences", Context.MODE_PRIVATE)).values());
    }
}

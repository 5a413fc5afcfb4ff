/*
 * Keeps the market's palettes in a static list. initialize reads every collection from the app
 * database on the io scheduler, filterCollections keeps the ids listed in the stored
 * "colourPaletteCollections" set and sorts them by sequence, and the result replaces the list.
 * getDefaultCollection reads the first entry of whichever list is current.
 */
package com.norsazo.utils;

import android.content.Context;

import com.norsazo.entity.colors.Collection;
import com.norsazo.persistance.database.NorsazoDatabase;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/** The market's colour palettes ("colourPaletteCollections" of the configuration), loaded once at start. */
public final class ColorCollectionUtils {
    /** A collection id and the id of its wall layout type. */
    public static final class ColorCollectionInfo {
        public final String collectionId;
        public final String collectionTypeId;

        ColorCollectionInfo(String collectionId, String collectionTypeId) {
            this.collectionId = collectionId;
            this.collectionTypeId = collectionTypeId;
        }

        public String getCollectTypeId() {
            return collectionTypeId;
        }
    }

    /**
     * volatile, so a list swapped in by the io thread is seen by readers on other threads. The
     * field is only ever replaced whole, never changed in place.
     */
    private static volatile List<Collection> palettes = new ArrayList<>();
    public static int columnCount;

    private ColorCollectionUtils() {
    }

    /** Loads the palettes in the background. */
    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        // A failed read is only printed, and the previous list stays in place.
        Observable.fromCallable(() -> NorsazoDatabase.getInstance(app).marketDataDao().getAllCollections())
                .subscribeOn(Schedulers.io())
                .subscribe(all -> palettes = filterCollections(app, all), Throwable::printStackTrace);
    }

    /** The collections that are palettes of this market, in their display order. */
    public static List<Collection> filterCollections(Context context, List<Collection> collections) {
        Set<String> ids = new SwitchUtils(context).preferences.getStringSet("colourPaletteCollections", null);
        List<Collection> result = new ArrayList<>();
        for (Collection collection : collections) {
            // A missing or empty id set keeps every collection.
            if (ids == null || ids.isEmpty() || ids.contains(collection.getCollectionId())) result.add(collection);
        }
        // Sorts ascending by sequence: sequences 3, 1, 2 come out in the order 1, 2, 3.
        result.sort(Comparator.comparingInt(Collection::getSequence));
        return result;
    }

    /** The first palette; empty ids before the palettes are loaded. */
    public static ColorCollectionInfo getDefaultCollection(Context context) {
        // Read once into a local, so the empty check and get(0) see the same list even if
        // initialize swaps it meanwhile.
        List<Collection> loaded = palettes;
        if (loaded.isEmpty()) return new ColorCollectionInfo(null, null);
        Collection first = loaded.get(0);
        // A palette without a layout gives a null collectionTypeId.
        return new ColorCollectionInfo(first.getCollectionId(), first.getLayout() == null ? null : first.getLayout().collectionTypeId);
    }
}

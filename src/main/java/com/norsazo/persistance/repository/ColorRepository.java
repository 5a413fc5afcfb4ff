/*
 * Wraps the market DAO's colour tables and the idea DAO's saved colours in RxJava sources. The
 * query runs only when a source is subscribed, so the caller chooses the thread. Colours fetched
 * by uid pass through ordered, so results follow the uid order the caller gave. The favourite flag
 * in the market tables is rebuilt from the colours saved across all ideas.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.norsazo.entity.colors.Collection;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.colors.Family;
import com.norsazo.entity.myidea.MyIdeaColors;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

/** Palette colours: look-ups, search, favourites. */
public final class ColorRepository extends BaseRepository {

    private ColorRepository(Context context) {
        super(context);
    }

    public static ColorRepository getInstance(Context context) {
        return get(context, ColorRepository.class, ColorRepository::new);
    }

    public Observable<List<Color>> getAllColors() {
        return Observable.fromCallable(market::getAllColors);
    }

    /** The hue families of the colour wall, in order. */
    public Observable<List<Family>> getAllFamilies() {
        return Observable.fromCallable(market::getAllFamilies);
    }

    public Observable<List<Collection>> getAllCollections() {
        return Observable.fromCallable(market::getAllCollections);
    }

    public Maybe<Color> getColorDetail(String uid) {
        // Completes empty instead of emitting when the DAO returns null for an unknown uid.
        return Maybe.fromCallable(() -> market.getColor(uid));
    }

    public LiveData<Color> getColorDetails(String uid) {
        return market.observeColor(uid);
    }

    public LiveData<Color> getColorDetails(String uid, String collectionId) {
        return market.observeColor(uid);
    }

    public Observable<Color> getColorDetailsByColorId(String uid) {
        return getColorDetail(uid).toObservable();
    }

    /** Number of pillars (hue families) of the colour wall of a collection. */
    public Single<Integer> getColourPillarNumber(String collectionId) {
        return Single.fromCallable(() -> {
            Set<String> families = new HashSet<>();
            for (Color color : colorsOf(listOf(collectionId))) {
                families.add(color.familyId);
            }
            // Counts distinct familyId values, and a null id counts as one family. Example:
            // colours in families R, R and B give 2. A collection with no colours, or a null
            // collectionId, still gives 1.
            return Math.max(1, families.size());
        });
    }

    public Completable updateFavoritesForColor(String uid, String collectionId, int favourite) {
        // Any value other than 1 clears the favourite flag.
        return Completable.fromAction(() -> market.setFavourite(uid, favourite == 1));
    }

    /** Marks as favourite exactly the colours saved in an idea. */
    public Observable<Boolean> updateFavouriteColors() {
        return Observable.fromCallable(() -> {
            // Clearing first makes the favourites equal to the saved set, so a colour removed from
            // every idea loses its flag. A colour saved in two ideas is simply set twice.
            market.clearFavourites();
            for (MyIdeaColors saved : myIdeaDao.getAllIdeaColors()) {
                market.setFavourite(saved.uid, true);
            }
            return true;
        });
    }

    public Observable<List<Color>> getColorsById(List<String> uids) {
        return Observable.fromCallable(() -> ordered(uids));
    }

    /** The colours of the uids in their order, or the colours of the collections when the list holds collection ids. */
    public Observable<List<Color>> getColorsOrderData(List<String> ids, String collectionId) {
        return Observable.fromCallable(() -> {
            List<Color> colors = ordered(ids);
            // If none of the ids is a colour uid, they are read as collection ids. An empty list
            // falls back to collectionId, and a null collectionId then gives an empty list.
            // Example: ids [C1], where C1 is a collection id, return every colour in C1.
            return colors.isEmpty() ? colorsOf(ids.isEmpty() ? listOf(collectionId) : ids) : colors;
        });
    }

    public Observable<Integer> getPageCount(List<?> collections, String collectionId) {
        return Observable.fromCallable(() -> colorsOf(listOf(collectionId)).size());
    }

    public Maybe<List<Color>> getSetOfCombinationColors(List<String> uids) {
        return Maybe.fromCallable(() -> ordered(uids));
    }

    public Maybe<List<Color>> getColorsByIdMayBeAsIs(List<String> uids) {
        return Maybe.fromCallable(() -> ordered(uids));
    }

    public Observable<List<Color>> getAllColorsForCollectionIds(Set<String> collectionIds) {
        return Observable.fromCallable(() -> colorsOf(new ArrayList<>(collectionIds)));
    }

    public Maybe<List<Color>> getAllColorsForIdea(String ideaId) {
        return Maybe.fromCallable(() -> {
            List<String> uids = new ArrayList<>();
            // ideaId must be a decimal integer; otherwise parseInt throws and the Maybe ends in an
            // error.
            for (MyIdeaColors saved : myIdeaDao.getIdeaColors(Integer.parseInt(ideaId))) {
                uids.add(saved.uid);
            }
            return ordered(uids);
        });
    }

    /** Colours whose name or number matches, within the given palettes when there are any. */
    public Observable<List<Color>> getAllSearchedColours(String text, Set<String> collectionIds) {
        return Observable.fromCallable(() -> {
            List<Color> found = new ArrayList<>();
            // Surrounding spaces are trimmed before searching, and a null text makes the source
            // fail.
            for (Color color : market.searchColors(text.trim())) {
                // A null or empty set means every palette is searched.
                if (collectionIds == null || collectionIds.isEmpty() || collectionIds.contains(color.collectionId)) {
                    found.add(color);
                }
            }
            return found;
        });
    }

    List<Color> ordered(List<String> uids) {
        // Colours not found for a uid are dropped, so the result can be shorter than uids.
        return inOrder(uids, market.getColors(uids), c -> c.uid);
    }

    List<Color> colorsOf(List<String> collectionIds) {
        return market.getColorsOfCollections(collectionIds);
    }

    static List<String> listOf(String value) {
        List<String> list = new ArrayList<>();
        if (value != null) {
            list.add(value);
        }
        return list;
    }
}

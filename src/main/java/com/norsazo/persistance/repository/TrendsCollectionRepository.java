/*
 * Serves trend collections, their sub-collections, the home feed's articles and videos, and the
 * Colour of the Year trend, all read from the market source. Each method wraps a single lookup in
 * Observable.fromCallable or Maybe.fromCallable. Nothing runs until a subscriber arrives, and each
 * read runs on whatever scheduler the caller subscribes on.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.entity.colors.TrendsSubCollection;
import com.norsazo.model.ArticlesVideosBySequenceAVModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Observable;

/** Trends (inspirations), their palettes and the Colour of the Year. */
public final class TrendsCollectionRepository extends BaseRepository {

    private TrendsCollectionRepository(Context context) {
        super(context);
    }

    public static TrendsCollectionRepository getInstance(Context context) {
        return get(context, TrendsCollectionRepository.class, TrendsCollectionRepository::new);
    }

    public Observable<List<TrendsCollection>> getAllTrends() {
        return Observable.fromCallable(market::getAllTrends);
    }

    /** The articles and videos of the home feed in their sequence. */
    public Observable<List<ArticlesVideosBySequenceAVModel>> getAllHomeItemsInSequence() {
        // The items are the market's news-article list, passed on as it comes.
        return Observable.fromCallable(market::getAllNewsArticles);
    }

    public Observable<List<TrendsSubCollection>> getSubCollections(int trendCollectionId) {
        return Observable.fromCallable(() -> {
            TrendsCollection trend = market.getTrend(trendCollectionId);
            // A trend that is not found, or one without a sub-collection list, yields an empty
            // list, because RxJava 2's fromCallable may not emit null.
            return trend == null || trend.trendsSubCollectionList == null ? new ArrayList<>() : trend.trendsSubCollectionList;
        });
    }

    /** The trend linked to the given palette collection, else the one marked Colour of the Year. */
    public Observable<TrendsCollection> getColourOfTheYearTrends(String linkedCollectionId) {
        return Maybe.fromCallable(() -> {
            TrendsCollection marked = null;
            for (TrendsCollection trend : market.getAllTrends()) {
                // A collection-id match returns at once and wins even over a Colour of the Year
                // trend seen earlier. Example: with trends [A flagged, B whose colorCollectionId
                // is "x"] and the id "x", the result is B.
                if (linkedCollectionId != null && linkedCollectionId.equals(trend.colorCollectionId)) {
                    return trend;
                }
                // Only the first flagged trend is kept; later flagged ones are skipped.
                if (trend.colourOfTheYear && marked == null) {
                    marked = trend;
                }
            }
            // With no match and no flag this is null, so the Maybe completes empty and the
            // Observable ends without an item.
            return marked;
        }).toObservable();
    }
}

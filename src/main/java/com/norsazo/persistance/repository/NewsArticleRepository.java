/*
 * Loads the home feed's articles and videos from market, wrapping the fetch in a Maybe so it runs
 * on subscription. The instance comes from BaseRepository.get.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.model.ArticlesVideosBySequenceAVModel;

import java.util.List;

import io.reactivex.Maybe;

/** Articles and videos of the home feed, in feed order. */
public final class NewsArticleRepository extends BaseRepository {

    private NewsArticleRepository(Context context) {
        super(context);
    }

    public static NewsArticleRepository getInstance(Context context) {
        return get(context, NewsArticleRepository.class, NewsArticleRepository::new);
    }

    public Maybe<List<ArticlesVideosBySequenceAVModel>> getAllNewsArticleVideosHome() {
        // The bound method reference reads market when the Maybe is built, but the fetch itself
        // runs on each subscription. A null result completes the Maybe empty.
        return Maybe.fromCallable(market::getAllNewsArticles);
    }
}

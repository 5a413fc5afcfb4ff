/*
 * Reads SKUs from the market DAO when subscribed, and for a colour narrows them to the SKUs whose
 * colourCollectionId equals the colour's collectionId.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.entity.sku.Article;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** SKUs (pack sizes with prices) of the products, largest pack first. */
public final class ArticleRepository extends BaseRepository {

    private ArticleRepository(Context context) {
        super(context);
    }

    public static ArticleRepository getInstance(Context context) {
        return get(context, ArticleRepository.class, ArticleRepository::new);
    }

    /**
     * fromCallable defers the DAO read until subscription, so the caller's scheduler decides which
     * thread runs the query.
     */
    public Observable<List<Article>> getArticlesForGivenProduct(String productId) {
        return Observable.fromCallable(() -> market.getArticles(productId));
    }

    /** The SKUs of the product sold in the colour's palette; all its SKUs when none is tied to a palette. */
    public Observable<List<Article>> getArticlesForGivenProductAndColor(String colorUid, String productId) {
        return Observable.fromCallable(() -> {
            List<Article> all = market.getArticles(productId);
            com.norsazo.entity.colors.Color color = market.getColor(colorUid);
            List<Article> matching = new ArrayList<>();
            for (Article article : all) {
                // A colour that is unknown or has no collectionId matches nothing. Example: for a
                // colour in C2 and articles in C1, C2 and C2, the two C2 articles are returned; if
                // every article were in C1, the full list would be returned.
                if (color != null && color.collectionId != null && color.collectionId.equals(article.colourCollectionId)) {
                    matching.add(article);
                }
            }
            return matching.isEmpty() ? all : matching;
        });
    }
}

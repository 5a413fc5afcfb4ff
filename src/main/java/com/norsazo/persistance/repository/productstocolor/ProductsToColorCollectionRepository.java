/*
 * Looks up palette collections from the market source, either one by id or several as a list.
 * getCollectionId is only another name for getCollectionDetails. The list form hands the requested
 * ids, every collection and the collectionId key to BaseRepository's inOrder.
 */
package com.norsazo.persistance.repository.productstocolor;

import android.content.Context;

import com.norsazo.entity.colors.Collection;
import com.norsazo.persistance.repository.BaseRepository;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Observable;

/** The palette collections colours and products belong to. */
public final class ProductsToColorCollectionRepository extends BaseRepository {

    private ProductsToColorCollectionRepository(Context context) {
        super(context);
    }

    public static ProductsToColorCollectionRepository getInstance(Context context) {
        return get(context, ProductsToColorCollectionRepository.class, ProductsToColorCollectionRepository::new);
    }

    public Observable<Collection> getCollectionDetails(String collectionId) {
        // If getCollection returns null, the Maybe completes empty, so subscribers see completion
        // without a value.
        return Maybe.fromCallable(() -> market.getCollection(collectionId)).toObservable();
    }

    public Observable<Collection> getCollectionId(String collectionId) {
        return getCollectionDetails(collectionId);
    }

    public Observable<List<Collection>> getCollectionDetailsList(List<String> collectionIds) {
        // All collections are loaded on each call, and inOrder works on that full list.
        return Observable.fromCallable(() -> inOrder(collectionIds, market.getAllCollections(), c -> c.collectionId));
    }
}

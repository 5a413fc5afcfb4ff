/*
 * Loads the store filter categories from the market source when subscribed. The list is emitted
 * once as it comes, with no sorting or filtering here.
 */
package com.norsazo.persistance.repository.stores;

import android.content.Context;

import com.norsazo.entity.stores.StoreFilters;
import com.norsazo.persistance.repository.BaseRepository;

import java.util.List;

import io.reactivex.Observable;

/** Store filter categories. */
public final class StoreFilterRepository extends BaseRepository {

    /**
     * The constructor is private, so instances come only through getInstance and
     * BaseRepository.get.
     */
    private StoreFilterRepository(Context context) {
        super(context);
    }

    public static StoreFilterRepository getInstance(Context context) {
        return get(context, StoreFilterRepository.class, StoreFilterRepository::new);
    }

    public Observable<List<StoreFilters>> getAllStoreFilters() {
        return Observable.fromCallable(market::getAllStoreFilters);
    }
}

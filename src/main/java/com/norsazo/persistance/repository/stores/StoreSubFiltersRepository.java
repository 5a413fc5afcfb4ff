/*
 * Loads the options that sit under the store filters from the market source on subscription. They
 * are emitted as one flat list; no grouping by filter is done here.
 */
package com.norsazo.persistance.repository.stores;

import android.content.Context;

import com.norsazo.entity.stores.StoreSubFilter;
import com.norsazo.persistance.repository.BaseRepository;

import java.util.List;

import io.reactivex.Observable;

/** The options of the store filters. */
public final class StoreSubFiltersRepository extends BaseRepository {

    private StoreSubFiltersRepository(Context context) {
        super(context);
    }

    public static StoreSubFiltersRepository getInstance(Context context) {
        return get(context, StoreSubFiltersRepository.class, StoreSubFiltersRepository::new);
    }

    public Observable<List<StoreSubFilter>> getStoreSubFilters() {
        return Observable.fromCallable(market::getAllStoreSubFilters);
    }
}

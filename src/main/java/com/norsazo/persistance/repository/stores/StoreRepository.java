/*
 * Gives the market's stores, either all of them or only those holding a set of sub-filter codes.
 * Each variant reads the full store list again when subscribed.
 */
package com.norsazo.persistance.repository.stores;

import android.content.Context;

import com.norsazo.entity.stores.Store;
import com.norsazo.persistance.repository.BaseRepository;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** Retail stores of the market. */
public final class StoreRepository extends BaseRepository {

    private StoreRepository(Context context) {
        super(context);
    }

    public static StoreRepository getInstance(Context context) {
        return get(context, StoreRepository.class, StoreRepository::new);
    }

    public Observable<List<Store>> getAllStores() {
        return Observable.fromCallable(market::getAllStores);
    }

    /** Stores that offer every one of the selected sub-filter codes. */
    public Observable<List<Store>> getStoresForFilters(List<String> codes) {
        return Observable.fromCallable(() -> {
            List<Store> result = new ArrayList<>();
            for (Store store : market.getAllStores()) {
                // A null codes list keeps every store. An empty list keeps every store whose
                // filterCodes is non-null, because containsAll of nothing is true. Example: a
                // store with codes [a, b, c] passes for [a, c] but not for [a, d].
                if (codes == null || store.filterCodes != null && store.filterCodes.containsAll(codes)) {
                    result.add(store);
                }
            }
            return result;
        });
    }
}

/*
 * Serves the store filter screen by fetching all store filters from the shared filter repository
 * on an io thread and delivering them on the main thread. It also holds the sub-filter repository
 * and a sub-filter list for its callers.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.stores.StoreSubFilter;
import com.norsazo.persistance.repository.stores.StoreFilterRepository;
import com.norsazo.persistance.repository.stores.StoreSubFiltersRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class StoreFilterViewModel extends AndroidViewModel {
    public final StoreFilterRepository storeFilterRepository;
    public final StoreSubFiltersRepository storeSubFiltersRepository;
    /**
     * Not set by the constructor, so it stays null until a caller assigns it.
     */
    public List<StoreSubFilter> storeSubFilters;

    public StoreFilterViewModel(Application application) {
        super(application);
        new ArrayList<>();
        this.storeFilterRepository = StoreFilterRepository.getInstance(application);
        this.storeSubFiltersRepository = StoreSubFiltersRepository.getInstance(application);
    }

    /**
     * A raw Observable: its elements are whatever getAllStoreFilters emits, so subscribers must
     * cast them.
     */
    public Observable getStoreFilters() {
        return this.storeFilterRepository
                .getAllStoreFilters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

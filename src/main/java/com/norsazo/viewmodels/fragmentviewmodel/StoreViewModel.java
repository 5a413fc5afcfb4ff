/*
 * Exposes only the shared store repository instance, fetched once from its singleton accessor when
 * the view model is built.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.persistance.repository.stores.StoreRepository;

public final class StoreViewModel extends AndroidViewModel {
    public final StoreRepository storeRepository;

    public StoreViewModel(Application application) {
        super(application);
        this.storeRepository = StoreRepository.getInstance(application);
    }
}

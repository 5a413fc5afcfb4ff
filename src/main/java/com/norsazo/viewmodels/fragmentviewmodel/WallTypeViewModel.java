/*
 * Loads the full list of wall types from the wall type repository, querying on an io thread and
 * delivering the list on the main thread.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.persistance.repository.WallTypeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class WallTypeViewModel extends AndroidViewModel {
    public WallTypeViewModel(Application application) {
        super(application);
    }

    public Observable<java.util.List<com.norsazo.entity.walltype.WallType>> getWallTypes() {
        // Fetched on each call from the singleton accessor rather than held in a field.
        WallTypeRepository wallTypeRepository = WallTypeRepository.getInstance(getApplication());
        return wallTypeRepository.getAllWallTypeList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

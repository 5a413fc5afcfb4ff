/*
 * Gives the home and visualizer screens the trends collection stream, subscribed on the IO
 * scheduler and delivered on the main thread. Both repository fields hold the instance from
 * TrendsCollectionRepository.getInstance.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.persistance.repository.TrendsCollectionRepository;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Home and visualizer screens: the trend collections. */
public final class HomeViewModel extends AndroidViewModel {
    public final TrendsCollectionRepository repository;
    /** The same repository under the name the visualizer reads. */
    public final TrendsCollectionRepository trendsRepository;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        repository = TrendsCollectionRepository.getInstance(application);
        trendsRepository = repository;
    }

    public Observable<List<TrendsCollection>> getAllTrends() {
        // Unlike CameraViewModel.getColors there is no take(1), so subscribers get every list the
        // repository stream emits.
        return repository.getAllTrends().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

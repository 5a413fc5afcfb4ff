/*
 * Loads the sub-collections of a main collection id from the trends repository, off the main
 * thread, and hands out the application context. The colour and idea-colour repository instances
 * are kept in fields set at construction.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.MyIdeaColorsRepository;
import com.norsazo.persistance.repository.MyIdeaNameRepository;
import com.norsazo.persistance.repository.TrendsCollectionRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class TrendsViewModel extends AndroidViewModel {
    public final TrendsCollectionRepository trendsCollectionRepository;
    public MyIdeaColorsRepository myIdeaColorsRepository;
    public ColorRepository colorRepository;

    public TrendsViewModel(Application application) {
        super(application);
        this.trendsCollectionRepository = TrendsCollectionRepository.getInstance(application);
        this.colorRepository = ColorRepository.getInstance(application);
        MyIdeaNameRepository.getInstance(application);
        this.myIdeaColorsRepository = MyIdeaColorsRepository.getInstance(application);
    }

    /**
     * Subscribes on io and observes on the main thread; the raw Observable carries whatever the
     * repository emits, so subscribers cast.
     */
    public Observable getSubCollections(int mainCollectionId) {
        return this.trendsCollectionRepository
                .getSubCollections(mainCollectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the same stream as getSubCollections for the same id; no separate image query is
     * made.
     */
    public Observable getTrendImages(int mainCollectionId) {
        return getSubCollections(mainCollectionId);
    }

    /**
     * The application context outlives any activity, so holding it does not keep a screen alive.
     */
    public android.content.Context getAppContext() {
        return getApplication();
    }
}

/*
 * Base model for the product screens. It keeps the application's SpaceManager singleton and one
 * CompositeDisposable, to which subclasses and screens add their subscriptions.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.utils.SpaceManager;

/** Model of the product screens: the application context for the repositories and the spaces link. */
public class ProductViewModel extends AndroidViewModel {
    public final SpaceManager spaceManager;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public ProductViewModel(Application application) {
        super(application);
        spaceManager = SpaceManager.getInstance(application);
    }

    @Override
    protected void onCleared() {
        // clear disposes every subscription added so far when the view model is destroyed, which
        // stops streams started for the screen. The container can still accept new ones
        // afterwards.
        disposables.clear();
    }

    public Context getAppContext() {
        return getApplication();
    }
}

package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.utils.SpaceManager;

/** Model of the product screens: the application context for the repositories and the spaces link. */
public class ProductViewModel extends AndroidViewModel {
    public final SpaceManager spaceManager;

    public ProductViewModel(Application application) {
        super(application);
        spaceManager = SpaceManager.getInstance(application);
    }

    public Context getAppContext() {
        return getApplication();
    }
}

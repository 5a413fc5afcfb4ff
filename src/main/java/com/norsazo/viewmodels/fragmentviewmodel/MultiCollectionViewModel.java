/*
 * Exposes the Application it was built with through a field and two getters, all of which return
 * the same object. Because it is the application and not an activity, screens can keep it without
 * holding on to a destroyed activity.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/** Lends the visualizer screens the application context their colour repositories are built with. */
public final class MultiCollectionViewModel extends AndroidViewModel {
    /** The application under the property name the Kotlin screens read. */
    public final Application application;

    public MultiCollectionViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }

    public Context getAppContext() {
        return getApplication();
    }

    /** The context the screens open their colour databases with. */
    public Context getAppDatabase() {
        return getApplication();
    }
}

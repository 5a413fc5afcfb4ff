/*
 * A lifecycle-aware view model that holds only the Application it is given and adds no state or
 * behaviour.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public final class ApplicationViewModel extends AndroidViewModel {

    public ApplicationViewModel(@NonNull Application application) {
        super(application);
    }

}

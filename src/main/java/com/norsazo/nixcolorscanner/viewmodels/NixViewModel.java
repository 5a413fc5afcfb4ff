/*
 * Gets the ColorRepository instance once, from the Application, when the model is created; the
 * sensor screens reach colour data through repository.
 */
package com.norsazo.nixcolorscanner.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.persistance.repository.ColorRepository;

/** Activity-scoped model of the sensor screens; gives them the palette colours to match scans against. */
public class NixViewModel extends AndroidViewModel {
    public final ColorRepository repository;

    public NixViewModel(Application application) {
        super(application);
        repository = ColorRepository.getInstance(application);
    }
}

/*
 * Looks up a single colour by its uid through the ColorRepository singleton for the application.
 * The repository's result is converted into an Observable, so the calculator subscribes to it as
 * it does to other streams.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.colors.Color;
import com.norsazo.persistance.repository.ColorRepository;

import io.reactivex.Observable;

/** Model of the paint calculator: the colour a product offers when it has only one. */
public class PaintCalcViewModel extends AndroidViewModel {
    public PaintCalcViewModel(Application application) {
        super(application);
    }

    public Observable<Color> getColourById(String colourUid) {
        return ColorRepository.getInstance(getApplication()).getColorDetail(colourUid).toObservable();
    }
}

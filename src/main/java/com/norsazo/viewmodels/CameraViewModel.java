/*
 * Serves the visualiser's colour lists from the colour and trends repositories, working on the IO
 * scheduler and delivering on the main thread. getColors reads the trends list once, picks one
 * collection, then streams that collection's colours. The pick is kept in a field that both
 * accessors return, and they stay null until getColors has run.
 */
package com.norsazo.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.colors.Color;
import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.TrendsCollectionRepository;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The visualiser's colours: the colour shelf follows the current trends collection (colour of the year first). */
public class CameraViewModel extends AndroidViewModel {
    public final ColorRepository repository;
    /**
     * Written on the IO thread inside getColors and read from the main thread by the accessors.
     */
    private volatile TrendsCollection current;

    public CameraViewModel(Application application) {
        super(application);
        repository = ColorRepository.getInstance(application);
    }

    public Observable<List<Color>> getAllColors() {
        return repository.getAllColors().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Colours of the current trends collection; all colours while no trends collection is stored. */
    public Observable<List<Color>> getColors() {
        // take(1) means later changes to the stored trends do not trigger a new pick.
        return TrendsCollectionRepository.getInstance(getApplication()).getAllTrends().take(1).flatMap(trends -> {
            current = null;
            // Colour of the year wins, then the lower sequence. For A (year, 5), B (not, 1) and C
            // (year, 2): A is taken first, B cannot beat a year collection, and C ties with A on
            // year and has 2 < 5, so C is chosen.
            for (TrendsCollection t : trends)
                if (current == null || t.isColourOfTheYear() && !current.isColourOfTheYear()
                        || t.isColourOfTheYear() == current.isColourOfTheYear() && t.getSequence() < current.getSequence()) current = t;
            return current == null ? repository.getAllColors()
                    : repository.getAllColorsForCollectionIds(Collections.singleton(current.getColorCollectionId()));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public TrendsCollection currentTrendsCollection() {
        return current;
    }

    public TrendsCollection getSelectedTrendsCollection() {
        return current;
    }
}

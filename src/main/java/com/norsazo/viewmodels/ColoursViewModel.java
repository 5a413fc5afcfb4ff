package com.norsazo.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.colors.Color;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.persistance.repository.ColorRepository;

import java.util.HashSet;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The colour wall's colours: every colour of the market's palette collections, delivered on the main thread. */
public class ColoursViewModel extends AndroidViewModel {
    public ColoursViewModel(Application application) {
        super(application);
    }

    public Observable<List<Color>> observeEvents() {
        Application app = getApplication();
        HashSet<String> collections = new HashSet<>(new SharedPreferenceManager(app, "norsazo_configurations", 0)
                .getStringSet("colourPaletteCollections", new HashSet<>()));
        return ColorRepository.getInstance(app).getAllColorsForCollectionIds(collections)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

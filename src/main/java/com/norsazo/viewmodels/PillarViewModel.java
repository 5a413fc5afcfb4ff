/*
 * Builds the colour wall's pillars from the colour repository. getPillars reads the palette
 * collection ids from the configuration, then zips the family stream with the stream of colours in
 * those collections, so each output list comes from the nth emission of both streams. Grouping
 * runs on the IO scheduler and the pillars arrive on the main thread.
 */
package com.norsazo.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.colors.Color;
import com.norsazo.entity.colors.Family;
import com.norsazo.model.ColorPillar;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.persistance.repository.ColorRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The colour wall's pillars: one per colour family, in family order, holding the palette colours of that family in sequence. */
public class PillarViewModel extends AndroidViewModel {
    public PillarViewModel(Application application) {
        super(application);
    }

    public Observable<List<ColorPillar>> getPillars() {
        Application app = getApplication();
        ColorRepository repository = ColorRepository.getInstance(app);
        // A missing key gives an empty id set rather than null.
        HashSet<String> collections = new HashSet<>(new SharedPreferenceManager(app, "norsazo_configurations", 0)
                .getStringSet("colourPaletteCollections", new HashSet<>()));
        return Observable.zip(repository.getAllFamilies(), repository.getAllColorsForCollectionIds(collections), (families, colors) -> {
            // Sorting a copy leaves the repository's family list in its own order.
            List<Family> ordered = new ArrayList<>(families);
            Collections.sort(ordered, Comparator.comparingInt(Family::getSequence));
            List<ColorPillar> pillars = new ArrayList<>();
            for (Family family : ordered) {
                List<Color> ofFamily = new ArrayList<>();
                for (Color color : colors) if (family.getFamilyId().equals(color.familyId)) ofFamily.add(color);
                // Families with no palette colour get no pillar, so there can be fewer pillars
                // than families.
                if (ofFamily.isEmpty()) continue;
                // The sort is by ascending sequence, so 3, 1, 2 becomes 1, 2, 3. Equal sequences
                // keep their input order because the sort is stable.
                Collections.sort(ofFamily, Comparator.comparingInt(c -> c.sequence));
                ColorPillar pillar = new ColorPillar();
                pillar.setName(family.getName());
                pillar.setColorList(ofFamily);
                pillars.add(pillar);
            }
            return pillars;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Flattens the pillars from getPillars into a single colour list, keeping pillar order and each
 * pillar's colour order, with the same threading.
 */
package com.norsazo.viewmodels;

import android.app.Application;

import com.norsazo.entity.colors.Color;
import com.norsazo.model.ColorPillar;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** The colour wall's colours: every colour of the market's palette collections, pillar by pillar (as the wall shows them), delivered on the main thread. */
public class ColoursViewModel extends PillarViewModel {
    public ColoursViewModel(Application application) {
        super(application);
    }

    public Observable<List<Color>> observeEvents() {
        return getPillars().map(pillars -> {
            List<Color> colours = new ArrayList<>();
            // Colours whose family is not among the families never entered a pillar, so they are
            // absent here too.
            for (ColorPillar pillar : pillars) colours.addAll(pillar.getColorList());
            return colours;
        });
    }
}

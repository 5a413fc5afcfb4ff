/*
 * Receives one looked-up Color from an RxJava stream and hands it to the idea detail fragment for
 * display, together with the colour uid given at construction.
 */
package com.norsazo.views.fragments.colours;

import com.norsazo.entity.colors.Color;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;

/** Kind 3: an idea's product was opened and its colour looked up; the colour is shown in the visualizer. */
public final class ColourLookupConsumer implements Consumer<Color> {
    public final IdeaDetailFragment fragment;
    public final String colorUid;
    public final int kind;

    public ColourLookupConsumer(IdeaDetailFragment fragment, String colorUid, int kind) {
        this.fragment = fragment;
        this.colorUid = colorUid;
        this.kind = kind;
    }

    @Override
    public void accept(Color colour) {
        // showColorFromList takes a list, so the single emitted colour is wrapped in a one-element
        // list; the uid comes from the constructor, not from the colour.
        List<Color> colours = new ArrayList<>();
        colours.add(colour);
        fragment.showColorFromList(colorUid, colours);
    }
}

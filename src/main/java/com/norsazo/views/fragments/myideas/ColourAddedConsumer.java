/*
 * Picks the colour at the remembered position from a freshly loaded list and opens it.
 */
package com.norsazo.views.fragments.myideas;

import com.norsazo.model.IdeaItem;
import io.reactivex.functions.Consumer;
import java.util.List;

/** Opens the tapped colour of an idea from the idea's current colour list. */
public final class ColourAddedConsumer implements Consumer<List<? extends IdeaItem>> {
    private final IdeaDetailFragment fragment;
    private final int position;

    public ColourAddedConsumer(IdeaDetailFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void accept(List<? extends IdeaItem> colours) {
        // A position past the end is ignored: e.g. position 3 in a list of three does nothing.
        if (position < colours.size()) fragment.openItem(colours.get(position));
    }
}

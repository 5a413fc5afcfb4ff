/*
 * A LiveData observer whose kind selects the screen it serves. Only kind 1 acts: it casts target
 * to ColourOfTheYearFragment and copies each received colour into it.
 */
package app.core.common.base.ui.click;

import androidx.lifecycle.Observer;

import com.norsazo.entity.colors.Color;
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment;

/** Receives a colour's details for a screen; kind picks the screen. */
public final class ColourDetailsObserver implements Observer<Color> {
    public final Object target;
    public final int kind;

    public ColourDetailsObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Color color) {
        // A null emission leaves the fragment's earlier colour, primaryLabel and collectionId in
        // place. Other kinds ignore every emission, including non-null ones.
        if (kind == 1 && color != null) {
            // The banner colour becomes the screen's colour, so saving and sub-collections use it.
            ColourOfTheYearFragment fragment = (ColourOfTheYearFragment) target;
            fragment.colour = color;
            fragment.primaryLabel = color.getPrimaryLabel();
            fragment.collectionId = color.getCollectionId();
        }
    }
}

/*
 * Relays a colour tap from a pillar's list to ColourPillarFragment.onColorClicked when kind is 4,
 * passing the position and the full list unchanged. Other kinds drop the tap, and target is cast
 * only on that path.
 */
package androidx.core.app;

import com.norsazo.adapters.ColourListAdapter;
import com.norsazo.entity.colors.Color;
import com.norsazo.views.fragments.colours.ColourPillarFragment;

import java.util.ArrayList;

/** Shared click relay; kind 4 hands a colour tapped in a pillar's list to its ColourPillarFragment. */
public final class b_2 implements ColourListAdapter.ColourClickListener {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onColourClicked(Color colour, int position, ArrayList<Color> colours) {
        if (kind == 4) {
            ((ColourPillarFragment) target).onColorClicked(colour, position, colours);
        }
    }
}

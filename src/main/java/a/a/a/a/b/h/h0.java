/*
 * Forwards a colour tap, with its position and the whole list, to
 * ColourWallPillarFragment.onColorClicked when kind is 7; every other kind drops the tap. target
 * is cast only on that path, so a kind-7 listener built around another object throws
 * ClassCastException on its first tap.
 */
package a.a.a.a.b.h;

import com.norsazo.adapters.ColorPillarAdapter;
import com.norsazo.entity.colors.Color;
import com.norsazo.views.fragments.colours.ColourWallPillarFragment;

import java.util.ArrayList;

/** An app colour-click dispatcher R8 parked in this package; kind picks the screen. */
public final class h0 implements ColorPillarAdapter.ColorClickListener {
    public final Object target;
    public final int kind;

    public h0(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onColorClicked(Color color, int position, ArrayList<Color> colors) {
        if (kind == 7) ((ColourWallPillarFragment) target).onColorClicked(color, position, colors);
    }
}

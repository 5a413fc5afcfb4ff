/*
 * Opens a ColourPillarFragment for the tapped pillar. It passes the fragment's idea id, name and
 * space, plus the index where that pillar's colours begin when all pillars' colours are laid end
 * to end.
 */
package com.norsazo.adapters;

import android.os.Bundle;
import android.view.View;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColourDetailFragment;
import com.norsazo.views.fragments.colours.ColourPillarFragment;

/** Click on a pillar of the colour detail wall: opens that pillar's colours for the screen's idea. */
public final class ColorPositionClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    /**
     * The source of the pillars and the idea fields; its activity must be a MainActivity for the
     * cast when the new screen is shown.
     */
    public final ColourDetailFragment fragment;

    public ColorPositionClickListener(int position, int kind, ColourDetailFragment fragment) {
        this.position = position;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ColourPillarFragment pillarFragment = new ColourPillarFragment();
        Bundle args = new Bundle();
        int first = 0; // the pillar's first colour in the list of every pillar's colours
        // Sums the colour counts of the pillars before this one. For example, pillars of 5, 8 and
        // 6 colours give position 2 a start of 13.
        for (int i = 0; i < position; i++) first += fragment.pillars.get(i).getColorList().size();
        args.putInt("position", first);
        args.putInt("idea_id", fragment.ideaId);
        args.putString("idea_name", fragment.ideaName);
        args.putString("idea_space", fragment.ideaSpace);
        pillarFragment.setArguments(args);
        ((MainActivity) fragment.getActivity()).showFragment(pillarFragment, "tag_add_color_idea_project");
    }
}

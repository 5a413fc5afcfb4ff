/*
 * Handles a colour tap from InspirationColorsAdapter by opening ColorDetailFragment for that
 * colour's uid and collection in the hosting MainActivity.
 */
package com.norsazo.persistance.repository;

import com.norsazo.adapters.InspirationColorsAdapter;
import com.norsazo.entity.colors.Color;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import com.norsazo.views.fragments.colours.InspirationColorsFragment;
import java.util.ArrayList;

/** Kind 3: a colour tapped in a trend collection opens that colour's detail page. */
public final class InspirationCallback implements InspirationColorsAdapter.ColourClickListener {
    public final InspirationColorsFragment fragment;
    public final int kind;

    public InspirationCallback(InspirationColorsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * requireActivity throws if the fragment is detached, and the cast fails unless the host is
     * MainActivity. The string is the tag under which the detail fragment is shown.
     */
    @Override
    public void onColourClicked(Color colour, int position, ArrayList<Color> colours) {
        ((MainActivity) fragment.requireActivity()).showChildFragment(new ColorDetailFragment(colour.getUid(), colour.getCollectionId()), "tag_color_detail_page_fragment");
    }
}

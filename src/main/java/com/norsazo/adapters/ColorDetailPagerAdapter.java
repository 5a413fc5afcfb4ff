/*
 * A fragment pager for a colour's detail screen that builds a fresh page each time the pager asks:
 * position 0 is a product list, and every other position is a combination tab. Both pages receive
 * the colour and the idea's id, name and space, but under different key names, for example
 * color_key on the first page and color_model on the second.
 */
package com.norsazo.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norsazo.entity.colors.Color;
import com.norsazo.views.fragments.colours.ColorCombinationTabFragment;
import com.norsazo.views.fragments.products.ProductListFragment;

/** Pages of a colour's detail: the products that come in the colour, then (second tab) its tonal, neutral and designer combinations. */
public class ColorDetailPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The number of pages reported to the pager. Every position from 1 up gets a combination tab,
     * so a count above 2 repeats that tab.
     */
    private final int tabCount;
    private final Color color;
    private final int ideaId;
    private final String ideaName;
    private final String ideaSpace;

    public ColorDetailPagerAdapter(FragmentManager fm, int tabCount, Color color, int ideaId, String ideaName, String ideaSpace, boolean skipCollection) {
        // Only the visible page reaches the resumed state; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
        this.color = color;
        this.ideaId = ideaId;
        this.ideaName = ideaName;
        this.ideaSpace = ideaSpace;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        Fragment page;
        if (position == 0) {
            page = new ProductListFragment();
            args.putBoolean("isFromColorDetail", true);
            args.putParcelable("color_key", color);
            args.putInt("idea_id_key", ideaId);
            args.putString("idea_name_key", ideaName);
            args.putString("idea_space_key", ideaSpace);
        } else {
            page = new ColorCombinationTabFragment();
            args.putParcelable("color_model", color);
            args.putInt("idea_id", ideaId);
            args.putString("idea_name", ideaName);
            args.putString("idea_space", ideaSpace);
        }
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}

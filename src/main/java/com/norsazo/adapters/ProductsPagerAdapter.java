/*
 * Serves pages from two parallel public lists, fragments for the page content and titles for the
 * tab labels. The two lists must stay equal in length, or getPageTitle throws
 * IndexOutOfBoundsException.
 */
package com.norsazo.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/** Pages of the products screen; the caller fills fragments and titles in step. */
public class ProductsPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public ProductsPagerAdapter(FragmentManager fm) {
        // Only the page on screen is resumed; the others stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

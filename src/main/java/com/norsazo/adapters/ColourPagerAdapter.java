/*
 * Turns an ordered map of tab titles to fragments into two parallel lists, so page i shows
 * fragments[i] under titles[i]. homeTabs builds the standard four-tab map with titles looked up by
 * text key, and withIdea gives each fragment the same idea arguments.
 */
package com.norsazo.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norsazo.views.fragments.colours.ColourOfTheYearFragment;
import com.norsazo.views.fragments.colours.ColourScannerFragment;
import com.norsazo.views.fragments.colours.ColourWallPillarFragment;
import com.norsazo.views.fragments.colours.MyIdeasColoursFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Tabs of the colour screen: one page per (title, fragment) entry, in insertion order. */
public class ColourPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept parallel to fragments; both lists are filled together, and only in the constructor.
     */
    private final ArrayList<String> titles = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public ColourPagerAdapter(FragmentManager fm, LinkedHashMap<String, Fragment> fragmentAndTabNames) {
        // Only the current page is resumed; neighbouring pages are kept at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        for (Map.Entry<String, Fragment> entry : fragmentAndTabNames.entrySet()) {
            titles.add(entry.getKey());
            fragments.add(entry.getValue());
        }
    }

    /** The home flow's tabs (colour wall, Colour of the Year, colour picker, my colours), each told the idea colours are saved to. */
    public static LinkedHashMap<String, Fragment> homeTabs(Context context, int ideaId, String ideaName, String ideaSpace) {
        // Titles are map keys, so two keys that resolve to the same text, including two missing
        // keys that both give an empty string, collapse into one tab. That tab keeps the first
        // one's place and holds the later fragment.
        LinkedHashMap<String, Fragment> tabs = new LinkedHashMap<>();
        tabs.put(com.google.android.play.core.appupdate.d_2.s(context, "akzo_letscolour_colourpalette_allcolours"), withIdea(new ColourWallPillarFragment(), ideaId, ideaName, ideaSpace));
        tabs.put(com.google.android.play.core.appupdate.d_2.s(context, "key_colour_trends"), withIdea(new ColourOfTheYearFragment(), ideaId, ideaName, ideaSpace));
        tabs.put(com.google.android.play.core.appupdate.d_2.s(context, "scanner_colour_picker_title"), withIdea(new ColourScannerFragment(), ideaId, ideaName, ideaSpace));
        tabs.put(com.google.android.play.core.appupdate.d_2.s(context, "akzo_letscolour_colourpalette_mycolours"), withIdea(new MyIdeasColoursFragment(), ideaId, ideaName, ideaSpace));
        return tabs;
    }

    private static Fragment withIdea(Fragment fragment, int ideaId, String ideaName, String ideaSpace) {
        // Overwrites any arguments the fragment already had.
        Bundle args = new Bundle();
        args.putInt("idea_id", ideaId);
        args.putString("idea_name", ideaName);
        args.putString("idea_space", ideaSpace);
        fragment.setArguments(args);
        return fragment;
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

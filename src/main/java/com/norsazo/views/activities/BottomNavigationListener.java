/*
 * Turns a bottom-bar selection into a tab change, with no launch arguments. It always reports the
 * selection as handled, so the bar marks the item as selected.
 */
package com.norsazo.views.activities;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

/** Bottom bar: item ids are the tab hosts' tab indexes (0 home, 1 products, 2 colours, 3 my ideas, 5 visualize). */
public final class BottomNavigationListener implements NavigationBarView.OnItemSelectedListener {
    private static final int[] TAB_BY_INDEX = {1, 4, 2, 5, 1, 3};
    public final MainActivity activity;

    public BottomNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Item ids must lie between 0 and 5, because they index the table. For example, id 1 reads
        // entry 1, so tab 4 opens.
        activity.navigateToTab(TAB_BY_INDEX[item.getItemId()], null);
        return true;
    }
}

/*
 * Defers a tab switch until the drawer has finished closing. Once registered on the drawer, it
 * waits for the close event and then passes its stored args to the tab host.
 */
package com.norsazo.views.activities;

import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/** Opens the colours tab with the drawer's launch arguments once the drawer has closed, then removes itself. */
public final class DrawerNavigationListener extends DrawerLayout.SimpleDrawerListener {
    public final Bundle args;
    public final DrawerLayout drawerLayout;
    public final MainActivity activity;

    public DrawerNavigationListener(Bundle args, DrawerLayout drawerLayout, MainActivity activity) {
        this.args = args;
        this.drawerLayout = drawerLayout;
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Removing the listener before navigating makes it fire once. A later close of the drawer
        // does not open the tab again.
        drawerLayout.removeDrawerListener(this);
        activity.navigateToTab(2, args);
    }
}

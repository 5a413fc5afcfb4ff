/*
 * Handles clicks by actionType. A value of 0 asks the fragment shown inside the current host to
 * start a project. Any other value closes an open drawer and lets the activity handle drawer
 * navigation.
 */
package com.norsazo.views.activities;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsazo.framework.base.BaseHostFragment;
import com.norsazo.framework.base.ProjectActionListener;

public final class NavigationClickListener implements View.OnClickListener {
    public final int actionType;
    public final MainActivity activity;

    public NavigationClickListener(final MainActivity activity, final int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (actionType) {
            case 0:
                androidx.appcompat.d_2.n("Project Started", "Click", null);
                final BaseHostFragment currentFragment = this.activity.currentFragment;
                // isAdded is checked first because getChildFragmentManager throws while the host
                // is not attached.
                if (currentFragment != null && currentFragment.isAdded()) {
                    final Fragment fragment = currentFragment.getChildFragmentManager()
                            .findFragmentById(currentFragment.binding.fragmentContainer.getId());
                    // Only a child that implements ProjectActionListener reacts; any other child,
                    // or none, makes the click do nothing beyond the d_2.n call.
                    if (fragment instanceof ProjectActionListener) {
                        ((ProjectActionListener) fragment).startProject();
                    }
                }
                break;
            default:
                if (this.activity.binding.drawerLayout.isDrawerOpen(android.view.Gravity.START))
                    this.activity.binding.drawerLayout.closeDrawers();
                this.activity.handleDrawerNavigation();
                break;
        }
    }
}

/*
 * Tab host at index 5 whose content is VisualizerFragment; getIconRes returns 0, so no drawable is
 * supplied. Back presses are handled here: they are passed down the child stack, and at its root
 * the overlay is cleared and the activity is asked to switch tabs.
 */
package com.norsazo.views.fragments.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseHostFragment;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.VisualizerFragment;

public class VisualizeTabFragment extends BaseHostFragment {
    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getTabIndex() {
        return 5;
    }

    @Override
    public String getTitle(MainActivity mainActivity) {
        return com.google.android.play.core.appupdate.d_2.s(mainActivity, "mainmenu_visualizectatitle");
    }

    @Override
    public boolean onBackPressed() {
        // With no activity attached nothing happens, yet true is still returned.
        if (((MainActivity) getActivity()) != null) {
            // Past one child entry, the visible BaseFragment gets the press or else the stack is
            // popped. At the root the activity clears its overlay, marks bottom item 0 and is told
            // to navigateToTab with 1 and null, so the activity must implement BaseHostListener.
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                Fragment fragment = getChildFragmentManager().findFragmentById(binding.fragmentContainer.getId());
                if (fragment == null || !(fragment instanceof BaseFragment)) {
                    getChildFragmentManager().popBackStackImmediate();
                } else {
                    ((BaseFragment) fragment).onBackPressed();
                }
            } else {
                ((MainActivity) getActivity()).clearOverlay();
                ((MainActivity) getActivity()).checkBottomNavItem(0);
                ((BaseHostFragment.BaseHostListener) getActivity()).navigateToTab(1, null);
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.contentFragment = new VisualizerFragment();
    }
}

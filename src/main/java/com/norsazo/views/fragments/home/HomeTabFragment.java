/*
 * Bottom-menu tab host at index 0 whose content is HomeContentFragment. It handles back presses
 * itself, so leaving its first screen closes the activity.
 */
package com.norsazo.views.fragments.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseHostFragment;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.HomeContentFragment;

public class HomeTabFragment extends BaseHostFragment {
    @Override
    public int getIconRes() {
        return R.drawable.bottom_menu_new_home;
    }

    @Override
    public int getTabIndex() {
        return 0;
    }

    @Override
    public String getTitle(MainActivity mainActivity) {
        return com.google.android.play.core.appupdate.d_2.s(mainActivity, "mainmenu_Home");
    }

    @Override
    public boolean onBackPressed() {
        // With more than one child entry, the visible fragment handles back if it is a
        // BaseFragment; otherwise the top entry is popped. At one or zero entries the activity is
        // finished. true is returned in every branch.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            Fragment fragment = getChildFragmentManager().findFragmentById(binding.fragmentContainer.getId());
            if (fragment == null || !(fragment instanceof BaseFragment)) {
                getChildFragmentManager().popBackStackImmediate();
            } else {
                ((BaseFragment) fragment).onBackPressed();
            }
        } else {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.contentFragment = new HomeContentFragment();
    }
}

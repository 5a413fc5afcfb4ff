/*
 * Bottom-menu tab host at index 3 whose content is MyIdeasFragment, created anew in each onCreate.
 * Its title uses the key mainmenu_userspacetitle, and it does not override back handling.
 */
package com.norsazo.views.fragments.home;

import android.os.Bundle;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.BaseHostFragment;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.myideas.MyIdeasFragment;

public class MyIdeasTabFragment extends BaseHostFragment {
    @Override
    public int getIconRes() {
        return R.drawable.bottom_menu_tab_idea;
    }

    @Override
    public int getTabIndex() {
        return 3;
    }

    @Override
    public String getTitle(MainActivity mainActivity) {
        return com.google.android.play.core.appupdate.d_2.s(getContext(), "mainmenu_userspacetitle");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.contentFragment = new MyIdeasFragment();
    }
}

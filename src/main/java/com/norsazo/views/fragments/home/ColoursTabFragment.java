/*
 * Bottom-menu tab host at index 2 whose content is a ColourSelectionFragment, shown with its own
 * icon and title.
 */
package com.norsazo.views.fragments.home;

import app.ui.clicks.BundleBuilder;

import android.os.Bundle;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.BaseHostFragment;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColourSelectionFragment;

public class ColoursTabFragment extends BaseHostFragment {
    @Override
    public int getIconRes() {
        return R.drawable.bottom_menu_color_new;
    }

    @Override
    public int getTabIndex() {
        return 2;
    }

    @Override
    public String getTitle(MainActivity mainActivity) {
        return com.google.android.play.core.appupdate.d_2.s(getContext(), "mainmenu_Colours");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A new content fragment is built in each onCreate, after super.onCreate. Its arguments
        // set FLOW_INITIATOR to home so the colour flow knows where it started.
        this.contentFragment = new ColourSelectionFragment();
        Bundle arguments = BundleBuilder.create("FLOW_INITIATOR", "home");
        this.contentFragment.setArguments(arguments);
    }
}

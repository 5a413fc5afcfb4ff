/*
 * Refreshes the account and orders entries of the navigation drawer each time it opens, writing
 * into views held by the NavigationMenuPresenter passed in. Only the open event does any work;
 * slide, close and state-change events are ignored.
 */
package com.norsazo.views;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.norsazo.utils.AuthRepository;

public final class MainMenuDrawerListener implements DrawerLayout.DrawerListener {
    public final NavigationMenuPresenter menu;

    public MainMenuDrawerListener(NavigationMenuPresenter menu) {
        this.menu = menu;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {}
    @Override
    public void onDrawerOpened(View drawerView) {
        // Account options are shown only when login is enabled
        AuthRepository shopref = AuthRepository.getInstance(drawerView.getContext());
        // When login is disabled nothing here touches the views, so they keep whatever visibility
        // they already had.
        if(shopref.isLoginEnabled()) {
            this.menu.accountTitle.setVisibility(View.VISIBLE);
            this.menu.myAccountItem.setVisibility(View.VISIBLE);
            this.menu.accountTitle.setText(com.google.android.play.core.appupdate.d_2.s(this.menu.activity, "mainmenu_accounttitle"));
            // A stored refresh token counts as signed in, so the item offers the account page;
            // without one it shows the sign-in label.
            if (AuthRepository.getInstance(drawerView.getContext()).getRefreshToken() != null) {
                this.menu.myAccountItem.setText(com.google.android.play.core.appupdate.d_2.s(this.menu.activity, "login_my_account_text"));
            } else {
                this.menu.myAccountItem.setText(com.google.android.play.core.appupdate.d_2.s(this.menu.activity, "account_signinbutton"));
            }
            // Show the orders based on the configuration flag
            if(this.menu.switchUtils.preferences.getBoolean("ecommerceSupported", false)) {
                this.menu.myOrdersItem.setVisibility(View.VISIBLE);
                this.menu.myOrdersItem.setText(com.google.android.play.core.appupdate.d_2.s(this.menu.activity, "login_my_orders_text"));
            }
        }
    }
    @Override
    public void onDrawerClosed(View drawerView) {}
    @Override
    public void onDrawerStateChanged(int newState) {}
}

/*
 * Handles top bar clicks by actionType. A value of 0 opens the shopping cart, and 1 tells the
 * fragment shown in the current host that a project started. Any other value acts as a back press.
 */
package com.norsazo.views.activities;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsazo.framework.base.BaseHostFragment;
import com.norsazo.framework.base.PreviewListener;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;

import app.tasks.dispatch.AnalyticsEvents;

public final class TopBarClickListener implements View.OnClickListener {
    public final int actionType;
    public final MainActivity activity;

    public TopBarClickListener(final MainActivity activity, final int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (actionType) {
            case 0:
                // isBackNavigation is cleared before the cart is shown, and the cart uses the same
                // ecommerce_fragment tag as the cart route in IntentRouteHandler.
                this.activity.isBackNavigation = false;
                AnalyticsEvents.trackEvent("TopNavigationShoppingCart", "TopBar|ShoppingCart");
                this.activity.showFragment(new ShoppingCartFragment(), "ecommerce_fragment");
                break;
            case 1:
                androidx.appcompat.d_2.n("Project Started", "Click", null);
                final BaseHostFragment currentFragment = this.activity.currentFragment;
                // The host must be attached before its child fragment manager is read; otherwise
                // getChildFragmentManager throws.
                if (currentFragment != null && currentFragment.isAdded()) {
                    final Fragment fragment = currentFragment.getChildFragmentManager()
                            .findFragmentById(currentFragment.binding.fragmentContainer.getId());
                    // Only a child that implements PreviewListener is told; otherwise the click
                    // does nothing further.
                    if (fragment instanceof PreviewListener) {
                        ((PreviewListener) fragment).onProjectStarted();
                    }
                }
                break;
            default:
                this.activity.onBackPressed();
        }
    }
}

/*
 * Routes the activity's pending intent to a screen when a message arrives, ignoring the message
 * content. When the intent has data and a host fragment exists, the host is reset and dialogs and
 * the feedback form are cleared. The URI path then picks a fragment, a tab or a permission
 * request, and some routes are gated by boolean flags in the consent helper's preferences. Routing
 * then marks the intent consumed.
 */
package com.norsazo.views.activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norsazo.ar.views.fragments.ColorPickerARFragmentNew;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.AppUtils;
import com.norsazo.views.fragments.InspirationFragment;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.views.fragments.helpcenter.VideoGuideFragment;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;
import com.norsazo.views.fragments.stores.StoreFinderFragment;

public final class IntentRouteHandler extends Handler {
    public final MainActivity activity;

    public IntentRouteHandler(final MainActivity activity, final Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        if (this.activity.pendingIntent == null) {
            return;
        }
        final Uri link = this.activity.pendingIntent.getData();
        // Without a link or a host fragment nothing is done and isIntentConsumed is left
        // unchanged, so the intent stays pending.
        if (link != null && this.activity.currentFragment != null) {
            this.activity.currentFragment.resetNavigation();
            this.activity.binding.drawerLayout.setDrawerLockMode(1);
            DialogRegistry.getInstance().dismissAll();
            if (this.activity.consentHelper.isEnabled()) {
                this.activity.lorroviaUtils.removeForm();
                if (this.activity.lorroviaUtils.formShown) {
                    this.activity.lorroviaUtils.dismissForm();
                }
            }

            // All slashes are removed, not just the leading one: /findstore becomes findstore,
            // while /shop/cart becomes shopcart and matches no route.
            final String path = link.getPath().replace("/", "");
            switch (path) {
                case "colorpicker":
                    this.activity.showFragmentInBase(new ColorPickerARFragmentNew());
                    break;
                case "colorcollections":
                    this.activity.openColourFragment();
                    break;
                case "visualizertool":
                    this.activity.showFragmentInBase(new VisualizerFragment());
                    break;
                case "inspiration":
                    this.activity.showFragmentInBase(new InspirationFragment());
                    break;
                // Both names lead to the store finder, which is shown only when
                // storeLocatorEnabled is true; a missing key counts as false.
                case "findstore":
                case "stores":
                    if (this.activity.consentHelper.preferences.getBoolean("storeLocatorEnabled", false)) {
                        this.activity.showFragmentInBase(new StoreFinderFragment());
                    }
                    break;
                case "videos":
                    if (this.activity.consentHelper.preferences.getBoolean("videoSectionEnabled", false)) {
                        this.activity.showFragmentInBase(new VideoGuideFragment());
                    }
                    break;
                case "colorsensor":
                    this.activity.requestBluetoothPermission();
                    break;
                // myideas and myprojects both go to tab 5 but check different bottom navigation
                // items, 3 and 4.
                case "myideas":
                    this.activity.checkBottomNavItem(3);
                    this.activity.navigateToTab(5, null);
                    break;
                case "products":
                    this.activity.checkBottomNavItem(1);
                    this.activity.navigateToTab(4, null);
                    break;
                case "myprojects":
                    this.activity.checkBottomNavItem(4);
                    this.activity.navigateToTab(5, null);
                    break;
                // The cart needs ecommerceSupported and a non-empty solidusBaseUrl, and it is
                // shown with showFragment under the ecommerce_fragment tag rather than in the
                // base.
                case "cart":
                    if (this.activity.consentHelper.preferences.getBoolean("ecommerceSupported", false)
                            && !AppUtils.isNullOrEmpty(this.activity.appConfigPreferences.preferences.getString("solidusBaseUrl", null))) {
                        this.activity.showFragment(new ShoppingCartFragment(), "ecommerce_fragment");
                    }
                    break;
                case "productdetail":
                    // The pid query parameter becomes the product_key argument of the details
                    // fragment.
                    final Bundle arguments = new Bundle();
                    arguments.putString("product_key", link.getQueryParameter("pid"));
                    final ProductDetailsFragment productDetailsFragment = ProductDetailsFragment.newInstance(arguments);
                    this.activity.showFragmentInBase(productDetailsFragment);
                    break;
                default:
                    break;
            }

            // This flag is set after any path, whether it matched a route or not.
            this.activity.isIntentConsumed = true;
        }
    }
}

package com.norsazo.views.activities;

/** Shows the cart count on the activity's badge (run on the UI thread). */
public final class CartBadgeUpdater implements Runnable {
    public final MainActivity activity;
    public final int count;

    public CartBadgeUpdater(MainActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        activity.updateCartBadge(count);
    }
}

/*
 * Captures the count when it is built and hands it to updateCartBadge when run. A background
 * caller can therefore pass it to the UI thread.
 */
package com.norsazo.views.activities;

/** Sets the cart badge count on the UI thread. */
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

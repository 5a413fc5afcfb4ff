/*
 * Single-method interface, so a Java lambda can implement it.
 */
package com.norsazo.views.fragments.stores.interfaces;

import android.location.Location;

/** Listener a StoreLocationHelper is made with: the user's first location fix. */
public interface StoreCallbacks {
    void onLocationFound(Location fix);
}

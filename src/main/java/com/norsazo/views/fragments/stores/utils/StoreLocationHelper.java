/*
 * Sets up two ways to reach the device's location: a fused location client from Play services, and
 * one Tracker that listens to the platform LocationManager. Tracker is an inner class, so it reads
 * the helper's context, callbacks and location field directly. Every fix it receives overwrites
 * location, and only the first fix, which arrives while location is still null, is passed to
 * callbacks.onLocationFound.
 */
package com.norsazo.views.fragments.stores.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.norsazo.views.fragments.stores.interfaces.StoreCallbacks;

/** Finds the user's location for the store screens: Play services' fused client, else the LocationManager tracker. */
public final class StoreLocationHelper {
    public final Context context;
    public final StoreCallbacks callbacks;
    public final FusedLocationProviderClient locationClient;
    public final Tracker gpsTracker;
    public final Tracker locationTracker;
    public Location location;

    public StoreLocationHelper(Context context, StoreCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
        locationClient = LocationServices.getFusedLocationProviderClient(context);
        // gpsTracker and locationTracker hold the same Tracker, so both names update one location.
        // This line must stay after context is assigned, because the Tracker's locationManager
        // initializer calls context.getSystemService while it is being constructed.
        gpsTracker = locationTracker = new Tracker();
    }

    /** Keeps the last fix the LocationManager hands on; the first one goes to the callbacks. */
    public final class Tracker implements LocationListener {
        public final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        @Override
        public void onLocationChanged(Location fix) {
            // first is true only while no fix has been kept yet, so onLocationFound fires once per
            // helper; later fixes just replace location.
            boolean first = location == null;
            location = fix;
            if (first) callbacks.onLocationFound(fix);
        }
    }
}

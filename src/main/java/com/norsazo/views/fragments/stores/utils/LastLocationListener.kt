/*
 * Success callback for a last-location request. A null result, meaning no fix is known, is
 * dropped; any fix is passed to the helper's locationTracker.onLocationChanged.
 */
package com.norsazo.views.fragments.stores.utils

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener

/** Hands the fused client's last known fix (if any) to the helper's tracker. */
class LastLocationListener(private val helper: StoreLocationHelper) : OnSuccessListener<Location?> {
    override fun onSuccess(fix: Location?) {
        if (fix != null) helper.locationTracker.onLocationChanged(fix)
    }
}

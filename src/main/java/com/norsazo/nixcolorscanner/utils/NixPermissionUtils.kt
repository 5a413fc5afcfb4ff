/*
 * Holds one static state integer that launchPermission, launchMode and ScanState.mode all read and
 * write. It also works out which runtime permissions the sensor needs.
 */
package com.norsazo.nixcolorscanner.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** Bluetooth/location permissions of the colour sensor, and the shared scan state (1 connect, 2 scan, 3 scanned, 4 disconnected). */
object NixPermissionUtils {
    @JvmField
    var state = 0

    var launchPermission: Int
        get() = state
        set(value) {
            state = value
        }

    var launchMode: Int
        get() = state
        set(value) {
            state = value
        }

    @JvmStatic
    fun permissions() = getRequiredPermissions()

    @JvmStatic
    fun getPermissions() = getRequiredPermissions()

    /**
     * API 31 and up need the Bluetooth scan and connect permissions; older releases need fine
     * location to scan for Bluetooth devices.
     */
    @JvmStatic
    fun getRequiredPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= 31) arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * False for a null context; true only when every required permission is granted.
     */
    @JvmStatic
    fun hasPermissions(context: Context?): Boolean = context != null &&
        getRequiredPermissions().all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}

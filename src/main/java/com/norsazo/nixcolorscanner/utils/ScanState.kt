/*
 * Another view of NixPermissionUtils.state: setting mode also changes launchPermission and
 * launchMode.
 */
package com.norsazo.nixcolorscanner.utils

/** The sensor screens' launch mode, kept in [NixPermissionUtils.state]. */
object ScanState {
    var mode: Int
        get() = NixPermissionUtils.state
        set(value) {
            NixPermissionUtils.state = value
        }
}

/*
 * Gives NixColorScanFragment a second name; no new type exists.
 */
package com.norsazo.nixcolorscanner

typealias DeviceConnectFragment = NixColorScanFragment

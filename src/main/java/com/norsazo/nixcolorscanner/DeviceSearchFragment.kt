/*
 * Gives NixDevicesFragment a second name; no new type exists.
 */
package com.norsazo.nixcolorscanner

typealias DeviceSearchFragment = NixDevicesFragment

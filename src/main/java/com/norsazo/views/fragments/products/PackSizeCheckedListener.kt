/*
 * Makes PackSizeCheckedListener another name for CanSizeCheckedListener; no new type is created.
 */
package com.norsazo.views.fragments.products

typealias PackSizeCheckedListener = CanSizeCheckedListener

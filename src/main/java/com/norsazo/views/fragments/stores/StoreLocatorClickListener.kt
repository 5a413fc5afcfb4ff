/*
 * Both names are aliases rather than new classes, so they behave exactly as the finder's
 * listeners.
 */
package com.norsazo.views.fragments.stores

/** The locator's permission-dialog buttons are the finder's. */
typealias StoreLocatorClickListener = PositiveClickListener
typealias StoreLocatorDismissListener = NegativeClickListener

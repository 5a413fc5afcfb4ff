/*
 * Implementers need only onListUpdated, since onStoresLoaded forwards its list there by default.
 */
package com.norsazo.views.fragments.stores.interfaces

/** Told when the list of stores changes. */
interface StoreListListener {
    fun onListUpdated(v: List<Any?>)
    fun onStoresLoaded(stores: List<Any?>) = onListUpdated(stores)
}

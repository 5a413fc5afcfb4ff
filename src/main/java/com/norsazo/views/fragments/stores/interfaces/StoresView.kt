/*
 * Takes a list of any element type; implementers decide what they accept.
 */
package com.norsazo.views.fragments.stores.interfaces

/** A screen that lists the stores it is handed. */
interface StoresView {
    fun showStores(stores: List<*>)
}

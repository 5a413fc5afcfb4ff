/*
 * StoresLoadedListener is a type alias, so either name refers to this one interface.
 */
package com.norsazo.views.fragments.stores.interfaces

/** Handed the stores once they are loaded. */
interface StoresCallback {
    fun onStoresLoaded(t: List<Any?>)
}

/** The same callback under the name the store map handler uses. */
typealias StoresLoadedListener = StoresCallback

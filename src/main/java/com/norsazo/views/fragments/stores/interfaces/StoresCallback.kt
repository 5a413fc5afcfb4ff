package com.norsazo.views.fragments.stores.interfaces

/** Handed the stores once they are loaded. */
interface StoresCallback {
    fun onStoresLoaded(t: List<Any?>)
}

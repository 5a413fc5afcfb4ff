/*
 * stores reads and writes StoreMapFragment.storeList. renderStores unhides the map container and
 * redraws the markers; if the map is not ready yet, drawing waits for onMapReady.
 */
package com.norsazo.views.fragments.stores

/** The finder's map child: the store map, handed its stores under the name `stores`. */
class StoreListMapFragment : StoreMapFragment() {
    var stores: List<Any?>
        get() = storeList
        set(v) { storeList = v }

    fun renderStores() {
        resultsView.visibility = android.view.View.VISIBLE
        showStoreMarkers(this)
    }
}

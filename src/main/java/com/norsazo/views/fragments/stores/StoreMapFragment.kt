/*
 * Hosts a SupportMapFragment in a generated-id container and, once the map is ready, draws one
 * marker per Store in storeList. showStoreMarkers is the single drawing path, used from onMapReady
 * and by subclasses after storeList changes. focusStore moves the camera to one store.
 */
package com.norsazo.views.fragments.stores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.norsazo.entity.stores.Store

/** The stores on a map, a marker each; the map stays hidden until stores are shown. */
open class StoreMapFragment : BaseStoreFragment(), OnMapReadyCallback {
    @JvmField var storeList: List<Any?> = emptyList()
    lateinit var resultsView: View
    var map: GoogleMap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A generated id is needed because the child transaction below places the map by container
        // id.
        resultsView = FrameLayout(inflater.context).apply { id = View.generateViewId(); visibility = View.GONE }
        return resultsView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = SupportMapFragment.newInstance()
        // commitNow attaches the map fragment at once, before getMapAsync is called on it.
        childFragmentManager.beginTransaction().replace(view.id, mapFragment).commitNow()
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        showStoreMarkers(this)
    }

    companion object {
        @JvmStatic fun showStoreMarkers(f: StoreMapFragment) {
            // Nothing is drawn until onMapReady sets map; old markers are cleared first so that
            // redraws don't stack.
            val map = f.map ?: return
            map.clear()
            // Entries that are not Store objects are skipped.
            for (s in f.storeList) if (s is Store) map.addMarker(MarkerOptions().position(LatLng(s.latitude, s.longitude)).title(s.companyName).snippet(s.address))
        }

        @JvmStatic fun focusStore(f: StoreMapFragment, store: Any?) {
            // Zooms to level 14 on the store; non-Store values and a map that is not yet ready are
            // ignored.
            if (store is Store) f.map?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(store.latitude, store.longitude), 14f))
        }
    }
}

/*
 * Builds a vertical list in onCreateView and fills it only when showStores is called, with the
 * stores field set beforehand.
 */
package com.norsazo.views.fragments.stores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsazo.views.fragments.stores.adapters.StoreInfoAdapter

/** The stores as a list of store cards. */
class StoreListFragment : BaseStoreFragment() {
    var stores: List<Any?> = emptyList()
    private var list: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context); list = this }

    /**
     * Before the view exists, list is null and nothing happens; a new adapter is made on every
     * call.
     */
    fun showStores() {
        list?.adapter = StoreInfoAdapter(stores, requireActivity())
    }
}

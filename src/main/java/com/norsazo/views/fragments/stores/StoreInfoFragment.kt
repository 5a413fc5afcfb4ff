/*
 * Shows a horizontal list of store cards and replaces its adapter each time stores are published
 * on RxBus.storesSubject. Because that is a publish subject, only lists published after the view
 * is created arrive.
 */
package com.norsazo.views.fragments.stores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsazo.views.fragments.stores.adapters.StoreInfoAdapter
import com.norsazo.views.fragments.stores.utils.RxBus
import io.reactivex.disposables.Disposable

/** The finder's info child: cards of the stores last published on the bus (those drawn on the map). */
class StoreInfoFragment : BaseStoreFragment() {
    private var subscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context, RecyclerView.HORIZONTAL, false) }
        // Each emission must be a List, or the cast throws inside the subscriber.
        subscription = RxBus.getInstance().storesSubject.subscribe { stores -> list.adapter = StoreInfoAdapter(stores as List<*>, requireActivity()) }
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed with the view, so a re-created view starts its own subscription and the old
        // list is no longer updated.
        subscription?.dispose()
    }
}

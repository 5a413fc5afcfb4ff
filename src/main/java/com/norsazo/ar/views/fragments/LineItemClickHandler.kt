/*
 * Routes callbacks from RxJava streams, Play services tasks, activity results, dialogs, adapters
 * and store loading to the screen or helper held in target, choosing the branch from the integer
 * type fixed at construction. Each interface method switches on type on its own, so one number can
 * mean different work in different methods: 7 forwards a task success in onSuccess but fills the
 * video guide list in accept. onStoresLoaded, the two-argument apply and onCancel ignore type and
 * just cast target. Every branch casts target and the incoming value unchecked, so the pair must
 * match what the branch expects or a ClassCastException is thrown when it fires.
 */
@file:Suppress("UNCHECKED_CAST")

package com.norsazo.ar.views.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.fragment.app.Fragment
import androidx.room.i_2
import com.norsazo.adapters.VideoGuideAdapter
import com.norsazo.adapters.OrderItemsAdapter
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.datamigrators.DataMigratorCallbacks
import com.norsazo.datamigrators.DataMigratorFunctions
import com.norsazo.datamigrators.MarketDataProcessor
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.entity.myidea.MyIdeaProduct
import com.norsazo.model.ProjectItem
import com.norsazo.model.shoppingcart.cartdetails.CartDetailsFunctions
import com.norsazo.persistance.repository.ProductRepository
import com.norsazo.utils.AppUtils
import com.norsazo.utils.DialogUtils
import com.norsazo.utils.IdeaDataHelper
import com.norsazo.viewmodels.fragmentviewmodel.HomeViewModel
import com.norsazo.views.MoreOptionsBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.HomeFragment
import com.norsazo.views.fragments.VisualizerFragment
import com.norsazo.views.fragments.helpcenter.VideoGuideFragment
import com.norsazo.views.fragments.products.ProductColorsFragment
import com.norsazo.views.fragments.products.ProductFilterFragment
import com.norsazo.views.fragments.products.ProductListFragment
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment
import com.norsazo.views.fragments.stores.StoreListFragment
import com.norsazo.views.fragments.stores.StoreLocatorClickListener
import com.norsazo.views.fragments.stores.StoreLocatorDismissListener
import com.norsazo.views.fragments.stores.StoreFinderFragment
import com.norsazo.views.fragments.stores.StoreMapFragment
import com.norsazo.views.fragments.stores.StoreResultHandler
import com.norsazo.views.fragments.stores.interfaces.StoresLoadedListener
import com.norsazo.views.fragments.stores.utils.LastLocationListener
import com.norsazo.views.fragments.stores.utils.RxBus
import com.norsazo.entity.brands.Products
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorResultFragment
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.stream.Collectors
import org.json.JSONArray
import org.json.JSONObject
import app.tasks.text.MessageBuilder
import app.ui.clicks.BundleBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

/**
 * Shared callback for many sources; [type] selects the handler and [target] is the object it acts on.
 */
class LineItemClickHandler(@JvmField val target: Any?, @JvmField val type: Int) :
    io.reactivex.functions.Consumer<Any?>,
    io.reactivex.functions.Function<Any?, Any?>,
    io.reactivex.functions.BiFunction<Any?, Any?, Any?>,
    DialogUtils.DialogCallback,
    OrderItemsAdapter.OrderItemsListener,
    StoresLoadedListener,
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    androidx.activity.result.ActivityResultCallback<Any?> {

    /**
     * Only type 7 reacts. Here target is another handler whose own target must be a
     * StoreFinderFragment, and a successful task is passed on as true, which starts the location
     * lookup in onLocationEnabled. Other types ignore the result.
     */
    override fun onSuccess(result: Any?) {
        when (type) {
            7 -> {
                val handler = target as LineItemClickHandler?
                handler?.onLocationEnabled(true)
                return
            }
        }
    }

    /**
     * Consumer branch, called with each emitted item, or with a Throwable for error consumers such
     * as type 10. Types 0, 1, 2 and 13 hand the value straight to a static helper on the target's
     * class, and the rest update the target's views or navigate. Type 8 and any other unlisted
     * type fall to the no-op else.
     */
    override fun accept(value: Any?) {
        when (type) {
            0 -> {
                CameraFragment.onListLoaded(target as CameraFragment, value as List<Any?>)
            }
            1 -> {
                ColorPickerARFragmentNew.onColorsLoaded(target as ColorPickerARFragmentNew, value as List<Any?>)
            }
            2 -> {
                MarketDataProcessor.onLoadSubscribed(
                    target as MarketDataProcessor.MarketDataLoadListener,
                    value as Disposable
                )
            }
            3 -> {
                val context = target as IdeaDataHelper.IdeaListener
                context.onFailure()
            }
            // Logs the new project as a select_content event keyed by its idea id, then picks a
            // path. With an item type whose typeId is zero or more, the sheet's subscriptions are
            // disposed and the name goes to its save listener. With no item type it opens the
            // idea. A negative typeId does neither.
            4 -> {
                val context = target as NewProjectBottomSheet
                val name = value as MyIdeaName
                val bundle = Bundle()
                bundle.putString("item_id", name.ideaId.toString())
                bundle.putString("content_type", "project_create")
                AnalyticsTracker.getInstance().logEvent(bundle, "select_content")
                val projectType: ProjectItem.Type? = context.itemType
                if (projectType != null) {
                    if (projectType.typeId >= 0) {
                        context.disposables.dispose()
                        context.saveListener.onItemSaveReturn(name)
                    }
                } else {
                    context.navigateToIdea(name)
                }
            }
            5 -> {
                val context = target as MoreOptionsBottomSheet
                val pro = value as MyIdeaProduct
                AnalyticsTracker.trackValue("delete_idea_asset_triggered_from", "idea_detail")
                context.deleteAsset(pro.spaceId, pro.assetId, false)
            }
            // Clearing first means ideas missing from the new list disappear instead of lingering.
            // Collectors.toMap throws IllegalStateException when two items yield the same key, so
            // keys must be unique within the list.
            6 -> {
                val context = target as HomeFragment
                val pros = value as List<Any?>
                context.ideasMap.clear()
                context.ideasMap.putAll(
                    pros.stream()
                        .collect(Collectors.toMap(CartDetailsFunctions(1), DataMigratorFunctions(1))) as Map<Nothing, Nothing>
                )
                context.populateAdapter()
            }
            // A list that AppUtils reports empty leaves the previous adapter in place. Otherwise a
            // new adapter replaces it, and its click callback gets the fragment and the same list.
            7 -> {
                val context = target as VideoGuideFragment
                val pros = value as List<Any?>
                if (!AppUtils.isCollectionEmpty(pros)) {
                    val adapter = VideoGuideAdapter(pros, DataMigratorCallbacks(2, context, pros))
                    context.binding.videoGuideList.adapter = adapter
                }
            }
            // Only a non-blank string moves on: "42" passes, while "   " trims to empty and is
            // dropped. The calculator must already have arguments, or the !! throws. That same
            // Bundle receives the area and becomes the result fragment's arguments, so both
            // fragments share it. The analytics item id appends m², so "42" logs "42m²". Request
            // code 100 links the result screen back to the calculator.
            9 -> {
                val context: Fragment = target as PaintCalculatorFragment
                val s = value as String?
                if (s != null && s.trim { it <= ' ' }.isNotEmpty()) {
                    val fragment: Fragment = PaintCalculatorResultFragment()
                    val arguments = context.arguments
                    arguments!!.putString("Total Area", s)
                    val bundle = BundleBuilder.bundleOf(
                        "item_id", s + "m\u00b2", "content_type",
                        "Calculator|Calculate"
                    )
                    AnalyticsTracker.getInstance().logEvent(bundle, "calculating_data_from_paint_calculator")
                    fragment.arguments = arguments
                    fragment.setTargetFragment(context, 100)
                    (context.activity as MainActivity)
                        .navigateTo(fragment, PaintCalculatorResultFragment::class.java.name)
                }
            }
            10 -> {
                val context = target as PaintCalculatorResultFragment
                val e = value as Throwable
                context.onCalculationError(e)
            }
            // The pair carries the selected colour position and the colour list. The progress view
            // is hidden in every case, but the visualizer opens only when the position is not -1
            // and the list is present. The list must really be an ArrayList of Parcelables for
            // putParcelableArrayList. The more-colour and recent-colour flags are both set false.
            11 -> {
                val context = target as ProductColorsFragment
                val pair = value as Pair<*, *>
                val first = pair.first as Int
                val second = pair.second as List<*>?
                context.binding.progressLayout.progressView.visibility = View.GONE
                if (first != -1 && second != null) {
                    val fragment: Fragment = VisualizerFragment()
                    val bundle = Bundle()
                    bundle.putInt("selectedPosition", first)
                    bundle.putParcelableArrayList("colorList", second as ArrayList<Parcelable>)
                    bundle.putInt("idea_id_key", context.ideaId)
                    bundle.putString("idea_name_key", context.ideaName)
                    bundle.putString("idea_space_key", context.ideaSpace)
                    bundle.putString("collectionId", context.collectionId)
                    bundle.putBoolean("IsMoreColorButtonEnabled", false)
                    bundle.putBoolean("IsRecentColorButtonEnabled", false)
                    fragment.arguments = bundle
                    (context.activity as MainActivity).showFragment(fragment)
                }
            }
            // The "both" entry is removed from the incoming list itself, so the caller's list
            // changes too. MutableList.remove drops only the first occurrence.
            12 -> {
                val context = target as ProductFilterFragment
                val mutableList = value as MutableList<Any?>
                mutableList.remove("both")
                context.updateFilterParams("location", mutableList as List<String>)
            }
            13 -> {
                ProductListFragment.updateProducts(target as ProductListFragment, value as List<Products>)
            }
            14 -> {
                val context = target as ShoppingCartFragment
                context.binding.loadingLayout.progressView.visibility = View.VISIBLE
            }
            // Ignores the value and only shows the cart's loading overlay.
            15 -> {
                val context = target as StoreListFragment
                context.stores = value as List<Any?>
                context.showStores()
            }
            else -> {
                // Nothing to do for this value.
            }
        }
    }

    /**
     * Function branch used inside Rx chains. Type 0 delegates to the market data processor. Type 3
     * maps a product list to a new Observable: a non-empty list zips the view model's product load
     * with a second source, subscribing on the io scheduler and delivering on the main thread. An
     * empty list short-circuits to one empty ArrayList, so downstream still receives a value.
     * Unlisted types return null.
     */
    override fun apply(value: Any?): Any? = when (type) {
        0 -> {
            MarketDataProcessor.processMarketData(target as MarketDataProcessor, value as Boolean?)
        }
        3 -> {
            val viewModel = target as HomeViewModel
            val products = value as List<Any?>
            if (products.size > 0) {
                io.reactivex.Observable.zip(viewModel.loadProducts(products), i_2(1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            } else {
                io.reactivex.Observable.just(ArrayList<Any?>())
            }
        }
        else -> null
    }

    /**
     * Only type 10 acts. Target is a Kotlin lambda, the ActivityResult is passed to it unchanged,
     * and its return value is dropped.
     */
    override fun onActivityResult(result: Any?) {
        when (type) {
            10 -> {
                val callback = target as kotlin.jvm.functions.Function1<Any?, Any?>
                val activityResult = result as androidx.activity.result.ActivityResult
                callback.invoke(activityResult)
            }
        }
    }



    /**
     * Order matters. The list is stored on the map fragment before the RxBus subject publishes it
     * and before markers are drawn, so code reading fragment.storeList already sees the new
     * stores. Only then is the results panel shown and focus moved to the first store.
     */
    override fun onStoresLoaded(t: List<Any?>) {
        val handler = target as StoreResultHandler
        handler.fragment.storeList = t
        RxBus.getInstance().storesSubject.onNext(t)
        StoreMapFragment.showStoreMarkers(handler.fragment)
        handler.fragment.resultsView.visibility = View.VISIBLE
        val fragment = handler.fragment
        StoreMapFragment.focusStore(fragment, fragment.storeList[0])
    }

    /**
     * When true, the fused client's last location is used if Play services reports status 0, which
     * is ConnectionResult.SUCCESS. Otherwise the platform LocationManager is tried: first the best
     * provider's last fix, then the network provider's. If neither has one, continuous updates are
     * requested from the best provider. When false, a permission explanation dialog is shown
     * instead.
     */
    fun onLocationEnabled(bool: Boolean) {
        // the store locator is the finder (StoreLocatorFragment is its other name; the drawer opens StoreFinderFragment)
        val fragment = target as StoreFinderFragment
        if (bool) {
            val locationHelper = fragment.locationHelper
            val context: Context = locationHelper.context
            if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
                val client = locationHelper.locationClient
                client.lastLocation.addOnSuccessListener(LastLocationListener(locationHelper))
            } else {
                val tracker = locationHelper.locationTracker
                val criteria = Criteria()
                val bestProvider = tracker.locationManager.getBestProvider(criteria, false)
                // A null or empty provider name means no provider is usable, so nothing is
                // requested and the tracker gets no location.
                if (bestProvider != null && bestProvider != "") {
                    val lastKnownLocation: Location? = tracker.locationManager.getLastKnownLocation(bestProvider)
                    if (lastKnownLocation != null) {
                        tracker.onLocationChanged(lastKnownLocation)
                    } else {
                        val networkLocation: Location? = tracker.locationManager.getLastKnownLocation("network")
                        if (networkLocation != null) {
                            tracker.onLocationChanged(networkLocation)
                        } else {
                            // Zero minimum time and zero minimum distance ask for every update the
                            // provider produces, delivered to the tracker as the listener.
                            tracker.locationManager.requestLocationUpdates(bestProvider, 0L, 0.0f, tracker)
                        }
                    }
                }
            }
        } else {
            // The dialog needs an attached activity, so a detached fragment skips it. Both buttons
            // are wired after show, each to a store locator listener built with code 1.
            if (fragment.activity != null) {
                fragment.permissionDialog.show(
                    fragment.activity,
                    com.google.android.play.core.appupdate.d_2.s(
                        fragment.context,
                        "akzo_storelocator_device_location_permission_msg"
                    )
                )
                fragment.permissionDialog.positiveButton.setOnClickListener(StoreLocatorClickListener(fragment, 1))
                fragment.permissionDialog.negativeButton.setOnClickListener(StoreLocatorDismissListener(fragment, 1))
            }
        }
    }




    /**
     * BiFunction branch that ignores type and hands both lists to the repository's merge, with the
     * repository taken from target.
     */
    override fun apply(t: Any?, t2: Any?): Any? {
        return ProductRepository.mergeProducts(target as ProductRepository, t as List<Any?>, t2 as List<Any?>)
    }

    /**
     * The dialog's cancel ignores type and acts as a back press on the target activity.
     */
    override fun onCancel() {
        (target as Activity).onBackPressed()
    }
}

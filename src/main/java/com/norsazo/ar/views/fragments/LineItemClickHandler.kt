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
import com.norsazo.adapters.HelpTopicAdapter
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
import com.norsazo.persistance.repository.RepositoryActions
import com.norsazo.utils.AppUtils
import com.norsazo.utils.DialogUtils
import com.norsazo.utils.IdeaDataHelper
import com.norsazo.utils.TaskCallbacks
import com.norsazo.viewmodels.fragmentviewmodel.ProductsViewModel
import com.norsazo.viewmodels.fragmentviewmodel.ViewModelCallbacks
import com.norsazo.views.IdeaDetailView
import com.norsazo.views.IdeaSaveView
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.CartItemsFragment
import com.norsazo.views.fragments.VisualizerFragment
import com.norsazo.views.fragments.helpcenter.HelpCenterFragment
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorResultFragment
import com.norsazo.views.fragments.products.ProductColorsFragment
import com.norsazo.views.fragments.products.ProductFilterFragment
import com.norsazo.views.fragments.products.ProductListFragment
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment
import com.norsazo.views.fragments.stores.StoreListFragment
import com.norsazo.views.fragments.stores.StoreLocatorClickListener
import com.norsazo.views.fragments.stores.StoreLocatorDismissListener
import com.norsazo.views.fragments.stores.StoreLocatorFragment
import com.norsazo.views.fragments.stores.StoreMapFragment
import com.norsazo.views.fragments.stores.StoreResultHandler
import com.norsazo.views.fragments.stores.interfaces.StoresLoadedListener
import com.norsazo.views.fragments.stores.utils.LastLocationListener
import com.norsazo.views.fragments.stores.utils.RxBus
import com.google.android.gms.tasks.g
import com.lorrovia.sdk.ubform.screenshot.UbScreenshotActivity
import com.lorrovia.sdk.ubform.screenshot.annotation.d_2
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
    io.reactivex.functions.c_2<Any?>,
    io.reactivex.functions.e<Any?, Any?>,
    io.reactivex.functions.b_2<Any?, Any?, Any?>,
    DialogUtils.DialogCallback,
    OrderItemsAdapter.OrderItemsListener,
    StoresLoadedListener,
    g<Any?>,
    com.facebook.internal.l.a_2,
    com.facebook.appevents.internal.h_2.a_2,
    androidx.activity.result.b_2<Any?>,
    com.google.android.datatransport.runtime.synchronization.a_2.a_3<Any?>,
    com.google.android.gms.tasks.c_2<Any?, Any?>,
    com.google.firebase.inappmessaging.internal.g0.b_2 {

    override fun a(result: Any?) {
        when (type) {
            // Type 7 forwards to another handler as a granted location permission.
            7 -> {
                val handler = target as LineItemClickHandler?
                handler?.onLocationPermissionResult(true)
                return
            }
            else -> {
                // This runs a single-shot success. Swapping in DISPOSED atomically makes sure only
                // the first of success, error or dispose reaches downstream.
                val observer = target as io.reactivex.internal.operators.maybe.c_2.a_2
                val current = observer.get()
                val disposed = io.reactivex.internal.disposables.b_2.DISPOSED
                // This read skips the atomic swap when the observer is already disposed.
                if (current !== disposed) {
                    val previous = observer.getAndSet(disposed) as Disposable?
                    if (previous !== disposed) {
                        try {
                            if (result == null) {
                                // A null result is turned into onError, because downstream must
                                // never receive a null success value.
                                observer.a.onError(NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."))
                            } else {
                                observer.a.a(result)
                            }
                        } finally {
                            // The disposable found before the swap is released even if the
                            // downstream callback throws.
                            previous?.dispose()
                        }
                    }
                }
                observer.a()
                return
            }
        }
    }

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
            4 -> {
                val context = target as IdeaSaveView
                val name = value as MyIdeaName
                val bundle = Bundle()
                bundle.putString("item_id", name.ideaId.toString())
                bundle.putString("content_type", "project_create")
                AnalyticsTracker.getInstance().logEvent(bundle, "select_content")
                val projectType: ProjectItem.Type? = context.projectType
                if (projectType != null) {
                    // A negative typeId does nothing at all. Only typeId 0 and above disposes the
                    // pending work and reports the saved name.
                    if (projectType.typeId >= 0) {
                        context.disposable.dispose()
                        context.itemSaveListener.onItemSaveReturn(name)
                    }
                } else {
                    context.onIdeaCreated(name)
                }
            }
            5 -> {
                val context = target as IdeaDetailView
                val pro = value as MyIdeaProduct
                AnalyticsTracker.trackValue("delete_idea_asset_triggered_from", "idea_detail")
                context.deleteAsset(pro.spaceId, pro.assetId, false)
            }
            6 -> {
                val context = target as CartItemsFragment
                val pros = value as List<Any?>
                // The map is cleared first so entries from an earlier load do not stay behind.
                // Collectors.toMap throws IllegalStateException on duplicate keys.
                context.itemMap.clear()
                context.itemMap.putAll(
                    pros.stream()
                        .collect(Collectors.toMap(CartDetailsFunctions(1), DataMigratorFunctions(1))) as Map<Nothing, Nothing>
                )
                context.refreshItems()
            }
            7 -> {
                val context = target as HelpCenterFragment
                val pros = value as List<Any?>
                // An empty or missing list leaves the current adapter in place.
                if (!AppUtils.isCollectionEmpty(pros)) {
                    val adapter = HelpTopicAdapter(pros, DataMigratorCallbacks(2, context, pros))
                    context.binding.recyclerView.adapter = adapter
                }
            }
            9 -> {
                val context: Fragment = target as PaintCalculatorFragment
                val s = value as String?
                if (s != null && s.trim { it <= ' ' }.isNotEmpty()) {
                    val fragment: Fragment = PaintCalculatorResultFragment()
                    val arguments = context.arguments
                    arguments!!.putString("Total Area", s)
                    // item_id carries the area with its unit. For example, "12.5" becomes
                    // "12.5m²".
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
            11 -> {
                val context = target as ProductColorsFragment
                val pair = value as Pair<*, *>
                val first = pair.first as Int
                val second = pair.second as List<*>?
                context.binding.progressLayout.progressView.visibility = View.GONE
                // A position of -1 means no selection, and then no visualizer is opened.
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
            12 -> {
                val context = target as ProductFilterFragment
                val mutableList = value as MutableList<Any?>
                // Only the first "both" entry is removed before the filter is applied.
                mutableList.remove("both")
                context.updateFilter("location", mutableList)
            }
            13 -> {
                ProductListFragment.onProductsLoaded(target as ProductListFragment, value as List<Any?>)
            }
            14 -> {
                val context = target as ShoppingCartFragment
                // This only shows the loading view. Nothing here hides it again.
                context.binding.loadingLayout.progressView.visibility = View.VISIBLE
            }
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

    override fun apply(value: Any?): Any? = when (type) {
        0 -> {
            MarketDataProcessor.processMarketData(target as MarketDataProcessor, value as Boolean?)
        }
        3 -> {
            val viewModel = target as ProductsViewModel
            val products = value as List<Any?>
            // An empty list yields an empty result at once and does not call loadProducts.
            if (products.size > 0) {
                io.reactivex.m.r(viewModel.loadProducts(products), i_2(1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            } else {
                io.reactivex.m.f(ArrayList<Any?>())
            }
        }
        else -> {
            val w = target as com.google.firebase.inappmessaging.internal.p0
            val cs = value as com.google.firebase.inappmessaging.internal.n0
            val action = RepositoryActions(3, w.a, cs)
            val completable = io.reactivex.internal.operators.completable.e(action)
            val onComplete = com.google.firebase.inappmessaging.internal.o0(w, cs)
            val emptyConsumer = Functions.emptyConsumer<Any>()
            completable.doOnSubscribe(emptyConsumer).doOnError(emptyConsumer).doOnComplete(onComplete)
        }
    }

    override fun b(result: Any?) {
        when (type) {
            10 -> {
                val callback = target as kotlin.jvm.functions.l<Any?, Any?>
                val activityResult = result as androidx.activity.result.a_2
                callback.invoke(activityResult)
            }
            else -> {
                val activity = target as UbScreenshotActivity
                val obj = result as androidx.activity.result.a_2
                // A content URI from the returned Intent is preferred and tagged 2. With no data
                // string, the file held in activity.s is used and tagged 1.
                if (obj.a_5 == Activity.RESULT_OK) {
                    val data: Intent? = obj.b
                    if (data != null) {
                        val dataString = data.dataString
                        if (dataString != null) {
                            val uri = Uri.parse(dataString)
                            activity.y(d_2.a_2.a(uri, 2))
                            return
                        }
                    }
                    val file = activity.s.value as File?
                    if (file != null) {
                        val uri = Uri.fromFile(file)
                        activity.y(d_2.a_2.a(uri, 1))
                    }
                } else {
                    activity.finish()
                }
            }
        }
    }

    /**
     * Reads a weights file, renames its tensors and builds a model. Only when the model builds is
     * each rule file in target either fetched or passed on straight away.
     */
    override fun d(file: File) {
        val slaves = target as List<*>
        // Weights file: little-endian 4-byte header length, a JSON map of tensor shapes, then float data per sorted key.
        val weights = run modelAsset@{
            if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ml.e::class.java)) {
                return@modelAsset null
            }
            try {
                val ins: InputStream = FileInputStream(file)
                val bufferSize = ins.available()
                val din = DataInputStream(ins)
                val bytes = ByteArray(bufferSize)
                din.readFully(bytes)
                din.close()
                // At least four bytes are needed for the header length. A shorter file gives null
                // instead of a buffer underflow.
                if (bufferSize < 4) {
                    return@modelAsset null
                }
                val headerBuffer = ByteBuffer.wrap(bytes, 0, 4)
                headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
                val jsonLength = headerBuffer.getInt()
                // Tensor data starts right after the JSON header. For example, a header length of
                // 20 puts the JSON in bytes 4 to 23 and the first tensor at byte 24.
                var cur = jsonLength + 4
                // A header length that runs past the end of the file gives null rather than
                // reading out of bounds.
                if (bufferSize < cur) {
                    return@modelAsset null
                }
                val header = JSONObject(String(bytes, 4, jsonLength, kotlin.text.a_2.a))
                val names: JSONArray = header.names()
                val keysCount = names.length()
                val keys = arrayOfNulls<String>(keysCount)
                for (index in 0 until keysCount) {
                    keys[index] = names.getString(index)
                }
                // Tensor data is stored in sorted key order, but JSONObject.names() gives no set
                // order. Sorting is needed so each key reads its own slice.
                if (keysCount > 1) {
                    Arrays.sort(keys)
                }
                val weight = HashMap<String, com.facebook.appevents.ml.a_2>()
                for (key in keys) {
                    if (key == null) {
                        continue
                    }
                    val tensorShape = header.getJSONArray(key)
                    val shapeLength = tensorShape.length()
                    val tensorIdxs = IntArray(shapeLength)
                    // The element count is the product of the dimensions. A shape of [2, 3] gives
                    // 6 floats, which is 24 bytes.
                    var tensorLen = 1
                    for (i in 0 until shapeLength) {
                        tensorIdxs[i] = tensorShape.getInt(i)
                        tensorLen *= tensorIdxs[i]
                    }
                    val bufferLength = tensorLen * 4
                    val next = cur + bufferLength
                    // Every tensor must fit in what is left of the file. Otherwise the whole load
                    // gives null, not a partial map.
                    if (next > bufferSize) {
                        return@modelAsset null
                    }
                    val weightBuffer = ByteBuffer.wrap(bytes, cur, bufferLength)
                    weightBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val tensor = com.facebook.appevents.ml.a_2(tensorIdxs)
                    weightBuffer.asFloatBuffer().get(tensor.c, 0, tensorLen)
                    weight[key] = tensor
                    // The cursor moves only after a tensor has been read, so the next key starts
                    // where this one ended.
                    cur = next
                }
                weight
            } catch (ex: Exception) {
                null
            } catch (ex: Throwable) {
                com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ml.e::class.java, ex)
                null
            }
        }

        // Keys found in the mapping are replaced by their mapped name, and other keys keep their
        // own. A key mapped to null drops the whole result.
        val renamedWeights = run mapKeys@{
            if (weights == null) {
                return@mapKeys null
            }
            val renamed = HashMap<String, com.facebook.appevents.ml.a_2>()
            val keyMapping: Map<*, *>? =
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ml.b_2::class.java)) {
                    try {
                        com.facebook.appevents.ml.b_2.m
                    } catch (ex: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ml.b_2::class.java, ex)
                        null
                    }
                } else {
                    null
                }
            for ((entryKey, value) in weights) {
                var key: String = entryKey
                if (keyMapping!!.containsKey(entryKey)) {
                    key = keyMapping[entryKey] as String? ?: return@mapKeys null
                }
                renamed[key] = value
            }
            renamed
        }

        // If the constructor throws, the model is null and no rule files are handled.
        val model: com.facebook.appevents.ml.b_2? = if (renamedWeights != null) {
            try {
                com.facebook.appevents.ml.b_2(renamedWeights)
            } catch (ex: Exception) {
                null
            }
        } else {
            null
        }

        if (model != null) {
            for (slave in slaves as List<com.facebook.appevents.ml.c_2.b_2>) {
                // The rule file name is built from a, an underscore, d and the "_rule" tail.
                val ruleFileName = MessageBuilder.appendTail(StringBuilder().append(slave.a).append('_'), slave.d, "_rule")
                val ruleUri = slave.c
                val onRuleReady = androidx.room.g(5, slave, model)
                val ruleFile = File(com.facebook.appevents.ml.e.a(), ruleFileName)
                // A download runs only when a URI is given and the file is not already cached. The
                // downloader receives onRuleReady, so continue skips the direct call.
                if (ruleUri != null && !ruleFile.exists()) {
                    com.facebook.appevents.internal.h_2(ruleUri, ruleFile, onRuleReady).execute()
                    continue
                }
                // This is reached for an existing file and also when no URI is set, so onRuleReady
                // may get a file that does not exist.
                onRuleReady.d(ruleFile)
            }
        }
    }

    override fun e(bool: Boolean) {
        val report = target as String?
        if (bool) {
            try {
                val temp = com.facebook.internal.instrument.errorreport.a_2(report)
                if (temp.b != null && temp.c != null) {
                    com.facebook.internal.instrument.e.l(temp.a, temp.toString())
                }
            } catch (ex: Exception) {
            }
        }
    }

    override fun onStoresLoaded(t: List<Any?>) {
        val handler = target as StoreResultHandler
        // storeList is set and published before the markers are drawn and the first store is
        // focused.
        handler.fragment.storeList = t
        RxBus.getInstance().storesSubject.onNext(t)
        StoreMapFragment.showStoreMarkers(handler.fragment)
        handler.fragment.resultsView.visibility = View.VISIBLE
        val fragment = handler.fragment
        StoreMapFragment.focusStore(fragment, fragment.storeList[0])
    }

    fun onLocationPermissionResult(bool: Boolean) {
        val fragment = target as StoreLocatorFragment
        if (bool) {
            val locationHelper = fragment.locationHelper
            val context: Context = locationHelper.context
            // A result of 0 takes the location-client path. Any other value falls back to
            // LocationManager.
            if (com.google.android.gms.common.d_2.d.c(context) == 0) {
                val client = locationHelper.locationClient
                val builder = com.google.android.gms.common.api.internal.n.a_2<Any?, Any?>()
                builder.a = TaskCallbacks(client, 2)
                builder.d = 2414
                client.b(0, builder.a()).b(LastLocationListener(locationHelper))
            } else {
                val tracker = locationHelper.locationTracker
                val criteria = Criteria()
                // Passing false lets a disabled provider be picked as well. An empty name is
                // treated like no provider.
                val bestProvider = tracker.locationManager.getBestProvider(criteria, false)
                if (bestProvider != null && bestProvider != "") {
                    val lastKnownLocation: Location? = tracker.locationManager.getLastKnownLocation(bestProvider)
                    if (lastKnownLocation != null) {
                        tracker.onLocationChanged(lastKnownLocation)
                    } else {
                        // If the best provider has no cached fix, the "network" provider's cached
                        // fix is tried next.
                        val networkLocation: Location? = tracker.locationManager.getLastKnownLocation("network")
                        if (networkLocation != null) {
                            tracker.onLocationChanged(networkLocation)
                        } else {
                            // With no cached fix, updates are requested with no minimum time or
                            // distance, so the tracker gets every update.
                            tracker.locationManager.requestLocationUpdates(bestProvider, 0L, 0.0f, tracker)
                        }
                    }
                }
            }
        } else {
            // The denial dialog needs an attached activity. A detached fragment shows nothing.
            if (fragment.activity != null) {
                fragment.permissionDialog.show(
                    fragment.activity,
                    com.google.android.play.core.appupdate.d_2.s(
                        fragment.labels,
                        "akzo_storelocator_device_location_permission_msg"
                    )
                )
                fragment.permissionDialog.positiveButton.setOnClickListener(StoreLocatorClickListener(fragment, 1))
                fragment.permissionDialog.negativeButton.setOnClickListener(StoreLocatorDismissListener(fragment, 1))
            }
        }
    }

    fun h(array: ByteArray) {
        val transport = target as com.google.android.datatransport.h_2
        val event = com.google.android.datatransport.a_2(array, com.google.android.datatransport.e.DEFAULT, null)
        val runtimeTransport = transport as com.google.android.datatransport.runtime.u
        runtimeTransport.a(event, ViewModelCallbacks(3))
    }

    override fun k(): Any? {
        val initializer = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.k
        // Every context returned by initializer.b is passed to initializer.c with the value 1. The
        // call always returns null.
        for (transportContext in initializer.b.I()) {
            initializer.c.a(transportContext, 1)
        }
        return null
    }

    override fun then(task: com.google.android.gms.tasks.j<Any?>): Any? {
        val bool: Boolean
        // The result is true only when enqueueing succeeded. Failing to delete the report file is
        // logged and does not change the result.
        if (task.p()) {
            val r = task.l() as com.google.firebase.crashlytics.internal.common.e0
            val logger = androidx.constraintlayout.core.widgets.i_2.d
            logger.d(
                MessageBuilder.builderOf("Crashlytics report successfully enqueued to DataTransport: ").append(r.c())
                    .toString()
            )
            val fi = r.b()
            if (fi.delete()) {
                logger.d(MessageBuilder.builderOf("Deleted report file: ").append(fi.path).toString())
            } else {
                logger.i(
                    MessageBuilder.builderOf("Crashlytics could not delete report file: ").append(fi.path).toString(),
                    null
                )
            }
            bool = true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.k())
            bool = false
        }
        return bool
    }

    /**
     * Two product lists are merged through the repository given as target.
     */
    override fun apply(t: Any?, t2: Any?): Any? {
        return ProductRepository.mergeProducts(target as ProductRepository, t as List<Any?>, t2 as List<Any?>)
    }

    /**
     * Cancelling a dialog acts like a back press on the target activity.
     */
    override fun onCancel() {
        (target as Activity).onBackPressed()
    }
}

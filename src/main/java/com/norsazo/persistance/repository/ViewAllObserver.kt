/*
 * One callback class whose constructor-chosen kind picks one of six behaviours when a value
 * arrives, each branch casting the stored target and captured objects to the types it expects. As
 * a Consumer it matches a campaign to an event, refreshes home or article lists, saves a colour
 * with analytics and a toast, opens product details from an order line, or loads product details.
 * As a six-argument Function it merges six list results into one MyIdeaCustomClass through
 * MyIdeaNameRepository. The kind, target, captured and incoming value must fit the chosen branch,
 * since each cast throws at run time otherwise.
 */
package com.norsazo.persistance.repository

import android.app.Activity
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.norsazo.ar.views.fragments.ServiceErrorConsumer
import com.norsazo.ar.views.fragments.FragmentResultConsumer2
import com.norsazo.ar.views.fragments.ThrowableLogConsumer
import com.norsazo.entity.brands.Products
import com.norsazo.entity.feedback.ActiveCampaign
import com.norsazo.entity.myidea.MyIdeaCustomClass
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.model.LandingHomeItem
import com.norsazo.model.ViewAllListItem
import com.norsazo.model.shoppingcart.cartdetails.LineItem
import com.norsazo.utils.LorroviaUtils
import com.norsazo.utils.ResultConsumer
import com.norsazo.utils.ListUpdateConsumer
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment
import com.norsazo.views.fragments.colours.ColourActionTask
import com.norsazo.views.fragments.HomeContentFragment
import com.norsazo.views.fragments.myorders.OrderDetailsFragment
import com.norsazo.views.fragments.newsarticle.ArticlesListFragment
import com.norsazo.views.fragments.products.ProductDetailsFragment
import com.norsazo.framework.base.CustomToastDialog
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.utils.ConsumerDispatcher2
import com.norsazo.MultiCallback
import com.android.volley.Response
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.HashMap

/**
 * Kind values 0 to 4 have their own branches and every other value takes the product-details
 * branch; apply never reads kind.
 */
class ViewAllObserver(val kind: Int, val target: Any?, val captured: Any?) : Consumer<Any?>, io.reactivex.functions.Function6<Any?, Any?, Any?, Any?, Any?, Any?, MyIdeaCustomClass> {

    /**
     * The parameter holds whatever value the stream delivers, and each branch reads it as its own
     * type.
     */
    override fun accept(campaigns: Any?) {
        when(kind) {
            0 -> {
                target as LorroviaUtils
                captured as String
                campaigns as List<ActiveCampaign?>?
                if (campaigns == null || campaigns.size <= 0) return
                for (i in campaigns.indices) {
                    val selectedCampaign: ActiveCampaign? = campaigns[i]
                    // Only the first campaign whose eventName equals captured, ignoring case,
                    // sends its formName, because the loop returns right after it; for example,
                    // captured "Checkout" matches eventName "checkout".
                    if (selectedCampaign != null && selectedCampaign.eventName.equals(captured, ignoreCase = true)) {
                        target.lorrovia.sendEvent(target.context.applicationContext, selectedCampaign.formName)
                        target.formShown = true
                        return
                    }
                }
                return
            }
            1 -> {
                target as HomeContentFragment
                captured as LandingHomeItem
                campaigns as List<LandingHomeItem>
                // Clearing before addAll replaces the list instead of appending, and captured is
                // then given target.items itself before the adapter is notified.
                target.items.clear()
                target.items.addAll(campaigns)
                captured.setData(target.items)
                target.adapter.notifyDataSetChanged()
                return
            }
            2 -> {
                target as ColourOfTheYearFragment
                captured as MyIdeaName
                // The Boolean value is not read in this branch.
                campaigns as Boolean?
                target.bottomSheet?.dismiss()

                val bundle = Bundle()
                bundle.putString("item_id", target.uid)
                bundle.putString("content_type", "colour_save")
                AnalyticsTracker.getInstance().logEvent(bundle, "saved_color")

                val emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer<Any?>()
                // Subscription, error and result handlers are empty consumers, so only completion
                // leads to further work, through ColourActionTask with captured and 1.
                val completable = target.ideaViewModel.saveColour(target.uid, target.collectionId).doOnSubscribe(emptyConsumer).doOnError(emptyConsumer).doOnComplete(ColourActionTask(target, captured, 1)).subscribe(io.reactivex.internal.functions.Functions.EMPTY_ACTION, emptyConsumer)
                // Adding to disposables ties the save's subscription to the fragment's own
                // collection.
                target.disposables.add(completable)
                target.getActivity().let {
                    // The toast shows right after subscribing, before the save completes, with the
                    // idea name wrapped in single quotes.
                    CustomToastDialog(it, com.google.android.play.core.appupdate.d_2.s(target.context, "workspace_projects_colour_Save") + " '" + captured.ideaName + "'").show()
                }
                return
            }
            3 -> {
                target as OrderDetailsFragment
                captured as LineItem
                // The Products value is not read; only the line item's product variant decides
                // which product opens.
                campaigns as Products?

                val bundle = Bundle()
                // The product id is turned into a string and sent under product_key, with the
                // colour id under color_key.
                bundle.putString("product_key", captured.productVariant.productId.toString())
                bundle.putString("color_key", captured.productVariant.colorId)

                val productDetailsFragment = ProductDetailsFragment.newInstance(bundle)
                (target.requireActivity() as MainActivity).addFragment(productDetailsFragment)
                return
            }
            4 -> {
                target as ArticlesListFragment
                captured as ViewAllListItem
                campaigns as List<ViewAllListItem>?

                if (campaigns != null && campaigns.size > 0) {
                    captured.setData(campaigns)
                    target.adapter.notifyDataSetChanged()
                    target.binding.loadingView.visibility = View.GONE
                    target.binding.contentView.visibility = View.VISIBLE
                } else {
                    target.binding.loadingView.visibility = View.GONE
                    target.binding.contentView.visibility = View.GONE
                }
                return
            }
            else -> {
                target as ProductDetailsFragment
                captured as String?
                campaigns as String?
                if (campaigns != null && !campaigns.isEmpty()) {
                    target.collectionId = campaigns
                }
                // captured is the argument passed to getProductDetails; the work runs on the io
                // scheduler and results arrive on the Android main thread.
                val observable = target.productViewModel.getProductDetails(captured)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // Each emitted result goes to FragmentResultConsumer2 with code 10, while error
                // and completion handlers do nothing.
                val disposable = observable.doOnNext(FragmentResultConsumer2(target, 10)).doOnError(io.reactivex.internal.functions.Functions.emptyConsumer()).doOnComplete(io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe(io.reactivex.internal.functions.Functions.emptyConsumer<Any?>(), io.reactivex.internal.functions.Functions.emptyConsumer<Throwable>())
                // compositeDisposable keeps the subscription so it can be disposed with the
                // fragment's others.
                target.compositeDisposable.add(disposable)
                return
            }
        }
    }





    /**
     * Each of the six results is cast to List<Nothing>, which generic erasure lets pass at run
     * time, and handed in order t1 to t6 to buildCustomIdea with target and captured.
     */
    override fun apply(t1: Any?, t2: Any?, t3: Any?, t4: Any?, t5: Any?, t6: Any?): MyIdeaCustomClass {
        target as MyIdeaNameRepository
        captured as MyIdeaName
        return MyIdeaNameRepository.buildCustomIdea(target, captured, t1 as List<Nothing>, t2 as List<Nothing>, t3 as List<Nothing>, t4 as List<Nothing>, t5 as List<Nothing>, t6 as List<Nothing>)
    }
}

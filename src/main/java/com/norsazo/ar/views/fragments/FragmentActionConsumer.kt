/*
 * Routes one Rx emission to one screen, picked by the caseIndex fixed at construction, so one
 * Consumer class can serve as many different subscriber callbacks. Each branch casts target to the
 * screen type it expects and t to the payload it expects. It then stores fields, swaps adapters or
 * fragments, or forwards to a method on that screen. A mismatched cast throws ClassCastException
 * inside accept. Any caseIndex not listed, including 11 and anything outside 0 to 13, matches no
 * branch and does nothing.
 */
package com.norsazo.ar.views.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.norsazo.adapters.ColourListAdapter
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.colors.Color
import com.norsazo.entity.myidea.MyIdeaColors
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.model.SearchModel
import com.norsazo.model.SearchResult
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.utils.SpaceManager
import com.norsazo.utils.AppUtils
import com.norsazo.utils.orderhistory.OrderHistoryContract
import com.norsazo.views.fragments.IdeaListArgs
import com.norsazo.views.MyPhotoActionSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.MoreOptionsBottomSheet
import com.norsazo.views.fragments.colours.ColoursVisualizerFragment
import com.norsazo.views.fragments.colours.ColourSearchResultsFragment
import com.norsazo.views.fragments.colours.IdeaFragment
import com.norsazo.views.fragments.colours.ColourPillarFragment
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment2
import com.norsazo.views.fragments.products.ProductDetailsFragment
import com.norsazo.views.fragments.products.ProductFilterFragment
import com.norsazo.views.fragments.stores.StoreSearchFragment
import app.tasks.dispatch.AnalyticsEvents
import com.google.android.play.core.appupdate.d_2

import io.reactivex.functions.Consumer

/** Hands an Rx emission to the screen selected by [caseIndex]. */
class FragmentActionConsumer(val target: Any, val caseIndex: Int) : Consumer<Any?> {
    /**
     * The generic List casts below are unchecked. Erasure means they only confirm that t is a
     * List, and never check its elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        // Each branch ends in return, so exactly one branch handles an emission. Order of the
        // cases does not matter.
        when (caseIndex) {
            13 -> {
                target as StoreSearchFragment
                // An empty list is still stored in storesList. Only the results list's visibility
                // depends on the size.
                val stores = t as List<Nothing>
                target.storesList = stores
                if (stores.size > 0) {
                    target.binding.resultsList.visibility = View.VISIBLE
                } else {
                    target.binding.resultsList.visibility = View.GONE
                }
                return
            }
            // Applies the emitted list under the "surfaces" key. FragmentResultConsumer2 calls the
            // same method with "productType".
            12 -> {
                (target as ProductFilterFragment).applyFilter("surfaces", t as List<Nothing>)
                return
            }
            10 -> {
                target as PaintCalculatorFragment2
                // A payload that is not a Color fails here, before any field of the calculator has
                // changed.
                val color = t as Color
                target.selectedColor = color
                target.collectionName = color.collectionName
                target.colorUid = color.uid
                // colorRgb keeps the Int form that RgbColors.colorInt derives from color.rgb, not
                // the raw rgb value.
                target.colorRgb = com.norsazo.utils.RgbColors.colorInt(color.rgb)
                target.colorId = color.colorId
                // All five fields are written before this call, so updateSelectedColor runs with
                // the new colour's values already in place.
                target.updateSelectedColor()
                return
            }
            9 -> {
                target as ColoursVisualizerFragment.SearchHolder
                t as SearchModel
                val activity = target.owner.activity
                val fragment: Fragment
                // The flag is read fresh on every emission and defaults to false. A missing key
                // therefore shows the unfiltered allColorsList. Both paths build the same fragment
                // type under the same "searchResults" argument key.
                if (SharedPreferenceManager(activity,
                        "norsazo_configurations",
                        0).getBoolean("colourSearchFilterEnabled", false)) {
                    val allColorsFilterList: ArrayList<SearchResult> = t.allColorsFilterList
                    fragment = ColourSearchResultsFragment()
                    val args: Bundle = Bundle()
                    args.putParcelableArrayList("searchResults", allColorsFilterList)
                    fragment.arguments = args
                } else {
                    val allColorsList: ArrayList<SearchResult> = t.allColorsList
                    fragment = ColourSearchResultsFragment()
                    val args2: Bundle = Bundle()
                    args2.putParcelableArrayList("searchResults", allColorsList)
                    fragment.arguments = args2
                }
                // replace removes whatever fragment currently occupies base_container in the
                // owner's child manager. commit only schedules the transaction, so the swap
                // happens later, not during accept.
                val childFragmentManager = target.owner.childFragmentManager
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.base_container, fragment, null)
                transaction.commit()
                return
            }
            8 -> {
                target as ColourPillarFragment
                val list = t as List<Nothing>
                // The adapter runs in bottom-sheet mode only when hosted by a BottomSheetChildFragment
                val adapter = ColourListAdapter(list,
                    androidx.core.app.b_2(target, 4),
                    target.targetFragment != null && target.targetFragment is BottomSheetChildFragment,
                    target)
                target.binding.colourList.adapter = adapter
                // Scrolling happens right after the adapter is attached, so the list opens at
                // selectedPosition rather than at the top.
                target.binding.colourList.scrollToPosition(target.selectedPosition)
                // This further step is deferred by 100 ms rather than run at once.
                target.binding.colourList.postDelayed(androidx.activity.g(target, 7), 100L)
                return
            }
            7 -> {
                target as IdeaFragment
                val list = t as List<Nothing>
                // When the fragment has no context, the emission is dropped entirely and colours
                // keeps its previous value.
                if (target.context != null) {
                    target.colours = list
                    target.showColours(list)
                }
                return
            }
            6 -> {
                target as MoreOptionsBottomSheet
                val colors = t as MyIdeaColors
                // The analytics event is sent before the delete starts, so it is recorded even if
                // deleteAsset later fails.
                AnalyticsEvents.track("delete_idea_asset_triggered_from", "idea_detail")
                target.deleteAsset(colors.spaceId, colors.assetId, true)
                return
            }
            5 -> {
                target as NewProjectBottomSheet
                t as MyIdeaName
                // The sheet's idea is only saved when the emitted ideaId matches it. Example:
                // emitted "a1" against "a1" proceeds, while "b2" against "a1" shows the error
                // layout with the in-use message.
                val sameIdea: Boolean = t.ideaId == target.idea.ideaId
                val ideaName: MyIdeaName?
                if (!sameIdea) {
                    target.binding.nameInput.background =
                        target.resources.getDrawable(R.drawable.rounded_error_edit_text)
                    target.binding.errorLayout.visibility = View.VISIBLE
                    target.binding.errorText.text =
                        d_2.s(target.requireContext(),
                            "homepage_name_in_use")
                } else if (SpaceManager.getInstance(target.requireContext()).isNetworkAvailable()) {
                    // A new MyIdeaName is built from the inputs, not from the emitted t. t only
                    // decided which path to take.
                    ideaName = MyIdeaName()
                    ideaName.ideaName =
                        target.binding.nameInput.editableText.toString().trim { it <= ' ' }
                    ideaName.ideaDesc =
                        target.binding.descriptionInput.editableText.toString().trim { it <= ' ' }
                    target.saveIdea(target.idea.spaceId, ideaName)
                } else {
                    // When offline, nothing is saved. The keyboard is hidden so the dialog is not
                    // covered.
                    target.showNoNetworkDialog()
                    AppUtils.hideKeyboard(target.binding.nameInput)
                }
                return
            }
            4 -> {
                target as MyPhotoActionSheet
                val deleted = t as Boolean
                // Only true acts. A false emission shows no toast and leaves the back stack alone.
                if (deleted) {
                    AppUtils.showCustomToast(target.requireContext(),
                        d_2.s(target.requireContext(),
                            "homepage_delete_success"),
                        0)
                    // Posts to the shared ideasChanged stream so its observers can refresh after
                    // the deletion.
                    IdeaListArgs.ideasChanged.post(java.lang.Boolean.TRUE)
                    if (target.popOnDelete) {
                        // The !! throws NullPointerException if the sheet has no fragmentManager
                        // by the time the emission arrives.
                        target.fragmentManager!!.popBackStack()
                    }
                }
                return
            }
            // The payload is ignored. Any emission starts the loading callback.
            3 -> {
                (target as OrderHistoryContract).listener.onLoadingStarted()
                return
            }
            // The emission only signals failure, and its value is not read.
            2 -> {
                (target as SpaceManager.SpaceRequest).onError()
                return
            }
            1 -> {
                // Delegates to a static helper on ColorPickerARFragment that takes the fragment
                // and the list.
                ColorPickerARFragment.onColoursLoaded(target as ColorPickerARFragment, t as List<Nothing>)
                return
            }
            0 -> {
                // The emitted value must be a Long, as an Rx interval timer emits.
                ArFragment.onIntervalTick(target as ArFragment, t as Long)
                return
            }
        }
    }
}

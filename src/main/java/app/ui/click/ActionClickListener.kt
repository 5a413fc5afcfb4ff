/*
 * Runs one of many screen-specific click actions, chosen by the caseId fixed at construction. Each
 * branch casts target to the type that branch expects, so a listener built with a mismatched pair
 * throws ClassCastException on the first click rather than when it is created. Most branches
 * either call back into the target (dismissing it, forwarding the view, toggling parts of its
 * layout) or use it to reach an activity or fragment manager and open another screen. Some state
 * comes from statics instead of target: InspirationAdapter2.hostFragment, RxBus and
 * DialogRegistry. A caseId with no branch makes the click do nothing.
 */
package app.ui.click

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import app.tasks.dispatch.AnalyticsEvents
import app.ui.clicks.BundleBuilder
import com.norsazo.adapters.InspirationAdapter2
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.ar.views.fragments.ColorPickerARFragmentNew
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.colors.Color
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.model.ArticlesVideosBySequenceAVModel
import com.norsazo.nixcolorscanner.NixColorScanFragment
import com.norsazo.utils.AppUtils
import com.norsazo.utils.DialogRegistry
import com.norsazo.views.MyPhotoActionSheet
import com.norsazo.views.NameListSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.DialogFragmentFactory
import com.norsazo.views.fragments.HomeContentFragment
import com.norsazo.views.fragments.StoreFilterBottomSheet
import com.norsazo.views.fragments.TooltipFragment
import com.norsazo.views.fragments.colours.ColourDetailsFragment
import com.norsazo.views.fragments.colours.ColourSearchResultsFragment
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment
import com.norsazo.views.fragments.myideas.SelectIdeaFragment
import com.norsazo.views.fragments.newsarticle.ArticleDetailsFragment
import com.norsazo.views.fragments.products.ProductCompareFragment
import com.norsazo.views.fragments.products.ProductFilterFragment
import com.norsazo.views.fragments.shoppingcart.PaymentConfirmationFragment
import com.norsazo.views.fragments.shoppingcart.PaymentFragment
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment
import com.norsazo.views.fragments.stores.StoreFinderFragment
import com.norsazo.views.fragments.stores.utils.RxBus
import com.norsazo.views.fragments.userprofile.UserProfileFragment
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * target and caseId form a pair: the branch for caseId decides which concrete type target must be.
 */
class ActionClickListener(val target: Any, val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            // Case 2 takes the item from target, but the host fragment from the static
            // InspirationAdapter2.hostFragment, which must hold a HomeContentFragment when the
            // click arrives. A sequenceType other than "articles" or "videos" does nothing.
            2 -> {
                val item = target as ArticlesVideosBySequenceAVModel
                val fragment = InspirationAdapter2.hostFragment as HomeContentFragment
                when (item.sequenceType) {
                    "articles" -> {
                        AnalyticsEvents.logArticleOpened(item.newsArticleTitle)
                        val args = Bundle()
                        // The whole model is passed under "article_model", so the details screen
                        // reads the article from its arguments instead of fetching it again.
                        args.putParcelable("article_model", item)
                        val mainActivity = fragment.activity as MainActivity
                        val articleDetailsFragment = ArticleDetailsFragment()
                        articleDetailsFragment.arguments = args
                        mainActivity.showFragmentInBase(articleDetailsFragment)
                    }
                    "videos" -> {
                        val videoURL = item.videoURL
                        AppUtils.openUrl(fragment.activity, videoURL)
                    }
                }
            }
            3 -> {
                val fragment = target as ColorPickerARFragmentNew
                ColorPickerARFragmentNew.onActionButtonClick(fragment, view)
            }
            // Case 4 only forwards the click, with the same view, to the wrapped listener.
            4 -> {
                val l = target as View.OnClickListener
                l.onClick(view)
            }
            5 -> {
                val fragment = target as NixColorScanFragment
                val id = view.id
                // Only these two view ids react; a click on any other view is ignored.
                when (id) {
                    R.id.btnNixScan -> {
                        fragment.startScan()
                    }
                    R.id.btn_disconnect -> {
                        fragment.scanManager.disconnect()
                    }
                }
            }
            6 -> {
                val sheet = target as NameListSheet
                // Both the name list sheet and the scanner's own bottom sheet are dismissed before
                // the picker opens, so neither stays on screen above it.
                sheet.dismiss()
                val scannerFragment = sheet.listener as ColourScannerPlusFragment
                scannerFragment.bottomSheet.dismiss()
                // open the idea picker, which reports back to the scanner fragment
                val fragment = SelectIdeaFragment()
                // The picker reports back to the scanner through its target fragment, tagged with
                // request code 101.
                fragment.setTargetFragment(scannerFragment, 101)
                val fragmentManager = scannerFragment.fragmentManager!!
                val transaction = fragmentManager.beginTransaction()
                transaction.add(R.id.child_fragment_container, fragment, null)
                // The back stack entry is named after ColourDetailsFragment, not
                // SelectIdeaFragment, so any pop by name has to use that class name.
                transaction.addToBackStack(ColourDetailsFragment::class.java.name)
                transaction.commit()
            }
            7 -> {
                val fragment = target as MyPhotoActionSheet
                fragment.dismiss()
                // Sharing happens only when the photo has a display path. The same path is then
                // read again for decoding.
                if (MyPhotoActionSheet.getDisplayPath(fragment.photoItem) != null) {
                    val bitmap = BitmapFactory.decodeFile(MyPhotoActionSheet.getDisplayPath(fragment.photoItem))
                    try {
                        fragment.shareImage(bitmap)
                    } catch (e: IOException) {
                        // The checked IOException is rethrown unchecked, so a failed share ends
                        // the click with an exception instead of being ignored.
                        throw RuntimeException(e)
                    }
                }
            }
            8 -> {
                val fragment = target as DialogFragmentFactory
                fragment.dismiss()
                // The dialog is closed first, and then the same view goes to the dialog's own
                // listener.
                fragment.clickListener.onClick(view)
            }
            9 -> {
                val fragment = target as StoreFilterBottomSheet
                fragment.onClick(view)
            }
            10 -> {
                val fragment = target as TooltipFragment
                fragment.binding.tooltipContainer.visibility = View.GONE
                fragment.binding.contentContainer.visibility = View.VISIBLE
            }
            11 -> {
                val fragment = target as ColourSearchResultsFragment
                val tag = view.tag
                // The row's tag must hold the Color it shows. A view with no tag is ignored.
                if (tag != null) {
                    val item = tag as Color
                    val selectedSearchParamMap = BundleBuilder.create(
                        "colour_id", item.uid,
                        "selected_colour", item.primaryLabel
                    )
                    AnalyticsTracker.getInstance().logEvent(selectedSearchParamMap, "select_searched_colour")
                    // A one-item list with selectedPosition 0 means the receiver gets the chosen
                    // colour as both the only entry and the selected one.
                    val colorSignatures = ArrayList(Collections.singletonList(item))
                    val intent = Intent()
                    intent.putParcelableArrayListExtra("colorList", colorSignatures)
                    intent.putExtra("selectedPosition", 0)

                    // The result is handed over by calling onActivityResult directly on the target
                    // fragment two parents up, with codes 2 and 5000, not through the fragment
                    // manager. Each link in that chain must be non-null or the !! throws.
                    fragment.parentFragment!!.parentFragment!!.targetFragment!!.onActivityResult(
                        2,
                        5000,
                        intent
                    )
                }
            }
            12 -> {
                // Dismissing and unregistering together keep DialogRegistry's record in step with
                // what is on screen.
                val fragment = target as AlertDialog
                fragment.dismiss()
                DialogRegistry.getInstance().unregister(fragment)
            }
            13 -> {
                val fragment = target as AlertViewDialog
                fragment.dismiss()
            }
            14 -> {
                // Case 14 clears the third compare slot, index 2, so products must hold at least
                // three entries. The name is logged before the view model removes the product.
                val fragment = target as ProductCompareFragment
                val binding = fragment.thirdCard
                fragment.onProductDeleted(binding.productLayout, binding.emptySlotLayout)
                AnalyticsEvents.logCompareProductRemoved(fragment.products[2].name)
                fragment.viewModel.removeFromCompare(fragment.products[2].productId)
                val adapter = fragment.compareAdapter
                val list = fragment.getCompareList()
                // The adapter's own list is refilled in place from a fresh compare list, followed
                // by a full refresh.
                adapter.items.clear()
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
            }
            15 -> {
                val fragment = target as ProductFilterFragment
                // The selected filter params are copied into a new HashMap in the view model
                // before leaving. Later changes to filterData then do not alter the saved
                // selection.
                fragment.viewModel.selectedFilters = HashMap(fragment.filterData.getSelectedFilterParams())
                fragment.activity!!.onBackPressed()
            }
            16 -> {
                val fragment = target as PaymentConfirmationFragment
                val activity = fragment.requireActivity() as MainActivity
                // Cases 16 and 17 run the activity's own menu handler with the action_home_clear
                // item, the same path as tapping that item. optionsMenu must already be inflated.
                activity.onOptionsItemSelected(activity.optionsMenu!!.findItem(R.id.action_home_clear))
            }
            17 -> {
                val fragment = target as PaymentFragment
                val activity = fragment.requireActivity() as MainActivity
                activity.onOptionsItemSelected(activity.optionsMenu!!.findItem(R.id.action_home_clear))
            }
            18 -> {
                val fragment = target as ShoppingCartFragment
                fragment.onBackPressed()
            }
            19 -> {
                val fragment = target as StoreFinderFragment
                // A string event goes out on the shared storeEvents stream for listeners of the
                // store finder, and then the button is hidden.
                RxBus.getInstance().storeEvents.onNext("STORE_FINDER_SEARCH_THIS_LOCATION")
                fragment.binding.searchThisLocationButton.visibility = View.GONE
            }
            20 -> {
                val fragment = target as UserProfileFragment
                val listPermission = listOf(
                    Manifest.permission.CAMERA
                )
                // Only permissions not yet granted are requested. The sheet opens here only when
                // nothing had to be requested; after a request it opens when the result arrives
                // (the profile's onRequestPermissionsResult), and 101 is the code that result carries.
                val filteredList = listPermission.filter(fragment::isPermissionNeeded)
                val hasPermissions = if (filteredList.isNotEmpty()) {
                    fragment.requestPermissions(
                        filteredList.toTypedArray(),
                        101
                    )
                    false
                } else {
                    true
                }
                if (hasPermissions) {
                    // The sheet may be null, and then nothing is shown.
                    val photoOptionsSheet = fragment.photoOptionsSheet
                    photoOptionsSheet?.show()
                }
            }
        }
    }
}

/*
 * Runs one of many UI actions for a single view click, chosen by the integer code held in rhs,
 * after casting the object held in lhs to the type that code expects. Most branches either
 * navigate (showing fragments through MainActivity, popping a back stack, pressing back), dismiss
 * a dialog and sometimes unregister it from DialogRegistry, or change view state and start an
 * RxJava request whose results come back on the main thread. The code and the object must be
 * paired correctly when the listener is built, because every branch casts lhs without checking and
 * throws ClassCastException on a mismatch. Codes 3 to 27 have their own branches, and every other
 * value falls through to the unsaved-profile prompt. No state is kept between clicks beyond the
 * two constructor values.
 */
package app.ui.click

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.children
import app.ui.clicks.BundleBuilder
import app.tasks.text.MessageBuilder
import app.ui.common.PairActionClickListener
import com.norsazo.adapters.InspirationAdapter2
import com.norsazo.adapters.ShoppingCartAdapter
import com.norsazo.ar.views.fragments.BaseFragmentAction
import com.norsazo.ar.views.fragments.FragmentAction
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.framework.base.AddToCartDialog
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.framework.base.BaseFragment
import com.norsazo.framework.base.CookieDialog
import com.norsazo.framework.base.CustomToastDialog
import com.norsazo.model.RecentlyViewedItemModel
import com.norsazo.nixcolorscanner.ColourCollectionDialogFragment
import com.norsazo.nixcolorscanner.NixColorScanFragment
import com.norsazo.nixcolorscanner.ScanResultFragment
import com.norsazo.nixcolorscanner.model.ColorResult
import com.norsazo.utils.CallbackAction
import com.norsazo.utils.ConsumerAction
import com.norsazo.utils.DialogRegistry
import com.norsazo.utils.AppUtils
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.SuggestionBottomSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.HomeContentFragment
import com.norsazo.views.fragments.TooltipFragment
import com.norsazo.views.fragments.colours.ColorDetailFragment
import com.norsazo.views.fragments.colours.ColourDetailFragment
import com.norsazo.views.fragments.colours.ColourWallPillarFragment
import com.norsazo.views.fragments.colours.ColoursVisualizerFragment
import com.norsazo.views.fragments.login.DeleteAccountWarningFragment
import com.norsazo.views.fragments.login.LoginFragment
import com.norsazo.views.fragments.login.LoginHomeFragment
import com.norsazo.views.fragments.login.PasswordResetBottomSheet
import com.norsazo.views.fragments.myideas.IdeaDetailFragment
import com.norsazo.views.fragments.paintcalculator.HeightWidthViewHolder
import com.norsazo.views.fragments.products.ProductDetailsFragment
import com.norsazo.views.fragments.products.ProductListFragment
import com.norsazo.views.fragments.shoppingcart.AddressFragment
import com.norsazo.views.fragments.shoppingcart.CartUpdateObserver
import com.norsazo.views.fragments.shoppingcart.PaymentFragment
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment
import com.norsazo.views.fragments.stores.StoreFinderFragment
import com.norsazo.views.fragments.userprofile.UserProfileFragment
import com.google.android.play.core.appupdate.d_2
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.StringTokenizer
import com.norsazo.views.activities.newsletterShown
import com.norsazo.adapters.adapter
import com.norsazo.adapters.applyButton
import com.norsazo.viewmodels.fragmentviewmodel.cartRepository
import com.norsazo.viewmodels.fragmentviewmodel.updateCart
import com.norsazo.viewmodels.fragmentviewmodel.compareProductIds
import com.norsazo.nixcolorscanner.isFilterDisabled
import com.norsazo.nixcolorscanner.currentMode
import com.norsazo.nixcolorscanner.collectionsMode
import com.norsazo.nixcolorscanner.resultsContainer
import com.norsazo.nixcolorscanner.collectionsTitle
import com.norsazo.nixcolorscanner.items
import com.norsazo.nixcolorscanner.scanListener
import com.norsazo.nixcolorscanner.onResult
import com.norsazo.nixcolorscanner.scannerController
import com.norsazo.nixcolorscanner.stop
import com.norsazo.views.fragments.products.isCompareMode
import com.norsazo.views.fragments.products.showCompareOption
import com.norsazo.views.fragments.products.refreshList

/**
 * Click listener shared by many screens; [rhs] selects the action and [lhs] is the object it acts on.
 */
class ActionClickListener2(@JvmField val lhs: Any, @JvmField val rhs: Int) : View.OnClickListener {

    /**
     * Reads rhs on every click and runs exactly one branch. The clicked view is only looked at in
     * code 20, where its tag picks expand or collapse.
     */
    override fun onClick(view: View) {
        when (this.rhs) {
            // Opens the detail screen for a recently viewed item. The host fragment comes from
            // InspirationAdapter2.hostFragment, not from lhs. Type 0 opens colour detail, 1 opens
            // product detail and 2 opens product detail with a colour. Any other type only sets
            // newsletterShown and opens nothing.
            3 -> {
                val recentlyViewedItemModel = this.lhs as RecentlyViewedItemModel
                val homeContentFragment = InspirationAdapter2.hostFragment as HomeContentFragment
                // The bundle is created up front and filled only by the type 1 and type 2
                // branches. Type 0 passes the colour uid straight to the ColorDetailFragment
                // constructor.
                val bundle = Bundle()
                (homeContentFragment.activity as? MainActivity)?.newsletterShown = true
                val type = recentlyViewedItemModel.type
                if (type == 0) {
                    val uid = recentlyViewedItemModel.itemColor.uid
                    // The null check skips navigation when the fragment is detached. The cast that
                    // follows still throws if the host activity is not a MainActivity.
                    if (homeContentFragment.activity != null) {
                        (homeContentFragment.activity as MainActivity).showFragment(ColorDetailFragment(uid, 0), "tag_color_detail_page_fragment")
                    }
                } else if (type == 1) {
                    bundle.putString("product_key", recentlyViewedItemModel.itemProduct.id)
                    bundle.putString("product_name", recentlyViewedItemModel.itemProduct.name)
                    // Storing null keeps both keys present in the bundle with null values, so a
                    // product opened from history carries no colour or collection.
                    bundle.putString("color_key", null)
                    bundle.putString("collectionId", null)
                    // The same isFromColorDetail value is written under
                    // IS_FROM_RECENTLY_VIEWED_ITEM here. Type 2 also writes it under its own key.
                    bundle.putBoolean("IS_FROM_RECENTLY_VIEWED_ITEM", recentlyViewedItemModel.isFromColorDetail)
                    bundle.putBoolean("is_launch_recently_viewed_item", true)
                    if (homeContentFragment.activity != null) {
                        (homeContentFragment.activity as MainActivity).showFragment(ProductDetailsFragment.newInstance(bundle), ProductDetailsFragment.TAG)
                    }
                } else if (type == 2) {
                    val productColorId = recentlyViewedItemModel.itemProductColor.productColorId
                    // The product key is the text before the first "|" in productColorId, so
                    // "P12|C34" gives "P12". nextToken throws NoSuchElementException when the id
                    // is empty or made only of "|" characters.
                    bundle.putString("product_key", StringTokenizer(productColorId, "|").nextToken())
                    bundle.putString("color_key", recentlyViewedItemModel.itemProductColor.colorUid)
                    bundle.putBoolean("IS_FROM_RECENTLY_VIEWED_ITEM", recentlyViewedItemModel.isFromColorDetail)
                    bundle.putBoolean("isFromColorDetail", recentlyViewedItemModel.isFromColorDetail)
                    bundle.putBoolean("is_launch_recently_viewed_item", true)
                    if (homeContentFragment.activity != null) {
                        (homeContentFragment.activity as MainActivity).showFragment(ProductDetailsFragment.newInstance(bundle), ProductDetailsFragment.TAG)
                    }
                }
            }
            // Applies a discount code to the cart. The apply button is re-enabled first, whether
            // or not an adapter callback exists. With a null callback nothing else happens.
            4 -> {
                val discountViewHolder = this.lhs as ShoppingCartAdapter.DiscountViewHolder
                discountViewHolder.binding.applyButton.isEnabled = true
                val callback = discountViewHolder.adapter.callback
                if (callback != null) {
                    val shoppingCartFragment = callback as ShoppingCartFragment
                    // A fresh observer is stored on the fragment before the request is built, and
                    // that same instance is the one subscribed at the end of the chain.
                    shoppingCartFragment.cartUpdateObserver = CartUpdateObserver(shoppingCartFragment, "")
                    val cartViewModel = shoppingCartFragment.cartViewModel
                    val cartId = shoppingCartFragment.cartId
                    val discountCode = shoppingCartFragment.discountCode
                    // The cart update is subscribed on the io scheduler, so the repository call
                    // runs off the main thread.
                    val request = cartViewModel.cartRepository.updateCart(cartId, discountCode).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    // These operator classes are built by hand and match observeOn(main), then
                    // doOnSubscribe with ConsumerAction code 8, then doFinally with CallbackAction
                    // code 3. The subscribe hook runs when the chain is subscribed, and the
                    // finally hook runs after success, after an error, or on disposal.
                    val onMainThread = io.reactivex.internal.operators.single.SingleObserveOn(request, AndroidSchedulers.mainThread())
                    val withConsumer = io.reactivex.internal.operators.single.SingleDoOnSubscribe(onMainThread, ConsumerAction(shoppingCartFragment, 8))
                    io.reactivex.internal.operators.single.SingleDoFinally(withConsumer, CallbackAction(shoppingCartFragment, 3))
                        .subscribe(shoppingCartFragment.cartUpdateObserver)
                }
            }
            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            5 -> {
                (this.lhs as BaseFragment).requireActivity().onBackPressed()
            }
            6 -> {
                val customToastDialog = this.lhs as CustomToastDialog
                customToastDialog.dismiss()
                // The dialog is dismissed first and then removed from the DialogRegistry's dialog
                // tracking. Branches 17 and 23 follow the same order.
                DialogRegistry.getInstance().removeDialog(customToastDialog)
            }
            // Applies the collections picked in the scanner's collection dialog. The dialog is
            // dismissed first, and its listener, selected items and full item list are then read
            // from the dismissed instance. When filtering is disabled, the dismissal is the only
            // effect.
            7 -> {
                val colourCollectionDialogFragment = this.lhs as ColourCollectionDialogFragment
                colourCollectionDialogFragment.dismiss()
                val collectionListener = colourCollectionDialogFragment.listener
                val list = colourCollectionDialogFragment.selectedItems
                val list2 = colourCollectionDialogFragment.items
                val scanResultFragment = collectionListener as ScanResultFragment
                if (!scanResultFragment.isFilterDisabled) {
                    val list3 = scanResultFragment.colorResults
                    val arrayList = ArrayList<ColorResult>()
                    // Each scan result whose colour's collection name equals a selected name,
                    // ignoring case, is copied into a new ColorResult. A result is added once per
                    // matching selected entry. For example, results in "Warm", "Cool" and "Warm"
                    // with the selection ["warm"] give two results.
                    for (i5 in 0 until list3.size) {
                        for (i6 in 0 until list.size) {
                            if (list[i6].name.equals((list3[i5] as ColorResult).color.collectionName, ignoreCase = true)) {
                                val score = (list3[i5] as ColorResult).score
                                val color = (list3[i5] as ColorResult).color
                                arrayList.add(ColorResult(score, color))
                            }
                        }
                    }
                    scanResultFragment.updateCollections(arrayList)
                    // The container is emptied and the grid view is put back at the end.
                    // removeAllViews detaches the grid view from this container, so the later
                    // addView does not fail because the view already has a parent, provided the
                    // view was in this container.
                    scanResultFragment.binding.resultsContainer.removeAllViews()
                    val colorGridView = scanResultFragment.colorGridView
                    // Clearing the adapter and setting the same one again makes the RecyclerView
                    // drop its current item views before the new list is shown.
                    colorGridView.binding.recyclerView.adapter = null
                    colorGridView.binding.recyclerView.adapter = colorGridView.adapter
                    val colorResultAdapter = colorGridView.adapter
                    colorResultAdapter.items = arrayList
                    colorResultAdapter.notifyDataSetChanged()
                    scanResultFragment.binding.resultsContainer.addView(scanResultFragment.colorGridView)
                    scanResultFragment.currentMode = scanResultFragment.collectionsMode
                    val title = d_2.s(scanResultFragment.context, "scanner_results_colour_collections_title")
                    // For example, 12 collections give "12  " followed by the title, with two
                    // spaces. length records where the styled suffix will begin.
                    val format = String.format("%d  %s", Integer.valueOf(list2.size), title)
                    val length = format.length
                    val selectedTitle = d_2.s(scanResultFragment.context, "scanner_results_selected_collections")
                    // The full text is the count part, a space, then "(n  selected-title)", for
                    // example "12  T (3  S)".
                    val d = MessageBuilder.concat(format, " ", String.format("(%d  %s)", Integer.valueOf(list.size), selectedTitle))
                    val spannableString = SpannableString(d)
                    val color = scanResultFragment.resources.getColor(R.color.nix_secondary_color)
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. All three spans cover from the end of
                    // the count part to the end of the text, so only the bracketed suffix is
                    // recoloured, set to normal style (0) and sized at 12dp.
                    spannableString.setSpan(ForegroundColorSpan(color), length, d.length, 33)
                    spannableString.setSpan(StyleSpan(0), length, d.length, 33)
                    spannableString.setSpan(AbsoluteSizeSpan(12, true), length, d.length, 33)
                    scanResultFragment.binding.collectionsTitle.text = spannableString
                    // When every collection is selected, the plain count text replaces the styled
                    // one, so the bracketed suffix is not shown. For example, 12 of 12 gives just
                    // "12  T".
                    if (list2.size == list.size) {
                        scanResultFragment.binding.collectionsTitle.text = format
                    }
                }
            }
            // Only closes the collection sheet, with no other effect.
            8 -> {
                (this.lhs as ColorCollectionSheet).dismiss()
            }
            9 -> {
                (this.lhs as CookieDialog).close()
            }
            // Closing the suggestion sheet reports a null result to the scan listener. If the scan
            // fragment is visible and nested, its scanner is then stopped and the parent's child
            // back stack is popped, which removes the scan screen.
            10 -> {
                val suggestionBottomSheet = this.lhs as SuggestionBottomSheet
                suggestionBottomSheet.dismiss()
                val nixColorScanFragment = suggestionBottomSheet.listener as NixColorScanFragment
                nixColorScanFragment.scanListener.onResult(null)
                if (nixColorScanFragment.isVisible && nixColorScanFragment.parentFragment != null) {
                    val scannerController = nixColorScanFragment.scannerController
                    // The safe call skips stopping when no controller exists.
                    scannerController?.stop()
                    nixColorScanFragment.parentFragment!!.childFragmentManager.popBackStack()
                }
            }
            11 -> {
                val addToCartDialog = this.lhs as AddToCartDialog
                addToCartDialog.dismiss()
            }
            // 8 and 0 are View.GONE and View.VISIBLE, so this moves the tooltip walkthrough from
            // its second step to its third.
            12 -> {
                val tooltipFragment = this.lhs as TooltipFragment
                tooltipFragment.binding.secondTooltipLayout.visibility = 8
                tooltipFragment.binding.thirdTooltipLayout.visibility = 0
            }
            // Loads colour details for the fragment's colorUid. Each emitted item goes to
            // BaseFragmentAction code 4, and an error goes to FragmentAction code 8.
            // Functions.emptyConsumer and EMPTY_ACTION fill the unused callback slots.
            13 -> {
                val colorDetailFragment = this.lhs as ColorDetailFragment
                val colorDetails = colorDetailFragment.viewModel.getColorDetails(colorDetailFragment.colorUid)
                val detailAction = BaseFragmentAction(colorDetailFragment, 4)
                val defaultConsumer = io.reactivex.internal.functions.Functions.emptyConsumer<Any>()
                val defaultAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION
                val withDetailAction = colorDetails.doOnNext(detailAction).doOnError(defaultConsumer).doOnComplete(defaultAction)
                val fragmentAction = FragmentAction(8)
                // The doOn callbacks sit before observeOn(mainThread). They therefore run on the
                // thread that emits, which is the io scheduler unless getColorDetails switches
                // threads itself. The empty onError lambda stops RxJava from raising
                // OnErrorNotImplementedException.
                val subscribe = withDetailAction.doOnNext(defaultConsumer).doOnError(fragmentAction).doOnComplete(defaultAction)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ }, { })
                // Adding the subscription to the fragment's disposables lets it be cancelled along
                // with the fragment's other subscriptions.
                colorDetailFragment.disposables.add(subscribe)
            }
            14 -> {
                val colourWallPillarFragment = this.lhs as ColourWallPillarFragment
                // onBeforeClose runs before the back press, while the fragment is still showing.
                colourWallPillarFragment.onBeforeClose()
                (colourWallPillarFragment.requireActivity() as MainActivity).onBackPressed()
            }
            15 -> {
                val coloursVisualizerFragment = this.lhs as ColoursVisualizerFragment
                val intent = Intent()
                // The result goes straight to the parent's target fragment with request 2, result
                // 5002 and an empty intent. Either !! throws NullPointerException if there is no
                // parent fragment or the parent has no target.
                coloursVisualizerFragment.parentFragment!!.targetFragment!!.onActivityResult(2, 5002, intent)
            }
            16 -> {
                (this.lhs as AlertViewDialog).dismiss()
            }
            // Any AlertDialog is dismissed and unregistered in the same order as code 6.
            17 -> {
                val alertDialog = this.lhs as AlertDialog
                alertDialog.dismiss()
                DialogRegistry.getInstance().removeDialog(alertDialog)
            }
            // activity!! throws NullPointerException if the fragment is detached when clicked.
            18 -> {
                (this.lhs as DeleteAccountWarningFragment).activity!!.onBackPressed()
            }
            19 -> {
                // The sheet is dismissed before LoginFragment is shown, tagged with its class
                // name.
                val passwordResetBottomSheet = this.lhs as PasswordResetBottomSheet
                passwordResetBottomSheet.dismiss()
                (passwordResetBottomSheet.activity as MainActivity).showFragment(LoginFragment(), LoginFragment::class.java.name)
            }
            // Toggles the description between collapsed and expanded. The tag is compared with ===
            // against the label objects, so only the exact instances set earlier match, and any
            // other tag does nothing. After expanding, the toggle's tag and text become the
            // collapse label, so the next click collapses.
            20 -> {
                val loginHomeFragment = this.lhs as LoginHomeFragment
                if (view.tag === loginHomeFragment.expandLabel) {
                    loginHomeFragment.binding.descriptionText.maxLines = loginHomeFragment.expandedMaxLines
                    loginHomeFragment.binding.toggleText.tag = loginHomeFragment.collapseLabel
                    loginHomeFragment.binding.toggleText.text = loginHomeFragment.collapseLabel
                } else if (view.tag === loginHomeFragment.collapseLabel) {
                    loginHomeFragment.binding.descriptionText.maxLines = loginHomeFragment.collapsedMaxLines
                    loginHomeFragment.binding.toggleText.tag = loginHomeFragment.expandLabel
                    loginHomeFragment.binding.toggleText.text = loginHomeFragment.expandLabel
                }
            }
            21 -> {
                val ideaDetailFragment = this.lhs as IdeaDetailFragment
                // Navigation only happens while the fragment is attached to a context. Otherwise
                // the click is ignored.
                if (ideaDetailFragment.checkIfFragmentAttached(ideaDetailFragment.context)) {
                    // The bundle starts with FLOW_INITIATOR set to "home" and then carries the
                    // idea's id, name and space, so ColourDetailFragment opens in the idea flow.
                    val bundle = BundleBuilder.create("FLOW_INITIATOR", "home")
                    bundle.putString("launch_page", "")
                    bundle.putInt("idea_id_key", ideaDetailFragment.ideaId)
                    bundle.putString("idea_name_key", ideaDetailFragment.ideaName)
                    bundle.putString("idea_space_key", ideaDetailFragment.ideaSpace)
                    bundle.putBoolean("isFromIdeaPage", true)
                    val activity = ideaDetailFragment.requireActivity() as MainActivity
                    val fragment = ColourDetailFragment()
                    fragment.arguments = bundle
                    activity.openFragment(fragment)
                }
            }
            22 -> {
                val heightWidthViewHolder = this.lhs as HeightWidthViewHolder
                // Any dimension type other than "height", ignoring case, takes the last character off the width value.
                if (heightWidthViewHolder.inputType.equals("height", ignoreCase = true)) {
                    HeightWidthViewHolder.deleteLast(heightWidthViewHolder.binding.heightValue)
                } else {
                    HeightWidthViewHolder.deleteLast(heightWidthViewHolder.binding.widthValue)
                }
            }
            // Same dismiss-then-unregister order as codes 6 and 17, but it accepts any Dialog
            // subclass.
            23 -> {
                val dialog = this.lhs as Dialog
                dialog.dismiss()
                DialogRegistry.getInstance().removeDialog(dialog)
            }
            // Leaves product compare mode. The compare and cancel buttons get their default
            // backgrounds back, the cancel button is hidden (8 is GONE), and the list is
            // refreshed.
            24 -> {
                val productListFragment = this.lhs as ProductListFragment
                productListFragment.binding.compareButton.setBackgroundResource(R.drawable.rounded_corner_collection_selector)
                productListFragment.binding.cancelCompareButton.setBackgroundResource(R.drawable.cancel_compare_bg)
                val compareText = productListFragment.binding.compareText
                val context = productListFragment.requireContext()
                compareText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorAccent))
                productListFragment.binding.compareIcon.setImageResource(R.drawable.ic_cancel_compare)
                productListFragment.binding.compareText.text = d_2.s(productListFragment.context, "select_product_compare")
                productListFragment.binding.compareText.isEnabled = true
                productListFragment.binding.cancelCompareButton.visibility = 8
                val viewModel = productListFragment.viewModel
                // Both compare lists are cleared together, so the chosen products and their ids
                // stay in step and start empty.
                viewModel.compareProducts.clear()
                viewModel.compareProductIds.clear()
                // The flags are set before refreshList so the refreshed list reads compare mode as
                // off and the compare option as shown.
                productListFragment.isCompareMode = false
                productListFragment.showCompareOption = true
                productListFragment.refreshList(false, true)
            }
            25 -> {
                (this.lhs as AddressFragment).onBackPressed()
            }
            26 -> {
                val paymentFragment = this.lhs as PaymentFragment
                // The value d_2.s returns for the terms-and-conditions key is passed unchanged to
                // AppUtils.openUrl with the fragment's activity.
                val termsUrl = d_2.s(paymentFragment.context, "ecommerce_paymentstage_termsandconditionsurl")
                AppUtils.openUrl(paymentFragment.activity, termsUrl)
            }
            27 -> {
                // The search input is cleared before showStoreList(false) is called.
                val storeFinderFragment = this.lhs as StoreFinderFragment
                storeFinderFragment.searchController.clear()
                storeFinderFragment.showStoreList(false)
            }
            else -> {
                // Every code not handled above ends up here, including values below 3. It shows a
                // confirm dialog for leaving the profile without saving.
                val userProfileFragment = this.lhs as UserProfileFragment
                val alertViewDialog = AlertViewDialog()
                // show is called before the buttons are customised, and their texts and colours
                // are set on the already-shown dialog.
                alertViewDialog.show(userProfileFragment.activity, d_2.s(userProfileFragment.activity, "login_continue_without_save"))
                alertViewDialog.negativeButton.text = d_2.s(userProfileFragment.activity, "web_canceleditcancelbutton")
                alertViewDialog.positiveButton.text = d_2.s(userProfileFragment.activity, "login_save_yes_text")
                alertViewDialog.positiveButton.backgroundTintList =
                    userProfileFragment.requireActivity().resources.getColorStateList(R.color.colorAccent, null)
                alertViewDialog.positiveButton.setTextColor(userProfileFragment.requireActivity().getColor(R.color.colorAccent))
                // The positive button is handled by PairActionClickListener code 9 with both the
                // fragment and the dialog. The negative button is handled by
                // ObjectActionClickListener code 20 with only the dialog.
                alertViewDialog.positiveButton.setOnClickListener(PairActionClickListener(9, userProfileFragment, alertViewDialog))
                alertViewDialog.negativeButton.setOnClickListener(ObjectActionClickListener(alertViewDialog, 20))
            }
        }
    }
}

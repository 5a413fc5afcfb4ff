/*
 * Hands one Rx emission to a screen, view model or activity chosen by caseIndex, much as
 * FragmentActionConsumer does for its own set of screens. Branches show progress bars, feed lists
 * or paging data into adapters, fill in product and colour details, update the cart count, or put
 * the login screen into its loading state. Several branches ignore t and react only to the fact
 * that something was emitted. Unlike the other consumer, this one has an else branch. Any
 * caseIndex outside 0 to 12 is treated as a PaymentFragment, so a wrong index ends in a
 * ClassCastException rather than doing nothing.
 */
package com.norsazo.ar.views.fragments

import android.os.Bundle
import android.view.View

import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager

import com.norsazo.adapters.ProjectProductAdapter
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.datamigrators.SortKeySelector
import com.norsazo.entity.brands.Products
import com.norsazo.entity.colors.Color
import com.norsazo.model.MyOrdersModel
import com.norsazo.model.ProjectProductListItem
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart
import com.norsazo.utils.SpaceManager
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.ProjectProductFragment
import com.norsazo.views.fragments.products.ProductDetailsFragment
import com.norsazo.views.fragments.products.ProductFilterFragment
import com.norsazo.views.fragments.colours.ColourDetailFragment
import com.norsazo.views.fragments.myorders.MyOrdersFragment
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment2
import com.norsazo.views.fragments.shoppingcart.DeliveryOptionsFragment
import com.norsazo.views.fragments.shoppingcart.PaymentFragment
import com.norsazo.views.fragments.login.LoginHomeFragment
import com.norsazo.views.fragments.login.LoginResponseHandler
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel
import com.norsazo.viewmodels.fragmentviewmodel.LoginViewModelListener
import com.google.android.play.core.appupdate.d_2

import io.reactivex.functions.Consumer

/** Hands an Rx emission to the screen selected by [caseIndex]. */
class FragmentResultConsumer2(val target: Any, val caseIndex: Int) : Consumer<Any?> {
    /**
     * The List and PagingData casts below are unchecked because their type arguments are erased at
     * run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        when (caseIndex) {
            // The payload is ignored, and this branch only reveals the progress bar.
            12 -> {
                (target as DeliveryOptionsFragment).binding.loadingLayout.progressBar.visibility = View.VISIBLE
                return
            }
            // The same filter method is used with the "surfaces" key in FragmentActionConsumer.
            11 -> {
                (target as ProductFilterFragment).applyFilter("productType", t as List<Nothing>)
                return
            }
            10 -> {
                target as ProductDetailsFragment
                val color = t as Color
                // selectedColorRgb is set first because the swatch background and applyColor both
                // read it a few lines later.
                target.selectedColorRgb = com.norsazo.utils.RgbColors.colorInt(color.rgb)
                target.selectedColorUid = color.uid
                target.binding.colorSwatch.visibility = View.VISIBLE
                target.binding.colorName.text = color.primaryLabel
                target.binding.colorSwatch.setBackgroundColor(target.selectedColorRgb)
                target.binding.colorLabel.text =
                    d_2.s(target.context, "productDetail_OneColourAscProduct")
                // The label's width is capped at the dimen_100dp size in pixels, so text beyond
                // that wraps or is cut off.
                target.binding.colorLabel.maxWidth =
                    target.resources.getDimensionPixelSize(R.dimen.dimen_100dp)
                target.applyColor(target.selectedColorRgb)
                // updateState runs last, after the colour fields, swatch and labels are all set.
                target.updateState()
                return
            }
            9 -> {
                (target as PaintCalculatorFragment2).binding.loadingLayout.progressBar.visibility = View.VISIBLE
                return
            }
            8 -> {
                target as MyOrdersFragment
                val pagingData = t as PagingData<MyOrdersModel>
                // submitData with the fragment's lifecycle ties this paging stream to it. A later
                // submission replaces the earlier one in ordersAdapter.
                target.ordersAdapter.submitData(target.lifecycle, pagingData)
                return
            }
            7 -> {
                target as ColourDetailFragment
                val list = t as List<Nothing>
                // A detached fragment (null context) drops the list without storing it.
                if (target.context != null) {
                    target.colours = list
                    target.showColours(list)
                }
                return
            }
            6 -> {
                // A null list and an empty list both lead to the empty-state text, with the loader
                // and the list hidden.
                val tt2: ProjectProductFragment = target as ProjectProductFragment
                val products: List<Products>? = t as List<Products>?
                if (products == null || products.size <= 0) {
                    tt2.binding.loadingView.visibility = View.GONE
                    tt2.binding.productList.visibility = View.GONE
                    tt2.binding.emptyText.visibility = View.VISIBLE
                    tt2.binding.emptyText.text =
                        d_2.s(tt2.requireContext(),
                            "homepage_no_products_added")
                } else {
                    val productItems = tt2.productItems
                    // Existing items are cleared before adding, so repeated emissions replace the
                    // list rather than append to it.
                    if (productItems != null && productItems.size > 0) {
                        tt2.productItems.clear()
                    }
                    tt2.productItems.addAll(products)
                    // Items are ordered by the key from SortKeySelector(2), largest first, because
                    // of reversed().
                    tt2.productItems.sortWith(java.util.Comparator.comparing(SortKeySelector(2)).reversed())
                    // The count shown is products.size. Example: 5 emitted products fill the
                    // added_items format with the label and 5.
                    tt2.binding.header.titleText.setText(java.lang.String.format(tt2.getString(R.string.added_items),
                        d_2.s(tt2.requireContext(),
                            "homepage_added_products"),
                        products.size))
                    val projectProductAdapter: ProjectProductAdapter =
                        ProjectProductAdapter(tt2.productItems,
                            tt2,
                            ProjectProductListItem(ProjectProductListItem.ViewType.PRODUCT_LIST_VIEW_ALL.viewTypeId))
                    // Tablets get 3 grid columns and other devices get 2. Example: 7 products on a
                    // phone make 4 rows.
                    val num: Int = if (com.google.android.gms.common.util.DeviceProperties.isTablet(tt2.requireContext())) {
                        3
                    } else {
                        2
                    }
                    val gridLayoutManager: GridLayoutManager =
                        GridLayoutManager(tt2.requireContext(), num)
                    tt2.binding.productList.layoutManager = gridLayoutManager
                    tt2.binding.productList.adapter = projectProductAdapter
                    tt2.binding.loadingView.visibility = View.GONE
                    tt2.binding.productList.visibility = View.VISIBLE
                }
                return
            }
            5 -> {
                // A Products payload without a productId cannot open the details screen.
                val tt: MainActivity = target as MainActivity
                t as Products
                val productId: String? = t.productId
                // Without a productId the user is sent to the products tab (item 1, host 4), and a
                // deep-link error is shown.
                if (productId != null) {
                    // The id is passed to the details screen under the "product_key" argument.
                    tt.showFragment(ProductDetailsFragment.newInstance(Bundle().apply {
                        this.putString("product_key", productId)
                    }))
                } else {
                    tt.selectTab(1)
                    tt.navigateTo(4, null)
                    tt.showError(d_2.s(tt,
                        "errormessages_deeplink_product"))
                }
                return
            }
            4 -> {
                val cart = t as ShoppingCart
                (target as CartViewModel).updateCartCount(cart.lineItems.size)
                return
            }
            // The emission's value is not read. Any emission signals the error.
            3 -> {
                (target as SpaceManager.SpaceRequest).onError()
                return
            }
            2 -> {
                // The listener's callback must be a LoginResponseHandler, or this line throws
                // ClassCastException.
                val handler = (target as LoginViewModelListener).callback as LoginResponseHandler
                val fragment: LoginHomeFragment = handler.fragment
                // Input is disabled before the progress bar appears, so the form cannot be edited
                // while loading shows.
                fragment.setInputEnabled(false)
                handler.fragment.binding.progressBar.visibility = View.VISIBLE
                return
            }
            1 -> {
                // Delegates to a static helper that takes the sheet and the loaded list.
                RecentColoursBottomSheetFragment.onRecentColoursLoaded(
                    target as RecentColoursBottomSheetFragment, t as List<Nothing>)
                return
            }
            0 -> {
                // Here target is a String, not a screen, and the payload must be a Long.
                ArFragment.onTimerElapsed(target as String, t as Long)
                return
            }
            else -> {
                (target as PaymentFragment).binding.loadingLayout.progressBar.visibility = View.VISIBLE
                return
            }
        }
    }
}

/*
 * Handles a tap on a list row or dialog button by running the branch chosen by kind. Each branch
 * casts first and second to the types it expects, so a mismatched pair throws ClassCastException.
 * Most branches build an argument Bundle and hand a new fragment to MainActivity. The others pass
 * the tapped item to a listener or helper, or reset the profile editor. Every branch returns once
 * its work is done.
 */
package app.ui.clicks

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.Fragment
import com.norsazo.adapters.IdeasAdapter
import com.norsazo.adapters.ProductGridAdapter
import com.norsazo.adapters.RecentlyViewedAdapter
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.ar.views.fragments.ArFragment
import com.norsazo.entity.brands.Products
import com.norsazo.entity.colors.Color
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.model.IdeaItem
import com.norsazo.model.RecentlyViewedItemModel
import com.norsazo.utils.AuthRepository
import com.norsazo.utils.NetworkUtils
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.login.LoginFragment
import com.norsazo.views.fragments.colours.ColorDetailFragment
import com.norsazo.views.fragments.products.FavouriteLoginCallback
import com.norsazo.views.fragments.products.addToFavourites
import com.norsazo.views.fragments.products.ProductDetailsFragment
import com.norsazo.views.fragments.products.ProductListFragment
import com.norsazo.views.fragments.userprofile.UserProfileFragment
import java.util.StringTokenizer

/**
 * Click listener for list rows and dialog buttons that runs one of several actions, picked by [kind].
 *
 * @param kind    0 passes a list item's id to its row listener, 1 selects a payment methods header,
 * 2 opens a product, 3 passes an idea to its listener, 4 opens a recently viewed item by its type,
 * 5 handles an AR dialog button, 6 starts the login when online, 7 dismisses a dialog and continues,
 * 8 adds a product to the favourites, asking for a login where needed, anything else cancels the
 * profile name edit
 * @param first   The owner that handles the click
 * @param second  The data the tap acted on
 */
class ItemClickListener(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {
    /**
     * The view argument is used only by kind 5, which passes it on to ArFragment.
     */
    override fun onClick(view: View) {
        // Any kind other than 2, 3, 4, 5 or 8 reaches the final branch, so first and second must
        // then be a UserProfileFragment and an AlertViewDialog.
        when (kind) {


            // Open the product, carrying the colour and idea context of the list
            2 -> {
                val productsAdapter = first as ProductGridAdapter
                val products = second as Products
                val listener = productsAdapter.actionListener
                val color: Color = productsAdapter.color
                // The adapter's action listener must be a ProductListFragment; its flags and idea
                // fields decide which keys the detail bundle gets.
                val productListFragment = listener as ProductListFragment
                // This bundle carries only item_id for the select_item analytics event; the detail
                // screen gets the separate productBundle built below.
                val bundle = BundleBuilder.bundleOf("item_id", products.getProductId())
                AnalyticsTracker.getInstance().logEvent(bundle, "select_item")
                androidx.appcompat.d_2.n("Product Clicked", "Click", products.getName())
                val productBundle = Bundle()
                productBundle.putString("product_key", products.getProductId())
                productBundle.putString("product_name", products.getName())
                // The colour uid, collection id and hue bar index are added only when the list was
                // opened from a colour detail, so otherwise those keys are absent.
                if (productListFragment.fromColorDetail) {
                    productBundle.putString("color_key", color.getUid())
                    productBundle.putString("collectionId", color.getCollectionId())
                    productBundle.putBoolean("isFromColorDetail", true)
                    productBundle.putInt("selected_hue_bar_index", productListFragment.selectedHueBarIndex)
                }
                val ideaId = productListFragment.ideaId
                // Idea keys are added only for a positive id. For example, ideaId 12 adds idea_key
                // 12 with the idea's name and space, while 0 or a negative id adds none.
                if (ideaId > 0) {
                    productBundle.putInt("idea_key", ideaId)
                    productBundle.putString("idea_name_key", productListFragment.ideaName)
                    productBundle.putString("idea_space_key", productListFragment.ideaSpace)
                }
                val productDetailFragment = ProductDetailsFragment.newInstance(productBundle)
                (productListFragment.requireActivity() as MainActivity).addFragment(productDetailFragment, "ProductListFragmentTAG")
                // The flag is set on the list fragment after the detail fragment has been handed
                // to the activity.
                productListFragment.productOpened = true
                return
            }

            3 -> {
                val viewHolder = first as IdeasAdapter.IdeaViewHolder
                val ideaItem = second as IdeaItem
                // The idea goes to the click listener of the adapter that owns this view holder.
                viewHolder.outer.ideaClickListener.onIdeaClick(ideaItem)
                return
            }

            // Open a recently viewed colour, product or product colour
            4 -> {
                val recentlyViewedAdapter = first as RecentlyViewedAdapter
                val recentlyViewedItemModel = second as RecentlyViewedItemModel
                val fragment: Fragment = recentlyViewedAdapter.fragment
                val bundle = Bundle()
                // Type 0 opens a colour, 1 a product and 2 a product colour; any other type does
                // nothing.
                val itemType = recentlyViewedItemModel.getType()
                if (itemType == 0) {
                    val uid = recentlyViewedItemModel.getItemColor().getUid()
                    // The activity is null when the fragment is detached, and navigation is then
                    // skipped. A non-null activity of another class throws on the cast.
                    if (fragment.getActivity() as MainActivity? != null) {
                        val colorDetailFragment = ColorDetailFragment(uid, 0)
                        (fragment.getActivity() as MainActivity).replaceFragment(colorDetailFragment, "tag_color_detail_page_fragment")
                    }
                    return
                } else if (itemType == 1) {
                    bundle.putString("product_key", recentlyViewedItemModel.getItemProduct().getId())
                    bundle.putString("product_name", recentlyViewedItemModel.getItemProduct().getName())
                    // Colour and collection keys are put as null, so this bundle has no colour
                    // context.
                    bundle.putString("color_key", null)
                    bundle.putString("collectionId", null)
                    bundle.putBoolean("IS_FROM_RECENTLY_VIEWED_ITEM", recentlyViewedItemModel.isFromColorDetail())
                    bundle.putBoolean("is_launch_recently_viewed_item", true)
                    if (fragment.getActivity() as MainActivity? != null) {
                        (fragment.getActivity() as MainActivity).replaceFragment(ProductDetailsFragment.newInstance(bundle), ProductDetailsFragment.TAG)
                    }
                    return
                } else if (itemType == 2) {
                    val productColorId = recentlyViewedItemModel.getItemProductColor().getProductColorId()
                    // The product key is the first "|"-separated token of the product colour id.
                    // For example, "P7|C3" gives "P7". An id with no token makes nextToken throw
                    // NoSuchElementException.
                    bundle.putString("product_key", StringTokenizer(productColorId, "|").nextToken())
                    bundle.putString("color_key", recentlyViewedItemModel.getItemProductColor().getColorUid())
                    bundle.putBoolean("IS_FROM_RECENTLY_VIEWED_ITEM", recentlyViewedItemModel.isFromColorDetail())
                    // Both flags take the same value from the item.
                    bundle.putBoolean("isFromColorDetail", recentlyViewedItemModel.isFromColorDetail())
                    bundle.putBoolean("is_launch_recently_viewed_item", true)
                    if (fragment.getActivity() as MainActivity? != null) {
                        (fragment.getActivity() as MainActivity).replaceFragment(ProductDetailsFragment.newInstance(bundle), ProductDetailsFragment.TAG)
                    }
                    return
                } else {
                    return
                }
            }

            5 -> {
                ArFragment.onDialogButtonClick(first as ArFragment, second as AlertViewDialog, view)
                return
            }

            // Log in when online, otherwise ask the user to go online
            // Add to the favourites, asking for a login first when login is on and the user is signed out
            8 -> {
                val productDetailFragment = first as ProductDetailsFragment
                val products = second as Products
                // Both messages are built once and reused by the sign-in prompt and the
                // FavouriteLoginCallback.
                val goOnlineMessage = com.google.android.play.core.appupdate.d_2.s(productDetailFragment.getActivity(), "login_error_go_online_add")
                val cookieMessage = com.google.android.play.core.appupdate.d_2.s(productDetailFragment.getActivity(), "login_function_cookie_desc")
                val loginHelper = AuthRepository.getInstance(productDetailFragment.requireContext())
                // A null helper or disabled login adds the product at once, with no sign-in or
                // connectivity check.
                if (loginHelper != null && loginHelper.isLoginEnabled()) {
                    // A missing refresh token counts as signed out. The prompt text is the sign-in
                    // label, a space, then the save-products text.
                    if (!loginHelper.hasRefreshToken()) {
                        val builder = SpannableStringBuilder(
                            com.google.android.play.core.appupdate.d_2.s(productDetailFragment.getActivity(), "account_signinbutton")
                        )
                        builder.append(" ")
                        builder.append(com.google.android.play.core.appupdate.d_2.s(productDetailFragment.getActivity(), "login_save_products_account"))
                        // The callback holds the fragment, helper, both messages and the product,
                        // for use once the prompt is answered.
                        loginHelper.showSignInPrompt(
                            productDetailFragment.requireContext(),
                            builder.toString(),
                            goOnlineMessage,
                            cookieMessage,
                            "favourites",
                            FavouriteLoginCallback(productDetailFragment, loginHelper, goOnlineMessage, cookieMessage, products)
                        )
                    } else if (loginHelper.handleConnectivity(productDetailFragment.requireActivity(), goOnlineMessage)) {
                        // With a refresh token, the product is added only when handleConnectivity
                        // returns true; a false result adds nothing here.
                        productDetailFragment.addToFavourites(products)
                    }
                } else {
                    productDetailFragment.addToFavourites(products)
                }
                return
            }

            // Cancel editing the profile name and restore the saved one
            else -> {
                val editProfileFragment = first as UserProfileFragment
                val dialog = second as AlertViewDialog
                // The dialog is dismissed before the form is reset.
                dialog.dismiss()
                // The name field gets back the stored firstName, which drops any typed edit.
                editProfileFragment.detailsBinding.nameInput.setText(editProfileFragment.firstName)
                editProfileFragment.setEditMode(false)
                editProfileFragment.setSaveEnabled(false)
                // Edit mode is left and saving is disabled before the unsaved-changes flag is
                // cleared.
                editProfileFragment.hasUnsavedChanges = false
                return
            }
        }
    }
}

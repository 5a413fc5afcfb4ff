/*
 * Turns one View.OnClickListener class into twenty-one click handlers, picked by the integer
 * actionId given at construction. Each branch casts target to the one type it expects, so the
 * caller must pair each actionId with a matching target, or a ClassCastException is thrown on
 * click. An actionId outside 0 to 20 matches no branch, and the click does nothing. Most branches
 * dismiss a dialog or sheet, move to another screen through MainActivity or a fragment manager, or
 * call a method on the target fragment. Some send an analytics event first. The instance keeps no
 * state beyond its two constructor values.
 */
package app.ui.click

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.norsazo.adapters.InspirationAdapter2
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.framework.base.AddToCartDialog
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.model.InspirationModelWithColourList
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.utils.NetworkUtils
import com.norsazo.views.ConfirmationSheet
import com.norsazo.views.TrendsCollectionSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.GoldenQuestionsFragment
import com.norsazo.views.fragments.InspirationDetailFragment
import com.norsazo.views.fragments.HomeContentFragment
import com.norsazo.views.fragments.StoreFilterBottomSheet
import com.norsazo.views.fragments.TooltipFragment
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment
import com.norsazo.views.fragments.colours.ColoursFragment
import com.norsazo.views.fragments.login.DeleteAccountWarningFragment
import com.norsazo.views.fragments.login.LoginSuccessfulBottomSheet
import com.norsazo.views.fragments.myideas.IdeaDetailFragment
import com.norsazo.views.fragments.newsLetter.NewsLetterBottomSheet
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment2
import com.norsazo.views.fragments.products.ProductCompareFragment
import com.norsazo.views.fragments.products.ProductDetailsFragment
import com.norsazo.views.fragments.products.ProductListFragment
import com.norsazo.views.fragments.shoppingcart.OrderSummaryBottomSheet
import com.norsazo.views.fragments.shoppingcart.PaymentConfirmationFragment
import com.norsazo.views.fragments.shoppingcart.PaymentFragment
import com.norsazo.views.fragments.stores.StoreFinderFragment
import com.norsazo.views.fragments.userprofile.UserProfileFragment
import com.google.android.play.core.appupdate.d_2

/**
 * Click listener that runs one of several handlers on [target], chosen by [actionId].
 */
class ClickDispatcher5(val target: Any, val actionId: Int ) : View.OnClickListener {
    /**
     * The view argument is used only by branches 2, 6 and 12. The others ignore it, so they also
     * work when it is null.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val sheet = target as com.google.android.material.bottomsheet.BottomSheetDialog
                sheet.dismiss()
            }

            1 -> {
                val model = target as InspirationModelWithColourList
                // The host fragment is read from a static on InspirationAdapter2, not from target,
                // so it must already be set to a HomeContentFragment before the click.
                val fragment = InspirationAdapter2.hostFragment as HomeContentFragment
                val colorCollectionId = model.trendsCollection.colorCollectionId
                val context = fragment.context
                // A missing "bannerLinkedCollection" value matches nothing. A case-insensitive match
                // (for example "ABC" and "abc") opens ColourOfTheYearFragment, and any other
                // collection opens the inspiration detail.
                if (SharedPreferenceManager(context, "norsazo_configurations", 0)
                        .getString("bannerLinkedCollection", null)?.equals(colorCollectionId, ignoreCase = true) == true
                ) {
                    (fragment.activity as MainActivity).loadFragment(ColourOfTheYearFragment())
                } else {
                    // The whole model is passed as a Parcelable under "inspiration_model" for the
                    // detail screen to read.
                    val bundle = Bundle()
                    bundle.putParcelable("inspiration_model", model)
                    val activity = fragment.activity as MainActivity
                    val detailFragment = InspirationDetailFragment()
                    detailFragment.arguments = bundle
                    activity.loadFragment(detailFragment)
                }
            }

            // Passes the click on, unchanged and with the same view, to another listener.
            2 -> {
                val listener = target as View.OnClickListener
                listener.onClick(view)
            }

            3 -> {
                val sheet = target as TrendsCollectionSheet
                sheet.dismiss()
            }

            4 -> {
                val dialog = target as AddToCartDialog
                dialog.dismiss()
            }

            // The subscription result is shown before the dialog is dismissed, in this order.
            5 -> {
                val fragment = target as GoldenQuestionsFragment
                fragment.showSubscriptionResult()
                fragment.dismiss()
            }

            // Sends the click back into the sheet's own onClick with the original view.
            6 -> {
                val fragment = target as StoreFilterBottomSheet
                fragment.onClick(view)
            }

            // Hides the loading view and shows the content view, in a single step.
            7 -> {
                val fragment = target as TooltipFragment
                fragment.binding.loadingView.visibility = View.GONE
                fragment.binding.contentView.visibility = View.VISIBLE
            }

            8 -> {
                // Pops the top entry of the back stack of the fragment manager that holds this
                // fragment.
                val fragment = target as ColoursFragment
                fragment.parentFragmentManager.popBackStack()
            }

            // Sends the analytics event, then opens a confirmation sheet whose texts come from
            // four bundle keys. The message and the two button labels are localized through the
            // fragment.
            9 -> {
                val fragment = target as DeleteAccountWarningFragment
                AnalyticsTracker.getInstance().trackEvent(null, "delete_account_confirmation")
                val bundle = Bundle()
                bundle.putString(
                    "Screen Name",
                    "DeleteAccountWarningFra"
                )
                bundle.putString(
                    "Confirmation Message",
                    fragment.getLocalizedString("delete_account_confirmation_text")
                )
                bundle.putString(
                    "Positive Button",
                    fragment.getLocalizedString("workspace_projects_project_actionsheet_delete")
                )
                bundle.putString(
                    "Negative Button",
                    fragment.getLocalizedString("workspace_dialogs_cancel")
                )
                // The warning fragment is given to the sheet three times. requireActivity throws
                // if the fragment is no longer attached.
                val confirmationSheet: ConfirmationSheet = ConfirmationSheet(fragment, fragment, fragment)
                confirmationSheet.setArguments(bundle)
                confirmationSheet.showSheet(fragment.requireActivity().getSupportFragmentManager())
            }

            // Dismisses the sheet and then shows UserProfileFragment, using its class name as the
            // tag.
            10 -> {
                val fragment = target as LoginSuccessfulBottomSheet
                fragment.dismiss()
                (fragment.requireActivity() as MainActivity).showFragment(
                    UserProfileFragment(),
                    UserProfileFragment::class.java.getName()
                )
            }

            11 -> {
                val fragment = target as IdeaDetailFragment
                // The photos row: the picker's image is added to the idea by the fragment's callback.
                fragment.presenter.requestCameraPermission()
            }

            // Here target is the newsletter source string, not a view or fragment. This branch
            // needs a non-null view whose context is a FragmentActivity.
            12 -> {
                val from = target as String
                val context: Context = view!!.context
                // When online, it shows a bottom sheet that cannot be cancelled, in style 0
                // (DialogFragment.STYLE_NORMAL), with the source under "newsletter_from". When
                // offline, it shows an error dialog instead.
                if (NetworkUtils.isOnline(context)) {
                    val sheet = NewsLetterBottomSheet()
                    sheet.isCancelable = false
                    sheet.setStyle(0, R.style.BottomSheetDialogStyle)
                    val bundle = Bundle()
                    bundle.putString("newsletter_from", from)
                    sheet.arguments = bundle
                    sheet.show(
                        (view.context as FragmentActivity)
                            .supportFragmentManager, "NewsLetterBottomSheetFragment"
                    )
                } else {
                    NetworkUtils.showErrorDialog(
                        view.context,
                        d_2.s(view.context, "newsletter_error_msg"),
                        null
                    )
                }
            }

            13 -> {
                val fragment = target as PaintCalculatorFragment2
                // The bundle is filled but not passed on; only the back stack is changed
                val bundle = Bundle()
                bundle.putString("selected_color", fragment.selectedColorName)
                bundle.putInt("color_rgb_hex_code", fragment.colorRgbHexCode)
                bundle.putString("selected_color_uid", fragment.selectedColorUid)
                bundle.putInt("selected_hue_bar_index", fragment.selectedHueBarIndex)
                bundle.putInt("selected_pallete_position", fragment.selectedPalettePosition)
                bundle.putString("selected_color_id", fragment.selectedColorId)
                bundle.putString("collectionId", fragment.collectionId)
                bundle.putString("product_id", fragment.productId)
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. Entries are popped back to,
                // and including, the one named after PaintCalculatorFragment in the parent
                // fragment's child manager. The parent fragment must not be null.
                fragment.parentFragment!!.childFragmentManager.popBackStack(PaintCalculatorFragment::class.java.name, 1)
            }

            14 -> {
                // Store finding is done entirely by the product details fragment.
                val fragment = target as ProductDetailsFragment
                fragment.openStoreFinder()
            }

            15 -> {
                val fragment = target as ProductListFragment
                // "product_comparison_initiated" is tracked on every click, whether or not the
                // comparison then opens.
                AnalyticsTracker.getInstance().trackEvent(null, "product_comparison_initiated")
                // Comparison needs at least two selected products. Otherwise only the compare
                // button state is refreshed.
                if (fragment.viewModel.selectedProducts.size >= 2) {
                    // One "view_comparison" event is sent for each non-null selected product.
                    for (i in fragment.viewModel.selectedProducts.indices) {
                        // Example: with three selected products, one of them null, two
                        // view_comparison events are sent and the compare screen opens. With one
                        // selected product, no event is sent and only updateCompareButton runs.
                        if (fragment.viewModel.selectedProducts[i] != null) {
                            val bundle = Bundle()
                            bundle.putString(
                                "item_id",
                                fragment.viewModel.selectedProducts[i].productId
                            )
                            AnalyticsTracker.getInstance()
                                .trackEvent(bundle, "view_comparison")
                        }
                    }
                    val activity = fragment.activity as MainActivity
                    val arguments = fragment.arguments
                    val compareFragment = ProductCompareFragment()
                    // The compare screen is given the list fragment's own arguments, not a new
                    // bundle.
                    compareFragment.arguments = arguments
                    activity.showChildFragment(
                        compareFragment,
                        ProductCompareFragment::class.java.getName()
                    )
                } else {
                    fragment.updateCompareButton()
                }
            }

            16 -> {
                // The order summary sheet gets a localized delivery title in its constructor, plus
                // the cart number and token as arguments. It is shown in the payment confirmation
                // fragment's child fragment manager.
                val fragment = target as PaymentConfirmationFragment
                val deliverySheet = OrderSummaryBottomSheet(
                    d_2.s(
                        fragment.context,
                        "ecommerce_standarddeliverytitle"
                    )
                )
                val args = Bundle()
                args.putString("cart_number", fragment.cartNumber)
                args.putString("cart_token", fragment.cartToken)
                deliverySheet.arguments = args
                deliverySheet.showOrderSummary(fragment.getChildFragmentManager())
            }

            17 -> {
                val fragment = target as PaymentFragment
                // The whole payment submission is done by the fragment.
                fragment.submitPayment()
            }

            18 -> {
                val fragment = target as StoreFinderFragment
                // The permission dialog is dismissed first, and then the fragment checks the
                // location permission.
                fragment.permissionDialog.dismiss()
                fragment.checkLocationPermission()
            }

            19 -> {
                // Enters edit mode, enables saving and marks the profile as having unsaved
                // changes, all in one click.
                val fragment = target as UserProfileFragment
                fragment.setEditMode(true)
                fragment.setSaveEnabled(true)
                fragment.hasUnsavedChanges = true
            }

            20 -> {
                // Only dismisses the alert. No result is reported back.
                val dialog = target as AlertViewDialog
                dialog.dismiss()
            }


        }
    }
}

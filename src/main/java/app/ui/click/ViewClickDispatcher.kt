/*
 * Dispatches every click to one of many screen actions chosen by kind, casting target to the type
 * that action needs. Kinds 4 to 21 each belong to one screen, and any other value treats target as
 * the user profile and opens the delete-account warning. Most actions either dismiss a dialog or
 * sheet, or pack values into a Bundle and open another fragment or bottom sheet. Several actions
 * also log an AnalyticsTracker event. Most actions expect the fragment's activity to be
 * MainActivity, and a cast fails with ClassCastException when kind and target do not match.
 */
package app.ui.click

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.tasks.dispatch.AnalyticsEvents
import app.tasks.text.MessageBuilder
import app.ui.clicks.BundleBuilder
import com.norsazo.adapters.ViewAllAdapter
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.productstocolor.ProductsToColorFamily
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.framework.base.BaseFragment
import com.norsazo.model.MyPhotosListIdeaDetailItemModel
import com.norsazo.utils.DialogRegistry
import com.norsazo.views.TitleDescBottomSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.IdeaListArgs
import com.norsazo.views.fragments.TooltipFragment
import com.norsazo.views.fragments.colours.ColourDetailsFragment
import com.norsazo.views.fragments.login.DeleteAccountWarningFragment
import com.norsazo.views.fragments.login.ForgotPasswordFragment
import com.norsazo.views.fragments.myideas.IdeaDetailFragment
import com.norsazo.views.fragments.myideas.MyIdeasFragment
import com.norsazo.views.fragments.paintcalculator.KeypadAdapter
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment2
import com.norsazo.views.fragments.products.ProductCompareFragment
import com.norsazo.views.fragments.products.ProductDetailsFragment
import com.norsazo.views.fragments.shoppingcart.AddressFragment
import com.norsazo.views.fragments.shoppingcart.OrderSummaryBottomSheet
import com.norsazo.views.fragments.shoppingcart.PaymentFragment
import com.norsazo.views.fragments.stores.StoreClickListener
import com.norsazo.views.fragments.stores.StoreFinderFragment
import com.norsazo.views.fragments.StoreFilterBottomSheet
import com.norsazo.views.fragments.userprofile.UserProfileFragment

/**
 * Click listener shared by several screens; [kind] selects the handler and [target] is the object it acts on.
 */
class ViewClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The photo item is passed to the listener held statically on ViewAllAdapter, so the
            // click needs no adapter instance.
            4 -> {
                val model = target as MyPhotosListIdeaDetailItemModel
                ViewAllAdapter.listener.onPhotoActionClick(model)
            }
            // The filter sheet is shown on the parent fragment's manager; the double-bang
            // operators throw if the finder is not nested in an attached parent.
            5 -> (target as StoreFinderFragment).let { StoreFilterBottomSheet(it, it.filterOptions).show(it.parentFragment!!.fragmentManager!!, "StoreFilterBottomSheetDialogFragment") }
            6 -> (target as AlertViewDialog).dismiss()
            7 -> {
                val sheet = target as TitleDescBottomSheet
                // The sheet is dismissed before the optional listener is told to confirm, so the
                // confirm handler runs after the dismiss call.
                sheet.dismiss()
                sheet.dialogListener?.onConfirm()
            }
            8 -> ((target as TooltipFragment).activity as MainActivity).finishFirstTimeSetup()
            9 -> {
                val detail = target as ColourDetailsFragment
                // Without a product there is nothing to buy, so the click does nothing; otherwise
                // overlay flags are set on MainActivity before the details screen opens.
                if (detail.product != null) {
                    androidx.appcompat.d_2.n("Buy Color Tester", "Click", detail.colour.getPrimaryLabel())
                    (detail.activity as MainActivity).isOverlayShown = true
                    (detail.activity as MainActivity).isColourDetailOpen = true
                    // The Bundle carries the product, the colour and the current idea context to
                    // ProductDetailsFragment under fixed string keys.
                    val b = Bundle()
                    b.putString("product_key", detail.product!!.getProductId())
                    b.putString("color_key", detail.colour.getUid())
                    b.putBoolean("isFromColorDetail", true)
                    b.putInt("idea_id_key", detail.ideaId)
                    b.putString("idea_name_key", detail.ideaName)
                    b.putString("idea_space_key", detail.spaceId)
                    (detail.activity as MainActivity).showFragmentInBase(ProductDetailsFragment.newInstance(b))
                }
            }
            10 -> {
                val dialog = target as AlertDialog
                dialog.dismiss()
                // The closed dialog leaves the registry of open dialogs.
                DialogRegistry.getInstance().unregister(dialog)
            }
            11 -> (target as ForgotPasswordFragment).activity!!.onBackPressed()
            12 -> {
                val detail = target as IdeaDetailFragment
                val args = IdeaListArgs(detail.items, detail.ideaId)
                // The activity can be null once the fragment has detached; the guard skips
                // navigation in that case.
                if (detail.activity as MainActivity? != null) {
                    (detail.activity as MainActivity).showFragmentInBase(args)
                }
            }
            13 -> (target as MyIdeasFragment).requireActivity().onBackPressed()
            // The keypad's listener must be a PaintCalculatorFragment; it receives the same
            // "calculate" key a keypad press would send.
            14 -> ((target as KeypadAdapter).listener as PaintCalculatorFragment).onKeyPressed("calculate")
            15 -> {
                val calc = target as PaintCalculatorFragment2
                // The colour families must already be loaded, because the double-bang throws if
                // they are null.
                val families: ArrayList<ProductsToColorFamily> = calc.productToColorFamilies!!
                calc.openColorPicker(calc.selectedColorName, families)
                // The item id reads product id, then " | ", then name, for example "P1 | Gloss";
                // the content type is fixed.
                val bundle = BundleBuilder.create("item_id", MessageBuilder.join(calc.products!!.getProductId(), " | ", calc.products!!.getName()), "content_type", "Calculator|Add a colour")
                AnalyticsTracker.getInstance().logEvent(bundle, "add_color_in_paint_calculator")
            }
            16 -> {
                val cmp = target as ProductCompareFragment
                // With products [a] or [a, null], the stack is popped; with [a, b], product b's
                // details open.
                if (cmp.products.size >= 2 && cmp.products[1] != null) cmp.openProductDetail(cmp.products[1]) else cmp.popStack()
            }
            17 -> {
                val details = target as ProductDetailsFragment
                AnalyticsTracker.getInstance().logEvent(null, "product_detail_qty_up")
                // currentPage holds the quantity, so a value of 1 becomes 2 and is shown as "2",
                // and the minus button becomes visible with its icon.
                details.currentPage++
                details.quantityBinding.decreaseButton.setVisibility(View.VISIBLE)
                details.quantityBinding.quantityText.setText(MessageBuilder.startWith("").append(details.currentPage).toString())
                details.quantityBinding.decreaseButton.setImageResource(R.drawable.ic_icon_minus)
            }
            18 -> {
                val address = target as AddressFragment
                val sheet = OrderSummaryBottomSheet()
                val b = Bundle()
                // The cart number and token identify the cart for the summary sheet, which is
                // shown in this fragment's child manager.
                b.putString("cart_number", address.cartNumber)
                b.putString("cart_token", address.cartToken)
                sheet.setArguments(b)
                sheet.showOrderSummary(address.childFragmentManager)
            }
            19 -> {
                val payment = target as PaymentFragment
                // This follows the same flow as kind 18, but the sheet gets a constructor argument
                // and the cart values come from the payment screen.
                val sheet = OrderSummaryBottomSheet(com.google.android.play.core.appupdate.d_2.s(payment.context, "ecommerce_standarddeliverytitle"))
                val b = Bundle()
                b.putString("cart_number", payment.cartNumber)
                b.putString("cart_token", payment.cartToken)
                sheet.setArguments(b)
                sheet.showOrderSummary(payment.childFragmentManager)
            }
            // The click and its view are passed unchanged to the store listener.
            20 -> (target as StoreClickListener).onClick(view)
            21 -> {
                val finder = target as StoreFinderFragment
                // The permission dialog is closed before the location permission is checked again.
                finder.permissionDialog.dismiss()
                finder.checkLocationPermission()
            }
            else -> {
                // Any kind not listed above lands here, so target must be a UserProfileFragment.
                val profile = target as UserProfileFragment
                val bundle = Bundle()
                bundle.putString("userId", profile.userId)
                val destination: Fragment = DeleteAccountWarningFragment()
                destination.setArguments(bundle)
                // The analytics event is logged before navigation, and the warning fragment is
                // shown under its class name as tag.
                AnalyticsTracker.getInstance().logEvent(null, "delete_account_initiated")
                (profile.activity as MainActivity).showFragment(destination, DeleteAccountWarningFragment::class.java.name)
            }
        }
    }
}

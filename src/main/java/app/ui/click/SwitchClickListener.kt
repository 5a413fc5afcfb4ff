/*
 * Runs one of several click actions, selected by the caseId fixed at construction. Each branch
 * casts target to the type it expects, so a mismatched pair throws ClassCastException on click.
 * Branches mostly close a sheet or dialog, forward to a handler on the target, or navigate back,
 * forward or into a sheet. The login and newsletter branches first check NetworkUtils.isOnline and
 * show an error dialog when offline. Values with no branch, including 1, 2 and anything above 22,
 * do nothing.
 */
package app.ui.click

import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import app.tasks.dispatch.AnalyticsEvents
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.ar.views.debugviews.SimpleARDebugWindow
import com.norsazo.ar.views.fragments.RecentColoursBottomSheetFragment
import com.norsazo.framework.base.BaseFragment
import com.norsazo.framework.base.CustomToastDialog
import com.norsazo.nixcolorscanner.customviews.NixScannerView
import com.norsazo.utils.DialogRegistry
import com.norsazo.utils.NetworkUtils
import com.norsazo.views.MyPhotoActionSheet
import com.norsazo.views.NameListSheet
import com.norsazo.views.VisualizerInfoBottomSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.login.ForgotPasswordFragment
import com.norsazo.views.fragments.login.LoginFragment
import com.norsazo.views.fragments.login.LoginHomeFragment
import com.norsazo.views.fragments.myorders.MyOrdersFragment
import com.norsazo.views.fragments.newsLetter.NewsLetterBottomSheet
import com.norsazo.views.fragments.products.ProductCompareFragment
import com.norsazo.views.fragments.products.ProductFilterFragment
import com.norsazo.views.fragments.shoppingcart.CartDetailsBottomSheet
import com.norsazo.views.fragments.shoppingcart.DeliveryOptionsFragment
import com.norsazo.views.fragments.shoppingcart.PaymentConfirmationFragment
import com.norsazo.views.fragments.shoppingcart.PaymentFragment
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment

class SwitchClickListener(val target: Any, val caseId: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (caseId) {
            
            
            
            // The static helper receives both the window and the clicked view, so it can tell
            // which debug control was pressed.
            3 -> {
                val fragment = target as SimpleARDebugWindow
                SimpleARDebugWindow.onDebugViewClick(fragment, v)
            }
            
            4 -> {
                val fragment = target as RecentColoursBottomSheetFragment
                RecentColoursBottomSheetFragment.handleTooltipShowClick(fragment, v)
            }
            
            5 -> {
                val l = target as View.OnClickListener
                l.onClick(v)
            }
            
            6 -> {
                // Here target only has to implement the ToolbarActions interface, not be a
                // particular fragment.
                val fragment = target as BaseFragment.ToolbarActions
                fragment.onCartButtonClicked()
            }
            
            7 -> {
                val fragment = target as NixScannerView
                fragment.handleClick()
            }
            
            8 -> {
                val fragment = target as NameListSheet
                fragment.dismiss()
            }
            
            9 -> {
                val fragment = target as MyPhotoActionSheet
                fragment.dismiss()
                // Case 9 closes the sheet and saves the photo to the device gallery. Decoding and
                // inserting share one try, so an exception from either shows the failure toast
                // instead of the success one.
                val imagePath = MyPhotoActionSheet.getDisplayPath(fragment.photoItem)
                val context = fragment.context
                try {
                    val bitmap = BitmapFactory.decodeFile(imagePath, BitmapFactory.Options())
                    MediaStore.Images.Media.insertImage(context!!.contentResolver, bitmap, "Visualization", "jpg")
                    CustomToastDialog(context,
                        com.google.android.play.core.appupdate.d_2.s(context, "tooltips_visualisation_save_image")).show()
                } catch (e: Exception) {
                    CustomToastDialog(context,
                        com.google.android.play.core.appupdate.d_2.s(context, "tooltips_visualisation_failed_save")).show()
                }
            }
            
            10 -> {
                val fragment = target as VisualizerInfoBottomSheet
                fragment.dismiss()
            }
            
            11 -> {
                // In this branch target is the activity itself.
                val fragment = target as MainActivity
                // toggle the drawer while it is in use, otherwise navigate back
                if (fragment.isDrawerMode) {
                    if (fragment.binding.navigationDrawer.isOpen()) {
                        fragment.binding.navigationDrawer.close()
                    } else {
                        fragment.binding.navigationDrawer.open()
                    }
                } else {
                    fragment.onBackPressed()
                }
            }
            
            12 -> {
                val dialog = target as AlertDialog
                dialog.dismiss()
                // Unregistering after dismiss keeps the DialogRegistry record in step with what is on
                // screen.
                DialogRegistry.getInstance().unregister(dialog)
            }
            
            13 -> {
                val fragment = target as LoginFragment
                // Case 13 opens the forgot-password screen only when online. That screen gets the
                // sign-up flag set to true and the email as typed so far.
                if (NetworkUtils.isOnline(fragment.requireContext())) {
                    val forgotPasswordFragment = ForgotPasswordFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("signUpVisibilityOnForgotPassword", true)
                    // trim { it <= ' ' } strips every leading and trailing character at or below a
                    // space, control characters included, the same rule as Java's String.trim.
                    bundle.putString("emailAddress", fragment.binding.emailEditText.text.toString().trim { it <= ' ' })
                    forgotPasswordFragment.arguments = bundle
                    (fragment.requireActivity() as MainActivity)
                        .pushFragment(forgotPasswordFragment, ForgotPasswordFragment::class.java.name)
                } else {
                    NetworkUtils.showErrorDialog(fragment.requireContext(),
                        fragment.getLocalizedString("login_error_go_online_reset"), null)
                }
            }
            
            14 -> {
                val fragment = target as LoginHomeFragment
                (fragment.activity as MainActivity)
                    .navigateToFragment(LoginFragment(), LoginFragment::class.java.name)
            }
            
            15 -> {
                val fragment = target as MyOrdersFragment
                val bundle = Bundle()
                // The event is logged with an empty bundle, so it carries no parameters.
                AnalyticsTracker.getInstance().logEvent(bundle, "continue_shopping_order_history")
                fragment.activity!!.onBackPressed()
            }
            
            16 -> {
                val fragment = target as NewsLetterBottomSheet
                if (NetworkUtils.isOnline(v.context)) {
                    // The progress bar is shown before the request starts. Results come back
                    // through the callback wrapping this fragment.
                    fragment.binding.progressBar.visibility = View.VISIBLE
                    fragment.viewModel.subscribe(
                        fragment.binding.emailEditText.text.toString(),
                        fragment.binding.optInCheckBox.isChecked,
                        fragment.binding.termsCheckBox.isChecked,
                        NewsLetterBottomSheet.BottomSheetViewModelCallback(fragment)
                    )
                } else {
                    NetworkUtils.showErrorDialog(v.context,
                        com.google.android.play.core.appupdate.d_2.s(fragment.activity, "login_error_go_online_add"), null)
                }
            }
            
            17 -> {
                // Case 17 clears the second compare slot, index 1, so products must hold at least
                // two entries. After removal the adapter's list is refilled from a fresh compare
                // list and redrawn.
                val fragment = target as ProductCompareFragment
                val binding = fragment.secondCard
                fragment.onProductDeleted(binding.productLayout, binding.emptySlotLayout)
                AnalyticsEvents.logCompareProductRemoved(fragment.products[1].name)
                fragment.viewModel.removeFromCompare(fragment.products[1].productId)
                val adapter = fragment.compareAdapter
                val list = fragment.getCompareList()
                adapter.items.clear()
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
            }
            
            18 -> {
                val fragment = target as ProductFilterFragment
                fragment.activity!!.onBackPressed()
            }
            
            19 -> {
                val fragment = target as DeliveryOptionsFragment
                // Cart number and token reach the sheet only through its arguments. The sheet is
                // shown in the child fragment manager, so it belongs to this fragment.
                val sheet = CartDetailsBottomSheet()
                val bundle = Bundle()
                bundle.putString("cart_number", fragment.cartNumber)
                bundle.putString("cart_token", fragment.cartToken)
                sheet.arguments = bundle
                sheet.showSheet(fragment.childFragmentManager)
            }
            
            20 -> {
                // Cases 20 and 21 use the fragment's own onBackPressed, while case 22 goes through
                // the activity's.
                val fragment = target as PaymentConfirmationFragment
                fragment.onBackPressed()
            }
            
            21 -> {
                val fragment = target as PaymentFragment
                fragment.onBackPressed()
            }
            
            22 -> {
                val fragment = target as ShoppingCartFragment
                (fragment.requireActivity() as MainActivity).onBackPressed()
            }
            
        }
    }
}

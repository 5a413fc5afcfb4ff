/*
 * Routes a tap to one of many screen-specific handlers, picking the handler by the integer
 * actionType fixed at construction and casting target to the type that handler expects. Each
 * instance binds one target to one action, so one class serves as the listener for buttons on the
 * AR colour picker, scanner, photo sheet, login, product compare and filter, checkout, store
 * finder and user profile screens. Branches share no state; each reads and changes only its own
 * target's fields and views. A target that does not match its actionType fails with a
 * ClassCastException at click time, and any unlisted actionType, including 1 and 13, falls through
 * to the user-profile camera branch.
 */
package app.ui.click

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.tasks.dispatch.AnalyticsEvents
import app.ui.clicks.BundleBuilder
import com.norsazo.ar.views.fragments.ColorPickerARFragment
import com.norsazo.ar.views.fragments.FragmentResultConsumer2
import com.norsazo.ar.views.fragments.RecentColoursBottomSheetFragment
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.framework.base.BaseFragment
import com.norsazo.framework.base.YoutubeVideoDialog
import com.norsazo.model.ProductCompareList
import com.norsazo.model.shoppingcart.cartdetails.Shipment
import com.norsazo.model.shoppingcart.cartdetails.ShippingRate
import com.norsazo.model.shoppingcart.shipments.ShipMentAttributeRequest
import com.norsazo.model.shoppingcart.shipments.ShipMentRequest
import com.norsazo.model.shoppingcart.shipments.ShipmentsAttribute
import com.norsazo.nixcolorscanner.ScanResultFragment
import com.norsazo.nixcolorscanner.customviews.ScannerPromptView
import com.norsazo.utils.DialogRegistry
import com.norsazo.views.fragments.products.HideLoaderAction
import com.norsazo.utils.NetworkUtils
import com.norsazo.views.ConfirmationSheet
import com.norsazo.views.MyPhotoActionSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.login.ForgotPasswordFragment2
import com.norsazo.views.fragments.login.LoginFragment
import com.norsazo.views.fragments.login.LoginHomeFragment
import com.norsazo.views.fragments.products.ProductCompareFragment
import com.norsazo.views.fragments.products.ProductDetailsFragment
import com.norsazo.views.fragments.products.ProductFilterFragment
import com.norsazo.views.fragments.shoppingcart.DeliveryOptionsFragment
import com.norsazo.views.fragments.shoppingcart.OrderSummaryDialogFragment
import com.norsazo.views.fragments.shoppingcart.ShippingMethodObserver
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment
import com.norsazo.views.fragments.stores.StoreFinderFragment
import com.norsazo.views.fragments.stores.utils.RxBus
import com.norsazo.views.fragments.userprofile.UserProfileFragment

class ActionClickDispatcher(
    @JvmField val target: Any,
    @JvmField val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            2 -> ColorPickerARFragment.onActionButtonClick(target as ColorPickerARFragment, view)
            3 -> RecentColoursBottomSheetFragment.handleTooltipGotItClick(target as RecentColoursBottomSheetFragment, view)
            // Plain forwarding, so any existing View.OnClickListener can be wrapped under this one
            // listener type.
            4 -> (target as View.OnClickListener).onClick(view)
            5 -> (target as BaseFragment.ToolbarActions).onCloseButtonClicked()
            6 -> {
                val dialog = target as YoutubeVideoDialog
                // The dialog is dismissed and then unregistered from DialogRegistry. The parent is
                // called back only when notifyParentOnDismiss is set and a parent fragment exists,
                // with request code 100, result code 0 (the value of RESULT_CANCELED) and an empty
                // Intent.
                dialog.dismiss()
                DialogRegistry.getInstance().unregister(dialog)
                if (dialog.notifyParentOnDismiss && dialog.getParentFragment() != null) {
                    dialog.getParentFragment()!!.onActivityResult(100, 0, Intent())
                }
            }
            7 -> {
                // The back press goes through MainActivity, so the activity's own back handling
                // decides what is popped; the cast throws if the fragment sits in another
                // activity.
                val fragment = target as ScanResultFragment
                (fragment.activity as MainActivity).onBackPressed()
            }
            8 -> {
                val component = target as ScannerPromptView
                component.onPromptClicked()
            }
            9 -> {
                val fragment = target as MyPhotoActionSheet
                // The sheet's own action buttons are hidden before the confirmation sheet opens.
                // The same MyPhotoActionSheet is passed for all three ConfirmationSheet arguments,
                // and the two origin flags are copied into the sheet's arguments. The message text
                // is looked up through fragment.context, the button texts through
                // fragment.activity.
                fragment.binding.actionsContainer.setVisibility(View.GONE)
                val builder = ConfirmationSheet(fragment, fragment, fragment)
                val arguments = BundleBuilder.create("Screen Name", "IdeasMyPhotosBottomSheet")
                arguments.putBoolean("isFromPhotosList", fragment.isFromPhotosList)
                arguments.putBoolean("isFromViewPage", fragment.isFromViewPage)
                arguments.putString("Confirmation Message", com.google.android.play.core.appupdate.d_2.s(fragment.context, "workspace_projects_project_contentmgmt_actionsheet_deleteitemsubtitle"))
                arguments.putString("Positive Button", com.google.android.play.core.appupdate.d_2.s(fragment.activity, "workspace_projects_project_actionsheet_delete"))
                arguments.putString("Negative Button", com.google.android.play.core.appupdate.d_2.s(fragment.activity, "workspace_dialogs_cancel"))
                builder.setArguments(arguments)
                builder.showSheet(fragment.fragmentManager)
            }
            10 -> {
                val fragment = target as LoginFragment
                // Navigation to ForgotPasswordFragment2 happens only when online; offline, a
                // localized error dialog is shown instead and nothing is pushed.
                if (NetworkUtils.isOnline(fragment.requireContext())) {
                    (fragment.activity as MainActivity)
                        .showFragment(ForgotPasswordFragment2(), ForgotPasswordFragment2::class.java.name)
                } else {
                    NetworkUtils.showErrorDialog(
                        fragment.requireContext(),
                        fragment.getLocalizedString("login_error_go_online_signup"),
                        null
                    )
                }
            }
            11 -> {
                val fragment = target as ForgotPasswordFragment2
                // All three error labels and input backgrounds are reset first so that marks from
                // an earlier click disappear. Only the fields that still fail are marked again
                // below; for example, a valid name and email with a bad password leaves just the
                // password field marked.
                fragment.binding.nameError.setVisibility(View.GONE)
                fragment.binding.emailError.setVisibility(View.GONE)
                fragment.binding.passwordError.setVisibility(View.GONE)
                fragment.binding.nameInput.setBackgroundResource(R.drawable.edit_text_background)
                fragment.binding.emailInput.setBackgroundResource(R.drawable.edit_text_background)
                fragment.binding.passwordInput.setBackgroundResource(R.drawable.edit_text_background)
                // On success, the name, email and password are passed to LoginHomeFragment under
                // the keys "Name", "Email" and "Password".
                if (fragment.formData.isValidName() && fragment.formData.isValidEmail() && fragment.formData.isValidPassword()) {
                    val name = fragment.formData.name
                    val email = fragment.formData.email
                    val password = fragment.formData.password
                    val bundle = BundleBuilder.create("Name", name, "Email", email)
                    bundle.putString("Password", password)
                    val loginHomeFragment = LoginHomeFragment()
                    loginHomeFragment.arguments = bundle
                    (fragment.activity as MainActivity).showFragmentInBase(loginHomeFragment)
                } else {
                    if (!fragment.formData.isValidName()) {
                        fragment.binding.nameError.setVisibility(View.VISIBLE)
                        fragment.binding.nameInput.setBackgroundResource(R.drawable.edit_text_error_background)
                    }
                    if (!fragment.formData.isValidEmail()) {
                        fragment.binding.emailError.setVisibility(View.VISIBLE)
                        fragment.binding.emailInput.setBackgroundResource(R.drawable.edit_text_error_background)
                    }
                    if (!fragment.formData.isValidPassword()) {
                        fragment.binding.passwordError.setVisibility(View.VISIBLE)
                        fragment.binding.passwordInput.setBackgroundResource(R.drawable.edit_text_error_background)
                    }
                }
                // Focus is cleared on both the success and the failure path.
                fragment.binding.nameInput.clearFocus()
                fragment.binding.emailInput.clearFocus()
                fragment.binding.passwordInput.clearFocus()
            }
            12 -> {
                val fragment = target as ProductCompareFragment
                // The first card's rows are removed from the layout, then products[0] is read, so
                // the product list must be non-empty. The name is taken before removeFromCompare
                // runs. The adapter's items are then replaced wholesale with getCompareList() and
                // fully redrawn with notifyDataSetChanged.
                fragment.onProductDeleted(fragment.firstCard.thirdRow, fragment.firstCard.secondRow)
                val productName = fragment.products[0].name
                AnalyticsEvents.trackProductRemoved(productName)
                fragment.viewModel.removeFromCompare(fragment.products[0].productId)
                val compareAdapter = fragment.compareAdapter
                val compareList: List<ProductCompareList> = fragment.getCompareList()
                compareAdapter.items.clear()
                compareAdapter.items.addAll(compareList)
                compareAdapter.notifyDataSetChanged()
            }
            14 -> {
                val fragment = target as ProductFilterFragment
                // Selections are cleared and products are fetched again with a null argument. The
                // clear button turns to the disabled colour only when selectedFilterParams is
                // non-null and empty after clearing.
                fragment.filterData.clearAllSelected()
                fragment.fetchFilteredProducts(null)
                if (
                    (fragment.filterData.selectedFilterParams != null) &&
                    fragment.filterData.selectedFilterParams.size == 0
                ) {
                    val clearButton: TextView = fragment.binding.filterHeader.clearButton
                    val context = fragment.requireContext()
                    clearButton.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.disabled_filter_clear_button))
                }
            }
            15 -> {
                val fragment = target as DeliveryOptionsFragment
                // The rate id is read from the tag of the checked radio button. A button must be
                // checked and its tag must hold an integer string, otherwise this line throws.
                val shippingMethodId = Integer.parseInt(fragment.binding.shippingOptions.findViewById<View>(fragment.binding.shippingOptions.checkedRadioButtonId).tag.toString())
                var shipMethodName = ""
                // Every shipment is scanned with no break, so the name of the first rate of the
                // last shipment whose id equals shipmentId wins. If none match, the analytics
                // event carries "".
                for (shipment: Shipment in fragment.shipments) {
                    if (shipment.id.toInt() == fragment.shipmentId) {
                        shipMethodName = (shipment.shippingRates[0] as ShippingRate).name
                    }
                }
                val eventParams = BundleBuilder.create("checkout_step", "delivery method", "checkout_option", shipMethodName)
                AnalyticsTracker.getInstance().logEvent(eventParams, "set_checkout_option")
                // A fresh observer is stored on the fragment before the subscription below hands
                // it the result.
                fragment.shippingObserver = ShippingMethodObserver(fragment)
                val viewModel = fragment.viewModel
                val orderId = fragment.cartNumber
                val orderToken = fragment.cartToken
                // The request nests one ShipmentsAttribute, holding the shipment id and the chosen
                // rate id, in a list, then in ShipMentAttributeRequest, then in ShipMentRequest.
                val attribute = ShipmentsAttribute()
                attribute.setId(fragment.shipmentId)
                attribute.setSelectedShippingRateId(shippingMethodId)
                val attributes = ArrayList<ShipmentsAttribute>()
                attributes.add(attribute)
                val attributeRequest = ShipMentAttributeRequest()
                attributeRequest.setShipmentsAttributes(attributes)
                val shipMentRequest = ShipMentRequest()
                shipMentRequest.setShipMentAttributeRequest(attributeRequest)
                // updateShipment runs on the io scheduler and delivers on the main thread.
                // FragmentResultConsumer2(fragment, 12) runs on subscribe, and
                // HideLoaderAction(fragment, 1) runs in doFinally after success, error or
                // disposal. The result goes to shippingObserver.
                val subscribedSingle = viewModel.apiService
                    .updateShipment(orderId, orderToken, shipMentRequest)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                val observedSingle = subscribedSingle.observeOn(scheduler)
                val subscribeConsumer = FragmentResultConsumer2(fragment, 12)
                val consumedSingle = observedSingle.doOnSubscribe(subscribeConsumer)
                val callbackAction = HideLoaderAction(fragment, 1)
                consumedSingle.doFinally(callbackAction).subscribe(fragment.shippingObserver)
            }
            16 -> {
                val fragment = target as OrderSummaryDialogFragment
                fragment.dismiss()
            }
            17 -> {
                val fragment = target as ShoppingCartFragment
                // The keyboard is hidden before the back press leaves the cart.
                fragment.hideKeyboard()
                (fragment.requireActivity() as MainActivity).onBackPressed()
            }
            18 -> {
                val fragment = target as StoreFinderFragment
                // The toolbar title is set, then "STORE_FINDER_LIST" is pushed on RxBus's
                // viewModeSubject for whatever subscribes to view-mode changes.
                fragment.binding.toolbarInclude.toolbarTitle.setText(com.google.android.play.core.appupdate.d_2.s(fragment.requireContext(), "homepage_store_list"))
                RxBus.getInstance().viewModeSubject.onNext("STORE_FINDER_LIST")
            }
            else -> {
                // Fallback for every unlisted actionType: the photo options sheet is closed, then
                // camera permission is requested.
                val fragment = target as UserProfileFragment
                fragment.photoOptionsSheet.dismiss()
                fragment.imagePicker.requestCameraPermission()
            }
        }
    }
}

package app.ui.clicks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.adapters.DeviceListAdapter
import com.norsazo.adapters.CartItemsAdapter
import com.norsazo.adapters.IdeasAdapter
import com.norsazo.ar.views.fragments.CameraFragment
import com.norsazo.ar.views.fragments.ColorPickerARFragment
import com.norsazo.entity.myidea.MyIdeaCustomClass
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.model.shoppingcart.cartdetails.LineItem
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart
import com.norsazo.nixcolorscanner.DeviceConnectFragment
import com.norsazo.nixcolorscanner.DeviceSearchFragment
import com.norsazo.nixcolorscanner.utils.ScanState
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.colours.ColorDetailFragment
import com.norsazo.views.fragments.colours.ColorPreviewFragment
import com.norsazo.views.fragments.shoppingcart.CartFragment
import com.norsazo.views.fragments.shoppingcart.ShoppingCartObserver

/**
 * Click listener that runs one of several actions, picked by [kind].
 *
 * @param kind    0 opens the IAB illustration details, 1 toggles a purpose's legitimate interest,
 * 2 opens vendor details, 3 selects a payment method, 4 and 5 pass an idea or cart line to their
 * listener, 6 and 7 handle an AR dialog button, 8 connects a scanner device, 9 opens a colour preview,
 * anything else shows the order confirmation
 * @param first   Owner that handles the click
 * @param second  The data the tap acted on
 */
class ClickListener(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> {
                val viewHolder = first as IdeasAdapter.CustomIdeaViewHolder
                val idea = second as MyIdeaCustomClass
                viewHolder.outer.ideaClickListener.onIdeaClick(idea)
                return
            }

            5 -> {
                val viewHolder = first as CartItemsAdapter.ViewHolder
                val lineItem = second as LineItem
                (viewHolder.outer.listener as CartFragment).onLineItemClick(lineItem)
                return
            }

            6 -> {
                CameraFragment.onDialogButtonClick(first as CameraFragment, second as AlertViewDialog, view)
                return
            }

            7 -> {
                ColorPickerARFragment.onDialogButtonClick(first as ColorPickerARFragment, second as AlertViewDialog, view)
                return
            }

            // Connect to the chosen scanner device
            8 -> {
                val deviceListAdapter = first as DeviceListAdapter
                val device = second as com.nixsensor.universalsdk.Device
                val searchFragment: Fragment = deviceListAdapter.fragment as DeviceSearchFragment
                // The scan mode is set before the connect screen opens, so that screen can read
                // it.
                ScanState.mode = 1
                val fragment: Fragment = DeviceConnectFragment(device)
                // Request code 11 lets the connect screen report back to the search screen.
                fragment.setTargetFragment(searchFragment, 11)
                (searchFragment.getActivity() as MainActivity).launchFragment(fragment)
                return
            }

            9 -> {
                val colorDetailFragment: Fragment = first as ColorDetailFragment
                val backgroundColor = second as String
                val bundle = Bundle()
                bundle.putString("background_color", backgroundColor)
                val fragment: Fragment = ColorPreviewFragment()
                fragment.setArguments(bundle)
                (colorDetailFragment.getActivity() as MainActivity).pushFragment(fragment)
                return
            }

            else -> {
                val orderCallback = first as ShoppingCartObserver
                val cart = second as ShoppingCart
                val checkoutFragment = orderCallback.fragment
                val cartNumber = cart.getCartNumber()
                // The cart number and the message key are passed as given; a null cart number is
                // not checked here.
                checkoutFragment.showOrderConfirmation(cartNumber, "ecommerce_order_confirmation_msg")
                return
            }
        }
    }
}

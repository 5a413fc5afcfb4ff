/*
 * Fills the delivery screen's radio group from a loaded cart. Only the first shipment is used: its
 * id is kept on the fragment, and each of its rates becomes one radio button. Load errors show the
 * generic error dialog instead.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.widget.RadioButton;

import com.google.android.play.core.appupdate.d_2;
import com.norsazo.model.shoppingcart.cartdetails.Shipment;
import com.norsazo.model.shoppingcart.cartdetails.ShippingRate;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.NetworkUtils;

/** The delivery step's cart: lists the shipment's shipping rates (tag = rate id), the selected rate checked. */
public final class DeliveryOptionsObserver extends io.reactivex.observers.DisposableSingleObserver<Object> {
    public final DeliveryOptionsFragment fragment;

    public DeliveryOptionsObserver(DeliveryOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        ShoppingCart cart = (ShoppingCart) result;
        fragment.shipments = cart.getShipments();
        // Cleared before the empty check, so a reload never leaves an earlier cart's buttons
        // behind, even when the new cart has no shipments.
        fragment.binding.shippingOptions.removeAllViews();
        if (fragment.shipments == null || fragment.shipments.isEmpty()) return;
        Shipment shipment = fragment.shipments.get(0);
        fragment.shipmentId = shipment.id;
        for (ShippingRate rate : shipment.shippingRates) {
            RadioButton option = new RadioButton(fragment.requireContext());
            // The rate id doubles as the view id, so check() below can select a button by rate id.
            option.setId(rate.id);
            option.setTag(rate.id);
            option.setText(rate.getName() + "  " + rate.getDisplayCost());
            fragment.binding.shippingOptions.addView(option);
            // Only the rate whose id equals the shipment's selected rate is checked; with no
            // selected rate, none is.
            if (shipment.getSelectedShippingRate() != null && rate.id.equals(shipment.getSelectedShippingRate().id)) {
                fragment.binding.shippingOptions.check(rate.id);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        NetworkUtils.showErrorDialog(fragment.getContext(), d_2.s(fragment.getContext(), "ecommerce_generic_error_msg"), false);
    }
}

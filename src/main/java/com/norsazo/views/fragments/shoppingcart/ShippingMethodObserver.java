/*
 * Moves checkout from the delivery step to payment once the save succeeds. The save's result is
 * ignored; the payment screen gets only the cart number and token already held by
 * DeliveryOptionsFragment. A failed save shows the generic error dialog and stays on the delivery
 * step.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.os.Bundle;

import com.google.android.play.core.appupdate.d_2;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.views.activities.MainActivity;

/** Result of saving the chosen delivery method: moves on to the payment step for the same cart. */
public final class ShippingMethodObserver extends io.reactivex.observers.DisposableSingleObserver<Object> {
    public final DeliveryOptionsFragment fragment;

    public ShippingMethodObserver(DeliveryOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        Bundle args = new Bundle();
        // These keys match the ones ShoppingCartFragment.checkout uses for the address step.
        args.putString("cart_number", fragment.cartNumber);
        args.putString("cart_token", fragment.cartToken);
        PaymentFragment next = new PaymentFragment();
        next.setArguments(args);
        ((MainActivity) fragment.requireActivity()).showFragment(next, PaymentFragment.class.getName());
    }

    @Override
    public void onError(Throwable e) {
        NetworkUtils.showErrorDialog(fragment.getContext(), d_2.s(fragment.getContext(), "ecommerce_generic_error_msg"), false);
    }
}

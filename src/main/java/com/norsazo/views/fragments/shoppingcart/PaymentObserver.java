/*
 * Chains checkout: a successful link calls PaymentFragment.placeOrder and the returned cart itself
 * is not used. A failed link shows the payment error dialog, and placeOrder is then never called
 * from here.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.google.android.play.core.appupdate.d_2;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.NetworkUtils;
import io.reactivex.observers.DisposableSingleObserver;

/** Result of linking the cart to the signed-in account: the order is placed next. */
public final class PaymentObserver extends DisposableSingleObserver<ShoppingCart> {
    public final PaymentFragment fragment;

    public PaymentObserver(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ShoppingCart cart) {
        fragment.placeOrder();
    }

    @Override
    public void onError(Throwable e) {
        NetworkUtils.showErrorDialog(fragment.getContext(), d_2.s(fragment.getContext(), "ecommerce_payment_error_msg"), false);
    }
}

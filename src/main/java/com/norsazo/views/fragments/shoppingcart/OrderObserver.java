package com.norsazo.views.fragments.shoppingcart;

import com.google.android.play.core.appupdate.d_2;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.NetworkUtils;
import io.reactivex.observers.DisposableSingleObserver;

/** Result of placing the order: the confirmation page for the cart, or the payment error. */
public final class OrderObserver extends DisposableSingleObserver<ShoppingCart> {
    public final PaymentFragment fragment;

    public OrderObserver(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ShoppingCart cart) {
        fragment.showOrderConfirmation(cart.getCartNumber(), "ecommerce_order_confirmation_msg");
    }

    @Override
    public void onError(Throwable e) {
        NetworkUtils.showErrorDialog(fragment.getContext(), d_2.s(fragment.getContext(), "ecommerce_payment_error_msg"), false);
    }
}

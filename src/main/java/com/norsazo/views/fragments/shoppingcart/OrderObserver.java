/*
 * Handles the result of PaymentFragment.placeOrder. A placed cart starts the drop-in with that
 * cart's number and token, and any failure shows the payment error dialog with no retry.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.google.android.play.core.appupdate.d_2;
import com.adyen.checkout.dropin.DropIn;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.network.BackendUrl;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.NetworkUtils;
import io.reactivex.observers.DisposableSingleObserver;

/** Result of placing the order: the payment provider's drop-in takes the payment (its result goes to PaymentFragment.onActivityResult), or the payment error. */
public final class OrderObserver extends DisposableSingleObserver<ShoppingCart> {
    public final PaymentFragment fragment;

    public OrderObserver(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ShoppingCart cart) {
        // The backend base comes from the "norsazo_configurations" preferences, and "payments" is
        // appended directly, so the stored base must already end with a slash.
        String base = new SharedPreferenceManager(fragment.getContext(), "norsazo_configurations", 0).getString("solidusBaseUrl", null);
        DropIn.startPayment(fragment, BackendUrl.of(base + "payments"), cart.getCartNumber(), cart.getToken());
    }

    @Override
    public void onError(Throwable e) {
        NetworkUtils.showErrorDialog(fragment.getContext(), d_2.s(fragment.getContext(), "ecommerce_payment_error_msg"), false);
    }
}

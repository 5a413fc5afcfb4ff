/*
 * Handles the cart returned after payment for PaymentConfirmationFragment. A cart whose state
 * equals complete, ignoring case, hides the progress view and posts PurchaseAnalyticsTask to the
 * UI thread; any other state starts polling with CartStatePollTask. Errors show a dialog and
 * record a checkout error, with a separate message for HTTP 409.
 */
package com.norsazo.views.fragments.shoppingcart;

import androidx.fragment.app.Fragment;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;

import java.util.Timer;

import retrofit2.HttpException;

import app.tasks.dispatch.AnalyticsEvents;
import app.tasks.dispatch.PurchaseAnalyticsTask;
import android.view.View;

public final class PaymentConfirmationObserver extends io.reactivex.observers.DisposableSingleObserver {
    public final PaymentConfirmationFragment paymentConfirmationFragment;

    public PaymentConfirmationObserver(PaymentConfirmationFragment paymentConfirmationFragment) {
        this.paymentConfirmationFragment = paymentConfirmationFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        ShoppingCart shoppingCart = (ShoppingCart) obj;
        if (shoppingCart.getState().equalsIgnoreCase("complete")) {
            this.paymentConfirmationFragment.binding.statusLayout.progressView.setVisibility(View.GONE);
            Fragment fragment = this.paymentConfirmationFragment;
            fragment.getActivity().runOnUiThread(new PurchaseAnalyticsTask(1, fragment, shoppingCart));
        } else {
            // Keep polling the cart until its state is complete
            PaymentConfirmationFragment fragment = this.paymentConfirmationFragment;
            // A new Timer replaces the field so that onDestroyView cancels this one. The first
            // poll runs after 1 s and then every 5 s, for example at 1, 6 and 11 s.
            fragment.pollTimer = new Timer();
            fragment.pollTimer.scheduleAtFixedRate(new CartStatePollTask(fragment, shoppingCart), 1000L, 5000L);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // A 409 response sets payment status 0 and shows the processing message, then returns so
        // the generic error is not shown as well.
        if (th instanceof HttpException && ((HttpException) th).code() == 409) {
            this.paymentConfirmationFragment.viewModel.setPaymentStatus(0);
            PaymentConfirmationFragment.showErrorDialog(this.paymentConfirmationFragment, "ecommerce_paymentstage_processing_message");
            AnalyticsEvents.trackCheckoutError(this.paymentConfirmationFragment.cartNumber, "ecommerce_paymentstage_processing_message");
            return;
        }
        PaymentConfirmationFragment.showErrorDialog(this.paymentConfirmationFragment, "ecommerce_generic_error_msg");
        AnalyticsEvents.trackCheckoutError(this.paymentConfirmationFragment.cartNumber, "ecommerce_generic_error_msg");
    }
}

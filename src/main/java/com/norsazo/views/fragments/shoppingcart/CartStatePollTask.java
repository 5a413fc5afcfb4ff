/*
 * Each run reloads the fragment's cart through its view model and waits for its state to read
 * "complete" in any letter case. Until then, and on errors, it does nothing and leaves the next
 * run to the timer.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import java.util.TimerTask;

/**
 * One poll of the confirmation screen: the cart is loaded again, and once its state is complete
 * the polling stops and the confirmation goes on as for a cart that was complete at once.
 */
public final class CartStatePollTask extends TimerTask {
    public final PaymentConfirmationFragment fragment;
    public final ShoppingCart cart;

    public CartStatePollTask(PaymentConfirmationFragment fragment, ShoppingCart cart) {
        this.fragment = fragment;
        this.cart = cart;
    }

    @Override
    public void run() {
        fragment.viewModel.getCart(fragment.cartNumber, fragment.cartToken).subscribe((result, error) -> {
            if (result != null && "complete".equalsIgnoreCase(((ShoppingCart) result).getState())) {
                // Cancelled before confirming, so that no further run is scheduled once the cart
                // is complete.
                fragment.pollTimer.cancel();
                new PaymentConfirmationObserver(fragment).onSuccess(result);
            }
        });
    }
}

/*
 * Ends a cart change started from ShoppingCartFragment. On success the returned cart goes through
 * ShoppingCartFragment.displayCart, which saves it and rebuilds the list, and a toast follows only
 * when a non-empty message was given. Any error goes to the fragment's failure display instead.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.AppUtils;

/** Result of a cart update: the new cart is shown, with the given message as a toast when there is one. */
public final class CartUpdateObserver extends io.reactivex.observers.DisposableSingleObserver {
    public final ShoppingCartFragment fragment;
    public final String message;

    public CartUpdateObserver(ShoppingCartFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onSuccess(Object result) {
        ShoppingCartFragment.displayCart(fragment, (ShoppingCart) result);
        if (!AppUtils.isNullOrEmpty(message)) AppUtils.showCustomToast(fragment.requireContext(), message, 0);
    }

    @Override
    public void onError(Throwable e) {
        fragment.showFailedError(false);
    }
}

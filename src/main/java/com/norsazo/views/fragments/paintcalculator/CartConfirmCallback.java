/*
 * After a cart is confirmed, empties the local cart state and count, then adds the estimated
 * packs. Failures go to the fragment's add-to-cart error handling.
 */
package com.norsazo.views.fragments.paintcalculator;

import java.util.HashMap;

import android.util.Pair;

/** Once a cart waiting for confirmation is confirmed, the estimated packs are added to it. */
public final class CartConfirmCallback extends PaintCalculatorCallback {
    private final PaintCalculatorFragment2 fragment;
    private final HashMap<Double, Pair<String, Integer>> priceMap;

    public CartConfirmCallback(PaintCalculatorFragment2 fragment, HashMap<Double, Pair<String, Integer>> priceMap) {
        this.fragment = fragment;
        this.priceMap = priceMap;
    }

    @Override
    public void onSuccess(Object cart) {
        // The reset and the zero count come before addToCart, so the count starts from 0.
        fragment.cartViewModel.resetCart();
        fragment.cartViewModel.updateCartCount(0);
        fragment.addToCart(priceMap);
    }

    @Override
    public void onError(Throwable e) {
        fragment.onAddToCartFailed(e);
    }
}

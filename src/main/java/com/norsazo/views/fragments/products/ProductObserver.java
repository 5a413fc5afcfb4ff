/*
 * Single observer that creates an AddToCartObserver for the given page and forwards both success
 * and error to it unchanged.
 */
package com.norsazo.views.fragments.products;

import io.reactivex.observers.DisposableSingleObserver;

/** Result of adding an item to the cart: handed on to AddToCartObserver. */
public final class ProductObserver extends DisposableSingleObserver<Object> {
    private final AddToCartObserver result;

    public ProductObserver(ProductDetailsFragment fragment) {
        result = new AddToCartObserver(fragment);
    }

    /**
     * Reports whether this observer has been disposed.
     */
    public boolean b() {
        return isDisposed();
    }

    @Override
    public void onSuccess(Object cart) {
        result.onSuccess(cart);
    }

    @Override
    public void onError(Throwable th) {
        result.onError(th);
    }
}

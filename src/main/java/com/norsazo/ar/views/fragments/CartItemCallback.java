/*
 * Serves two roles through one untyped target. As an RxJava Function it asks a CartViewModel for
 * cart details built from the two strings; as a dialog callback it passes the same strings to an
 * ArFragment handler.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.utils.NetworkUtils;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;

import io.reactivex.functions.Function;

public final class CartItemCallback implements NetworkUtils.DialogCallback, Function {
    /**
     * The runtime type must match the interface in use: CartViewModel for apply and ArFragment for
     * onConfirm, otherwise the cast fails.
     */
    public final Object target;
    public final String first;
    public final String second;

    public CartItemCallback(Object obj, String str, String str2) {
        this.target = obj;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final Object apply(Object obj) {
        return ((CartViewModel) this.target).getCartDetails(this.first, this.second);
    }

    @Override
    public final void onConfirm() {
        ArFragment.onCartDialogConfirmed((ArFragment) this.target, this.first, this.second);
    }
}

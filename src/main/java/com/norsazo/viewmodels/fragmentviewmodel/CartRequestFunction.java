/*
 * RxJava mapping step that stores the incoming ShoppingCart in the CartViewModel, then returns
 * whatever addToCart gives back.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;

import io.reactivex.functions.Function;

public final class CartRequestFunction implements Function {
    public final int mode;
    public final CartViewModel viewModel;
    public final String spaceId;
    public final String token;

    public CartRequestFunction(CartViewModel viewModel, String spaceId, String token, int mode) {
           super();
            this.viewModel = viewModel;
            this.spaceId = spaceId;
            this.token = token;
           this.mode = mode;
    }

    @Override
    public final Object apply(Object o) {
        // The cart is saved before the add request is built; that request uses the cart's own
        // number and token, plus the space id, token and mode fixed at construction.
        this.viewModel.saveCart((ShoppingCart)o);
        return this.viewModel.addToCart(this.mode, ((ShoppingCart)o).getCartNumber(), ((ShoppingCart)o).getToken(), this.spaceId, this.token);
    }
}

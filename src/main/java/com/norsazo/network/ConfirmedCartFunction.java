// Maps the cart that the shop moved back from "confirm": stores it and passes it on.
package com.norsazo.network;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Has the shape of a Single.flatMap step: it takes the cart the request returned and gives back a
 * Single of it.
 */
public final class ConfirmedCartFunction implements Function<ShoppingCart, SingleSource<ShoppingCart>> {
    public final CartViewModel cartViewModel;
    public final String cartNumber;
    public final String cartToken;

    public ConfirmedCartFunction(CartViewModel cartViewModel, String cartNumber, String cartToken) {
        this.cartViewModel = cartViewModel;
        this.cartNumber = cartNumber;
        this.cartToken = cartToken;
    }

    @Override
    public SingleSource<ShoppingCart> apply(ShoppingCart cart) {
        // Saving comes first, so whatever subscribes downstream already finds this cart held by
        // the view model.
        cartViewModel.saveCart(cart);
        // The same cart object is emitted, unchanged.
        return Single.just(cart);
    }
}

/*
 * Step of an Rx chain that follows cart creation. The emitted cart is saved through the view
 * model, then the add-to-cart request for that cart's number and token is returned for the chain
 * to run. Because saving comes first, the cart stays stored even if adding the item fails.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/** Stores a newly created cart, then adds the item to it. */
public final class NewCartItemFunction implements Function<Object, Single> {
    private final CartViewModel viewModel;
    private final String productCode;
    private final String size;
    private final int quantity;

    public NewCartItemFunction(CartViewModel viewModel, String productCode, String size, int quantity) {
        this.viewModel = viewModel;
        this.productCode = productCode;
        this.size = size;
        this.quantity = quantity;
    }

    @Override
    public Single apply(Object result) {
        // Any emitted value that is not a ShoppingCart throws here, and RxJava turns that into an
        // error for the chain.
        ShoppingCart cart = (ShoppingCart) result;
        viewModel.saveCart(cart);
        return viewModel.addToCart(quantity, cart.getCartNumber(), cart.getToken(), productCode, size);
    }
}

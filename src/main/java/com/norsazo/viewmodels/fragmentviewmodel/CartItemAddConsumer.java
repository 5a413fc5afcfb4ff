/*
 * Drives the one-by-one add loop of CartViewModel.addItemsToCart: it is the success handler for a
 * single add request. On success it drops the request just sent and hands the shrunken list back
 * to addItemsToCart, which sends the next one or, once the list is empty, fetches the cart
 * details.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.model.shoppingcart.lineitems.AddCartItemResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Adds the next pending cart item once the previous one was accepted.
 */
public final class CartItemAddConsumer implements Consumer<AddCartItemResponse> {
    public final CartViewModel cartViewModel;
    /**
     * The same list object the view model passed in, not a copy, so removing from it here also
     * empties the caller's list.
     */
    public final List requests;
    public final String cartNumber;
    public final String cartToken;

    public CartItemAddConsumer(CartViewModel cartViewModel, List list, String str, String str2) {
        this.cartViewModel = cartViewModel;
        this.requests = list;
        this.cartNumber = str;
        this.cartToken = str2;
    }

    @Override
    public final void accept(AddCartItemResponse response) {
        CartViewModel cartViewModel = this.cartViewModel;
        List list = this.requests;
        String str = this.cartNumber;
        String str2 = this.cartToken;
        // The request just accepted is always at index 0, because addItemsToCart sends
        // list.get(0); removing it before recursing moves the loop forward, and leaving it out
        // would send the same item again forever.
        list.remove(0);
        cartViewModel.addItemsToCart(str, str2, list);
    }
}

// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.cart;

import com.google.gson.annotations.SerializedName;

public class Cart {
    /**
     * Sends the channel wrapped under the "order" key, e.g. {"order":{"channel":...}}, as the body
     * of createCart.
     */
    @SerializedName("order") public CartChannel cartChannel;
    public void setCartChannel(CartChannel v) { cartChannel = v; }
}

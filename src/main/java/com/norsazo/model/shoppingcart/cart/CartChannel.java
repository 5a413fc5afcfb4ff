// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.cart;

public class CartChannel {
    /**
     * The only value in a new-cart request; it stays null until setChannel is called.
     */
    public String channel;
    public void setChannel(String v) { channel = v; }
}

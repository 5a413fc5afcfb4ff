// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.lineitems;

/**
 * Holds only the line item's id, quantity and price, not the whole cart.
 */
public class AddCartItemResponse {
    public Integer id;
    public Integer quantity;
    public String price;
}

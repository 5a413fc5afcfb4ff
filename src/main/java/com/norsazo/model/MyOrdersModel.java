// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model;

/**
 * Adds no members, so it has exactly the fields and behaviour of ShoppingCart.
 */
public class MyOrdersModel extends com.norsazo.model.shoppingcart.cartdetails.ShoppingCart {

}

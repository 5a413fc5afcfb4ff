// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.orderhistory;

import java.util.List;

public class OrderHistory {
    /**
     * Each entry is the same ShoppingCart type that CartApiService returns for a single cart;
     * pagination describes this page within the whole list.
     */
    public List<com.norsazo.model.shoppingcart.cartdetails.ShoppingCart> orders;
    public List<com.norsazo.model.shoppingcart.cartdetails.ShoppingCart> getOrders() { return orders; }
    public Pagination pagination;
    public Pagination getPagination() { return pagination; }
}

// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.lineitems;

public class LineItemRequest {
    /**
     * A primitive int, so it is sent as 0 when setQuantity is never called.
     */
    public int quantity;
    public void setQuantity(int v) { quantity = v; }
}

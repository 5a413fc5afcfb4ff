// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.cartdetails;

/**
 * The discount and totals row of the cart list; amounts arrive as already formatted strings, and
 * the two flags and two messages carry the result of applying a code.
 */
public class DiscountItem implements ShoppingCartItem {
    public String discountCode;
    public String discountAmount;
    public String subTotal;
    public String estimatedDeliveryCost;
    public String successMessage;
    public String errorMessage;
    public boolean isError;
    public boolean isDiscountApplied;
}

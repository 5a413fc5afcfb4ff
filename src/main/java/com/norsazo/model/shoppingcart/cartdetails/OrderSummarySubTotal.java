// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.cartdetails;

/**
 * A model built through setters only; amounts stay as formatted strings, and discountApplied
 * defaults to false, so a summary with no discount needs only subTotal and deliveryCost set.
 */
public class OrderSummarySubTotal {
    public String subTotal;
    public void setSubTotal(String v) { subTotal = v; }
    public String deliveryCost;
    public void setDeliveryCost(String v) { deliveryCost = v; }
    public boolean discountApplied;
    public void setDiscountApplied(boolean v) { discountApplied = v; }
    public String discountAmount;
    public void setDiscountAmount(String v) { discountAmount = v; }
    public String discountCode;
    public void setDiscountCode(String v) { discountCode = v; }
}

// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.cart;

public class PaymentResponse {
    /**
     * Both fields are plain strings with getters only; nothing here interprets the value of
     * resultCode.
     */
    public String resultCode;
    public String getResultCode() { return resultCode; }
    public String merchantReference;
    public String getMerchantReference() { return merchantReference; }
}

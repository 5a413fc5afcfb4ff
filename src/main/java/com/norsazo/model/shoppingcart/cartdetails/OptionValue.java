// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.cartdetails;

public class OptionValue {
    public String name;
    public String presentation;
}

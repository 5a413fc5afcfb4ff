// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.address;

import com.google.gson.annotations.SerializedName;

public class Address {
    @SerializedName("ship_address_attributes") public AddressAttribute shipAddress;
    @SerializedName("bill_address_attributes") public AddressAttribute billAddress;
    public String email;

    /**
     * The only constructor, taking the shipping address first, then billing, then email.
     */
    public Address(AddressAttribute shipAddress, AddressAttribute billAddress, String email) {
        this.shipAddress = shipAddress;
        this.billAddress = billAddress;
        this.email = email;
    }
}

// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.address;

public class AddressAttribute {
    public String address1, address2, city, country_iso, firstname, lastname, phone, zipcode;

    /**
     * Takes eight String parameters in a fixed order; swapping two still compiles, so call sites
     * must keep this order.
     */
    public AddressAttribute(String address1, String address2, String city, String countryIso, String firstName, String lastName, String phone, String zipcode) {
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.country_iso = countryIso;
        this.firstname = firstName;
        this.lastname = lastName;
        this.phone = phone;
        this.zipcode = zipcode;
    }
}

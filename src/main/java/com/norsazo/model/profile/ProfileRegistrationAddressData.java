// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.profile;

/**
 * The address part of a registration, holding only the first line and a country code.
 */
public class ProfileRegistrationAddressData {
    public String address1;
    public String countryCode;
}

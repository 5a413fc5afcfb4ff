// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.address;

/**
 * Wraps an Address under the "order" key; this is the body of CartApiService.updateAddress.
 */
public class AddressRequest {
    public Address order;

    public AddressRequest(Address order) {
        this.order = order;
    }
}

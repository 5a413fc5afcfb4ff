// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.cartdetails;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Shipment implements java.io.Serializable {
    public Integer id;
    @SerializedName("shipping_rates") public List<ShippingRate> shippingRates;
    @SerializedName("selected_shipping_rate") public ShippingRate selectedShippingRate;
    public ShippingRate getSelectedShippingRate() { return selectedShippingRate; }
}

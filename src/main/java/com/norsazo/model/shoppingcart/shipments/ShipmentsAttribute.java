// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.shipments;

import com.google.gson.annotations.SerializedName;

public class ShipmentsAttribute {
    /**
     * Both ids are primitive ints, so an unset one is sent as 0; id is a Shipment id and
     * selectedShippingRateId is a ShippingRate id.
     */
    public int id;
    public void setId(int v) { id = v; }
    @SerializedName("selected_shipping_rate_id") public int selectedShippingRateId;
    public void setSelectedShippingRateId(int v) { selectedShippingRateId = v; }
}

// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.shipments;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ShipMentAttributeRequest {
    /**
     * Holds one entry per shipment, sent under shipments_attributes inside the "order" object of
     * ShipMentRequest.
     */
    @SerializedName("shipments_attributes") public List<ShipmentsAttribute> shipmentsAttributes;
    public void setShipmentsAttributes(List<ShipmentsAttribute> v) { shipmentsAttributes = v; }
}

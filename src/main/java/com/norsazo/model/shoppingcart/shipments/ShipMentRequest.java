// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.shipments;

import com.google.gson.annotations.SerializedName;

public class ShipMentRequest {
    /**
     * Top-level body of updateShipment:
     * {"order":{"shipments_attributes":[{"id":..,"selected_shipping_rate_id":..}]}}.
     */
    @SerializedName("order") public ShipMentAttributeRequest shipMentAttributeRequest;
    public void setShipMentAttributeRequest(ShipMentAttributeRequest v) { shipMentAttributeRequest = v; }
}

// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.cartdetails;

import com.google.gson.annotations.SerializedName;

public class ShippingRate implements java.io.Serializable {
    public Integer id;
    public String name;
    public String getName() { return name; }
    @SerializedName("display_cost") public String displayCost;
    public String getDisplayCost() { return displayCost; }
}

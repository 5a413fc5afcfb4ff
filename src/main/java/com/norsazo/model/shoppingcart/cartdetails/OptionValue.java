// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.cartdetails;

import com.google.gson.annotations.SerializedName;

public class OptionValue implements java.io.Serializable {
    public Integer id;
    public String name;
    public String presentation;
    @SerializedName("option_type_presentation") public String optionTypePresentation;
}

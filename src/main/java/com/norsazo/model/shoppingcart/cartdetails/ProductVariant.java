// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.cartdetails;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ProductVariant implements java.io.Serializable {
    @SerializedName("product_id") public Integer productId;
    public Integer getProductId() { return productId; }
    public String santa_maria_product_id;
    public String getSanta_maria_product_id() { return santa_maria_product_id; }
    public String name;
    public String getName() { return name; }
    public String size;
    public String getSize() { return size; }
    public String color;
    public String getColor() { return color; }
    @SerializedName("color_id") public String colorId;
    @SerializedName("color_hex") public String colorHex;
    public String getColorHex() { return colorHex; }
    @SerializedName("display_image") public String displayImage;
    public String getDisplayImage() { return displayImage; }
    /**
     * OptionValue is Serializable too, so Java serialization of a variant also covers its option
     * values, as long as the list implementation is serializable.
     */
    @SerializedName("option_values") public List<OptionValue> optionValues;
}

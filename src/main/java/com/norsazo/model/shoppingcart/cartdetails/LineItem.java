// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.cartdetails;

import com.google.gson.annotations.SerializedName;

public class LineItem implements ShoppingCartItem {
    public Integer id;
    public Integer quantity;
    public Integer getQuantity() { return quantity; }
    public String price;
    /**
     * display_amount has no annotation and maps by its own name, while the other display_* keys
     * map onto camelCase fields.
     */
    public String display_amount;
    public String getDisplay_amount() { return display_amount; }
    @SerializedName("display_price") public String displayPrice;
    public String getDisplayPrice() { return displayPrice; }
    @SerializedName("display_total") public String displayTotal;
    public String getDisplayTotal() { return displayTotal; }
    @SerializedName("display_image") public String displayImage;
    /**
     * The JSON key "variant" fills productVariant, which carries the product, size and colour
     * data.
     */
    @SerializedName("variant") public ProductVariant productVariant;
    public ProductVariant getProductVariant() { return productVariant; }
    /**
     * Unlike the mapped fields, this one has a setter, so it can be filled in after parsing.
     */
    public String interiorOrExterior;
    public void setInteriorOrExterior(String v) { interiorOrExterior = v; }
}

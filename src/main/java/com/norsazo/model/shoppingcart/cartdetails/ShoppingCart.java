// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.cartdetails;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One order as the shop API returns it, used both for the current cart and for each entry of
 * OrderHistory.orders; it implements java.io.Serializable.
 */
public class ShoppingCart implements java.io.Serializable {
    public Integer id;
    /**
     * getCartId returns the numeric id, while getCartNumber returns number, the value every
     * CartApiService cart call puts into its {number} path.
     */
    public Integer getCartId() { return id; }
    public String number;
    public String getCartNumber() { return number; }
    public String state;
    public String getState() { return state; }
    /**
     * Sent as the order-token header on cart calls; every such call takes both number and token,
     * so the two must be kept together.
     */
    public String token;
    public String getToken() { return token; }
    public String email;
    public String getEmail() { return email; }
    public String currency;
    public String getCurrency() { return currency; }
    /**
     * channel has no getter, so it must be read as a field.
     */
    public String channel;
    /**
     * line_items maps to lineItems; the list can be null or empty, so check both.
     */
    @SerializedName("line_items") public List<LineItem> lineItems;
    public List<LineItem> getLineItems() { return lineItems; }
    public List<Shipment> shipments;
    public List<Shipment> getShipments() { return shipments; }
    @SerializedName("ship_address") public CartAddress shipAddress;
    public CartAddress getShipAddress() { return shipAddress; }
    @SerializedName("bill_address") public CartAddress billingAddress;
    public CartAddress getBillingAddress() { return billingAddress; }
    /**
     * total, tax_total and ship_total are raw strings without getters, alongside the display_*
     * strings that arrive already formatted.
     */
    public String total;
    public String tax_total;
    public String ship_total;
    @SerializedName("display_total") public String displayTotal;
    public String getDisplayTotal() { return displayTotal; }
    @SerializedName("display_item_total") public String displayItemTotal;
    public String getDisplayItemTotal() { return displayItemTotal; }
    @SerializedName("display_ship_total") public String displayShipTotal;
    public String getDisplayShipTotal() { return displayShipTotal; }
    /**
     * The JSON key display_promo_total fills a field whose name and getter spell it out as
     * PromotionDiscountTotal.
     */
    @SerializedName("display_promo_total") public String displayPromotionDiscountTotal;
    public String getDisplayPromotionDiscountTotal() { return displayPromotionDiscountTotal; }
    @SerializedName("display_included_tax_total") public String displayIncludedTaxTotal;
    public String getDisplayIncludedTaxTotal() { return displayIncludedTaxTotal; }
    @SerializedName("display_adjustment_total") public String displayAdjustmentTotal;
    public String getDisplayAdjustmentTotal() { return displayAdjustmentTotal; }
    @SerializedName("promo_code") public String promoCodeValue;
    public String getPromoCodeValue() { return promoCodeValue; }
    /**
     * Both timestamps stay as the raw strings that were sent; nothing here parses them.
     */
    @SerializedName("created_at") public String createdAt;
    public String getCreatedAt() { return createdAt; }
    @SerializedName("completed_at") public String completedAt;
    public String getCompletedAt() { return completedAt; }
}

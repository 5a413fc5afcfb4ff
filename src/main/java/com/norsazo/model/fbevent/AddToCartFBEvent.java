/*
 * Carries the values of one add-to-cart analytics event as public fields with matching accessors;
 * there is no logic, and every field starts null until set.
 */
package com.norsazo.model.fbevent;

import java.util.List;

/** Data of an add-to-cart analytics event. */
public class AddToCartFBEvent {
    public String productName;
    /**
     * This is a boxed Double, so unlike PurchaseFBEvent.totalPrice it can be null; friendlyPrice
     * holds a separate, already formatted text form.
     */
    public Double price;
    public String friendlyPrice;
    public String currency;
    public List<com.norsazo.analytics.AnalyticsTracker.AnalyticsEvent> fbContentList;

    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public Double getPrice() { return price; }
    public void setPrice(Double price) { this.price = price; }
    public String getFriendlyPrice() { return friendlyPrice; }
    public void setFriendlyPrice(String friendlyPrice) { this.friendlyPrice = friendlyPrice; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public List<com.norsazo.analytics.AnalyticsTracker.AnalyticsEvent> getFbContentList() { return fbContentList; }
    public void setFbContentList(List<com.norsazo.analytics.AnalyticsTracker.AnalyticsEvent> fbContentList) { this.fbContentList = fbContentList; }
}

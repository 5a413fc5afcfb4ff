package com.norsazo.model.fbevent;

import java.util.List;

/** Data of an add-to-cart analytics event. */
public class AddToCartFBEvent {
    public String productName;
    public String price;
    public String friendlyPrice;
    public String currency;
    public List<String> fbContentList;

    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getFriendlyPrice() { return friendlyPrice; }
    public void setFriendlyPrice(String friendlyPrice) { this.friendlyPrice = friendlyPrice; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public List<String> getFbContentList() { return fbContentList; }
    public void setFbContentList(List<String> fbContentList) { this.fbContentList = fbContentList; }
}

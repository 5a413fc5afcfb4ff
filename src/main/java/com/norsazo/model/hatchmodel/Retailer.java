// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.hatchmodel;

public class Retailer {
    public String name;
    public String getName() { return name; }
    public String logo;
    public String getLogo() { return logo; }
    /**
     * A boxed Integer that may be null, so check it before unboxing to int or comparing it with a
     * number.
     */
    public Integer stockQty;
    public Integer getStockQty() { return stockQty; }
    public String purchaseLink;
    public String getPurchaseLink() { return purchaseLink; }
}

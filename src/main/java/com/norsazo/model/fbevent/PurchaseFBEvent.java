/*
 * Carries one purchase analytics event (content type, content, total price and currency) as public
 * fields with accessors and no logic.
 */
package com.norsazo.model.fbevent;

/** Data of a purchase analytics event. */
public class PurchaseFBEvent {
    public String contentType;
    public String content;
    /**
     * A primitive double, so it reads 0.0 until set rather than null.
     */
    public double totalPrice;
    public String currency;

    public String getContentType() { return contentType; }
    public void setContentType(String contentType) { this.contentType = contentType; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public double getTotalPrice() { return totalPrice; }
    public void setTotalPrice(double totalPrice) { this.totalPrice = totalPrice; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
}

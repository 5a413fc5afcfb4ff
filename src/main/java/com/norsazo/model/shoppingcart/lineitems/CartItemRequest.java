// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.lineitems;

import com.google.gson.annotations.SerializedName;

/**
 * Serializes as {"article_number":...,"color_id":...,"line_item":{"quantity":n}} and is the body
 * of both addToCart and updateLineItem; Gson's defaults omit fields left null.
 */
public class CartItemRequest {
    @SerializedName("article_number") public String articleNumber;
    public void setArticleNumber(String v) { articleNumber = v; }
    @SerializedName("color_id") public String colorId;
    public void setColorId(String v) { colorId = v; }
    @SerializedName("line_item") public LineItemRequest lineItemRequest;
    public void setLineItemRequest(LineItemRequest v) { lineItemRequest = v; }
}

/*
 * Wraps one recently viewed entry whose payload is a colour, a product, or a product in a colour.
 * Each constructor fills exactly one payload and leaves the other two null. The type is stored as
 * given and never checked against the payload, so readers that choose the field by type rely on
 * callers passing matching values.
 */
package com.norsazo.model;

/** A recently viewed entry: type 0 colour, 1 product, 2 product in a colour. */
public class RecentlyViewedItemModel {
    public int type;
    public boolean fromColorDetail;
    public com.norsazo.entity.colors.Color itemColor;
    public RecentlyViewedItemProduct itemProduct;
    public RecentlyViewedItemProdColor itemProductColor;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public boolean isFromColorDetail() { return fromColorDetail; }
    public void setFromColorDetail(boolean fromColorDetail) { this.fromColorDetail = fromColorDetail; }
    public com.norsazo.entity.colors.Color getItemColor() { return itemColor; }
    public void setItemColor(com.norsazo.entity.colors.Color itemColor) { this.itemColor = itemColor; }
    public RecentlyViewedItemProduct getItemProduct() { return itemProduct; }
    public void setItemProduct(RecentlyViewedItemProduct itemProduct) { this.itemProduct = itemProduct; }
    public RecentlyViewedItemProdColor getItemProductColor() { return itemProductColor; }
    public void setItemProductColor(RecentlyViewedItemProdColor itemProductColor) { this.itemProductColor = itemProductColor; }

    /**
     * The overload is picked by the static type of the third argument, so a bare null does not
     * compile.
     */
    public RecentlyViewedItemModel(int type, boolean fromColorDetail, com.norsazo.entity.colors.Color itemColor) {
        this.type = type;
        this.fromColorDetail = fromColorDetail;
        this.itemColor = itemColor;
    }

    public RecentlyViewedItemModel(int type, boolean fromColorDetail, RecentlyViewedItemProduct itemProduct) {
        this.type = type;
        this.fromColorDetail = fromColorDetail;
        this.itemProduct = itemProduct;
    }

    public RecentlyViewedItemModel(int type, boolean fromColorDetail, RecentlyViewedItemProdColor itemProductColor) {
        this.type = type;
        this.fromColorDetail = fromColorDetail;
        this.itemProductColor = itemProductColor;
    }
}

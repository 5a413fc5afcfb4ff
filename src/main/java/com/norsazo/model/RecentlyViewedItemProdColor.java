/*
 * Holds display data for a product seen in one colour: a combined id, the packshot path, the
 * colour's uid, name and rgb string, and a collection id. All six values come in through the
 * constructor and are kept as given.
 */
package com.norsazo.model;

/** A recently viewed product in a colour ("productId|colorUid"). */
public class RecentlyViewedItemProdColor {
    /**
     * Nothing here builds or splits this combined key, so callers must keep it consistent with
     * colorUid.
     */
    public String productColorId;
    public String packshotFilepath;
    public String colorUid;
    public String name;
    /**
     * The colour is held as a string, and its format is up to callers.
     */
    public String rgb;
    public String collectionId;

    public String getProductColorId() { return productColorId; }
    public void setProductColorId(String productColorId) { this.productColorId = productColorId; }
    public String getPackshotFilepath() { return packshotFilepath; }
    public void setPackshotFilepath(String packshotFilepath) { this.packshotFilepath = packshotFilepath; }
    public String getColorUid() { return colorUid; }
    public void setColorUid(String colorUid) { this.colorUid = colorUid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getRgb() { return rgb; }
    public void setRgb(String rgb) { this.rgb = rgb; }
    public String getCollectionId() { return collectionId; }
    public void setCollectionId(String collectionId) { this.collectionId = collectionId; }

    public RecentlyViewedItemProdColor(String productColorId, String packshotFilepath, String colorUid, String name, String rgb, String collectionId) {
        this.productColorId = productColorId;
        this.packshotFilepath = packshotFilepath;
        this.colorUid = colorUid;
        this.name = name;
        this.rgb = rgb;
        this.collectionId = collectionId;
    }
}

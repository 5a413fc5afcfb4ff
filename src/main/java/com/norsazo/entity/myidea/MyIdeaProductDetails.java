/*
 * Plain holder, not a Room entity, that joins a product saved to an idea with its product name,
 * pack shot path, and the label, RGB text and collection of its colour. As an IdeaItem it always
 * reports PRODUCT_TYPE, so it can share one list with the other idea item types and be told apart
 * by type.
 */
package com.norsazo.entity.myidea;

/** A product of an idea joined with its product and colour data. */
public class MyIdeaProductDetails implements com.norsazo.model.IdeaItem {
    public int id;
    public int myIdeaNameId;
    public String productId;
    public String productName;
    /**
     * Path kept as a string; whether the file exists is not checked here.
     */
    public String packShotFilepath;
    /**
     * The colour fields have no defaults, so all of them are null for a product saved without a
     * colour.
     */
    public String colorUid;
    public String colourPrimaryLabel;
    public String colourRgb;
    public String collectionId;
    public String assetId;
    /**
     * Of the three association values on MyIdeaProduct, only association_ref is carried here.
     */
    public String association_ref;
    public long timeStamp;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getMyIdeaNameId() { return myIdeaNameId; }
    public void setMyIdeaNameId(int myIdeaNameId) { this.myIdeaNameId = myIdeaNameId; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getPackShotFilepath() { return packShotFilepath; }
    public void setPackShotFilepath(String packShotFilepath) { this.packShotFilepath = packShotFilepath; }
    public String getColorUid() { return colorUid; }
    public void setColorUid(String colorUid) { this.colorUid = colorUid; }
    public String getColourPrimaryLabel() { return colourPrimaryLabel; }
    public void setColourPrimaryLabel(String colourPrimaryLabel) { this.colourPrimaryLabel = colourPrimaryLabel; }
    public String getColourRgb() { return colourRgb; }
    public void setColourRgb(String colourRgb) { this.colourRgb = colourRgb; }
    public String getCollectionId() { return collectionId; }
    public void setCollectionId(String collectionId) { this.collectionId = collectionId; }
    public String getAssetId() { return assetId; }
    public void setAssetId(String assetId) { this.assetId = assetId; }
    public String getAssociation_ref() { return association_ref; }
    public void setAssociation_ref(String association_ref) { this.association_ref = association_ref; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }

    /**
     * Fixed constant, independent of any field.
     */
    @Override
    public com.norsazo.ItemType getType() { return com.norsazo.ItemType.PRODUCT_TYPE; }
}

/*
 * Plain holder, not a Room entity, that carries one colour of an idea together with its palette
 * label, RGB text and related product fields. It implements IdeaItem and always reports
 * COLOR_TYPE, so it can sit in one list with notes, photos, products and visualisations and still
 * be told apart by type.
 */
package com.norsazo.entity.myidea;

/** A colour of an idea joined with its palette data. */
public class MyIdeaColourDetails implements com.norsazo.model.IdeaItem {
    public int id;
    public int myIdeaNameId;
    public String colorUid;
    public String colourPrimaryLabel;
    /**
     * RGB is held as a string; this class neither parses it nor checks its format.
     */
    public String colourRgb;
    public String collectionId;
    public String assetId;
    /**
     * Product fields stay null unless set, since none has a default.
     */
    public String productId;
    public String productName;
    public long timeStamp;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getMyIdeaNameId() { return myIdeaNameId; }
    public void setMyIdeaNameId(int myIdeaNameId) { this.myIdeaNameId = myIdeaNameId; }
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
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }

    /**
     * Fixed value, independent of the fields, so a caller reading the type never gets null.
     */
    @Override
    public com.norsazo.ItemType getType() { return com.norsazo.ItemType.COLOR_TYPE; }
}

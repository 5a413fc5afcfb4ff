/*
 * Plain holder, not a Room entity, for one colour of a visualisation with its labels, RGB text and
 * separate red, green and blue ints.
 */
package com.norsazo.entity.myidea;

/** A colour of a visualisation joined with its palette data. */
public class MyIdeaVisualizationColorDetails {
    public String colorUid;
    public String colourPrimaryLabel;
    public String colourRgb;
    public String collectionId;
    /**
     * secondaryLabel and the three channel ints have getters but no setters, so they can only be
     * filled by assigning the public fields directly.
     */
    public String secondaryLabel;
    /**
     * Plain ints; no 0 to 255 range is enforced here.
     */
    public int colourR, colourG, colourB;

    public String getColorUid() { return colorUid; }
    public void setColorUid(String colorUid) { this.colorUid = colorUid; }
    public String getColourPrimaryLabel() { return colourPrimaryLabel; }
    public void setColourPrimaryLabel(String colourPrimaryLabel) { this.colourPrimaryLabel = colourPrimaryLabel; }
    public String getColourRgb() { return colourRgb; }
    public void setColourRgb(String colourRgb) { this.colourRgb = colourRgb; }
    public String getCollectionId() { return collectionId; }
    public void setCollectionId(String collectionId) { this.collectionId = collectionId; }
    public String getSecondaryLabel() { return secondaryLabel; }
    public int getColourR() { return colourR; }
    public int getColourG() { return colourG; }
    public int getColourB() { return colourB; }
}

/*
 * One search hit, parcelable so it can pass between screens. Type, titles, collection name and rgb
 * travel in the parcel, but tag does not.
 */
package com.norsazo.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One search hit (type 1 a product, else a colour); tag holds the {@link com.norsazo.entity.colors.Color} or {@link com.norsazo.entity.brands.Products} found. */
public class SearchResult implements Parcelable {
    public int type;
    public String primaryTitle;
    public String secondaryTitle;
    public String collectionName;
    public String rgb;
    /**
     * Untyped, so readers cast it according to type; it is never parcelled, so any copy rebuilt
     * from a parcel has it null.
     */
    public Object tag;

    public SearchResult(int type, String primaryTitle, String secondaryTitle, String collectionName, String rgb, Object tag) {
        this.type = type;
        this.primaryTitle = primaryTitle;
        this.secondaryTitle = secondaryTitle;
        this.collectionName = collectionName;
        this.rgb = rgb;
        this.tag = tag;
    }

    protected SearchResult(Parcel in) {
        // Reads in the order writeToParcel writes, an int then four strings, and always sets tag
        // to null.
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), null);
    }

    public int getType() { return type; }
    public String getPrimaryTitle() { return primaryTitle; }
    public String getSecondaryTitle() { return secondaryTitle; }
    public String getCollectionName() { return collectionName; }
    public String getRgb() { return rgb; }
    public Object getTag() { return tag; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor, so a new field goes in at the same place on
        // both sides.
        dest.writeInt(type);
        dest.writeString(primaryTitle);
        dest.writeString(secondaryTitle);
        dest.writeString(collectionName);
        dest.writeString(rgb);
    }

    public static final Creator<SearchResult> CREATOR = new Creator<SearchResult>() {
        @Override
        public SearchResult createFromParcel(Parcel in) {
            return new SearchResult(in);
        }

        @Override
        public SearchResult[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new SearchResult[size];
        }
    };
}

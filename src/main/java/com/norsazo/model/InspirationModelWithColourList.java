/*
 * Bundles a trend collection, a trend sub-collection, a colour id string and a list of
 * sub-collection colours, so a screen can receive them together, also across a parcel. Fields are
 * public and start null, and the accessors read and write them directly. Parceling goes through
 * the shared Parcels helper in both directions.
 */
package com.norsazo.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.norsazo.entity.Parcels;
import java.util.List;

/** A trend with the colours of its first palette. */
public class InspirationModelWithColourList implements Parcelable {
    public com.norsazo.entity.colors.TrendsCollection trendsCollection;
    public com.norsazo.entity.colors.TrendsSubCollection trendsSubCollection;
    public String trendsCollectionColorId;
    public List<com.norsazo.entity.colors.TrendsSubCollectionColor> listOfColours;

    public com.norsazo.entity.colors.TrendsCollection getTrendsCollection() { return trendsCollection; }
    public void setTrendsCollection(com.norsazo.entity.colors.TrendsCollection trendsCollection) { this.trendsCollection = trendsCollection; }
    public com.norsazo.entity.colors.TrendsSubCollection getTrendsSubCollection() { return trendsSubCollection; }
    public void setTrendsSubCollection(com.norsazo.entity.colors.TrendsSubCollection trendsSubCollection) { this.trendsSubCollection = trendsSubCollection; }
    public String getTrendsCollectionColorId() { return trendsCollectionColorId; }
    public void setTrendsCollectionColorId(String trendsCollectionColorId) { this.trendsCollectionColorId = trendsCollectionColorId; }
    public List<com.norsazo.entity.colors.TrendsSubCollectionColor> getListOfColours() { return listOfColours; }
    public void setListOfColours(List<com.norsazo.entity.colors.TrendsSubCollectionColor> listOfColours) { this.listOfColours = listOfColours; }

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public InspirationModelWithColourList() {
    }

    /**
     * Fills only trendsCollection; the sub-collection, colour id and colour list stay null until
     * set.
     */
    public InspirationModelWithColourList(com.norsazo.entity.colors.TrendsCollection trendsCollection) {
        this.trendsCollection = trendsCollection;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { Parcels.write(dest, this); }

    /**
     * Built by the same helper that writes the object, so both directions of parceling are kept in
     * one place.
     */
    public static final Parcelable.Creator<InspirationModelWithColourList> CREATOR = Parcels.creator(InspirationModelWithColourList.class);
}

/*
 * Groups the colour ids a product comes in under one family and one collection, and can be passed
 * between Android components as a Parcelable. Writing and recreating both go through the shared
 * Parcels helper, so the parcel holds whatever that helper writes for this class.
 */
package com.norsazo.entity.productstocolor;

import android.os.Parcel;
import android.os.Parcelable;
import com.norsazo.entity.Parcels;
import java.util.List;

/** The colours (uids) of one hue family a product is available in. */
public class ProductsToColorFamily implements Parcelable {
    public String name;
    public String familyId;
    public String collectionId;
    public List<String> colours;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getFamilyId() { return familyId; }
    public void setFamilyId(String familyId) { this.familyId = familyId; }
    public String getCollectionId() { return collectionId; }
    public void setCollectionId(String collectionId) { this.collectionId = collectionId; }
    public List<String> getColours() { return colours; }
    public void setColours(List<String> colours) { this.colours = colours; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { Parcels.write(dest, this); }

    /**
     * Android rebuilds instances from a parcel through a public static field that must be named
     * CREATOR, so this name must not change.
     */
    public static final Parcelable.Creator<ProductsToColorFamily> CREATOR = Parcels.creator(ProductsToColorFamily.class);
}

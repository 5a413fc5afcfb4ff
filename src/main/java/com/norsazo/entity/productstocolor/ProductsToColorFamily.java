package com.norsazo.entity.productstocolor;

import android.os.Parcel;
import android.os.Parcelable;
import com.norsazo.entity.Parcels;
import java.util.List;

/** The colours of one hue family a product is available in. */
public class ProductsToColorFamily implements Parcelable {
    public String name;
    public String familyId;
    public List<com.norsazo.entity.colors.Color> colours;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getFamilyId() { return familyId; }
    public void setFamilyId(String familyId) { this.familyId = familyId; }
    public List<com.norsazo.entity.colors.Color> getColours() { return colours; }
    public void setColours(List<com.norsazo.entity.colors.Color> colours) { this.colours = colours; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { Parcels.write(dest, this); }

    public static final Parcelable.Creator<ProductsToColorFamily> CREATOR = Parcels.creator(ProductsToColorFamily.class);
}

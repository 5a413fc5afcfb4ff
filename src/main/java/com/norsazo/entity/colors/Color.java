/*
 * Describes one palette colour as a Room row in the color table, keyed by uid. It records the
 * palette it belongs to, its labels, the colour as a string and as separate r, g and b ints,
 * optional CIE values, scheme lists, the family link, a favourite flag and a timeStamp. It
 * implements ColorData with type 1, so it can share a swatch list with trend colours. Parcels
 * carries every field, including the unstored colorDistance, as one Gson JSON string. Room cannot
 * store the List fields as columns by itself, so persisting them relies on the database's type
 * converters.
 */
package com.norsazo.entity.colors;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import com.norsazo.entity.Parcels;
import java.util.List;

/** A palette colour (one per uid; collectionId = its palette). */
@Entity(tableName = "color")
public class Color implements ColorData, Parcelable {
    /**
     * The primary key, so it must be non-null and unique. colorId is a separate field with no
     * uniqueness rule here.
     */
    @PrimaryKey @NonNull public String uid;
    public String colorId;
    /**
     * Names the palette this colour belongs to, next to a copy of that palette's name in
     * collectionName.
     */
    public String collectionId;
    public String collectionName;
    public String primaryLabel;
    public String secondaryLabel;
    /**
     * The string form and the r, g and b ints are set independently; nothing in this class keeps
     * them in sync.
     */
    public String rgb;
    public int r;
    public int g;
    public int b;
    /**
     * Boxed so that a colour without CIE data keeps null instead of 0. Unboxing a missing value
     * throws NullPointerException.
     */
    public Double cieL;
    public Double cieA;
    public Double cieB;
    /**
     * Each list holds strings only, with no link to other rows checked here.
     */
    public List<String> schemesTonalCombinations;
    public List<String> schemesNeutralCombinations;
    public List<String> schemesDesignerCombinations;
    /**
     * Refers to a hue family by its id.
     */
    public String familyId;
    public int sequence;
    /**
     * A primitive boolean, so it is false unless something sets it.
     */
    public boolean favourite;
    public long timeStamp;
    @Ignore public double colorDistance;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getColorId() { return colorId; }
    public void setColorId(String colorId) { this.colorId = colorId; }
    public String getCollectionId() { return collectionId; }
    public void setCollectionId(String collectionId) { this.collectionId = collectionId; }
    public String getCollectionName() { return collectionName; }
    public void setCollectionName(String collectionName) { this.collectionName = collectionName; }
    public String getPrimaryLabel() { return primaryLabel; }
    public void setPrimaryLabel(String primaryLabel) { this.primaryLabel = primaryLabel; }
    public String getSecondaryLabel() { return secondaryLabel; }
    public void setSecondaryLabel(String secondaryLabel) { this.secondaryLabel = secondaryLabel; }
    public String getRgb() { return rgb; }
    public void setRgb(String rgb) { this.rgb = rgb; }
    public int getR() { return r; }
    public void setR(int r) { this.r = r; }
    public int getG() { return g; }
    public void setG(int g) { this.g = g; }
    public int getB() { return b; }
    public void setB(int b) { this.b = b; }
    public Double getCieL() { return cieL; }
    public void setCieL(Double cieL) { this.cieL = cieL; }
    public Double getCieA() { return cieA; }
    public void setCieA(Double cieA) { this.cieA = cieA; }
    public Double getCieB() { return cieB; }
    public void setCieB(Double cieB) { this.cieB = cieB; }
    public List<String> getSchemesTonalCombinations() { return schemesTonalCombinations; }
    public void setSchemesTonalCombinations(List<String> schemesTonalCombinations) { this.schemesTonalCombinations = schemesTonalCombinations; }
    public List<String> getSchemesNeutralCombinations() { return schemesNeutralCombinations; }
    public void setSchemesNeutralCombinations(List<String> schemesNeutralCombinations) { this.schemesNeutralCombinations = schemesNeutralCombinations; }
    public List<String> getSchemesDesignerCombinations() { return schemesDesignerCombinations; }
    public void setSchemesDesignerCombinations(List<String> schemesDesignerCombinations) { this.schemesDesignerCombinations = schemesDesignerCombinations; }
    public String getFamilyId() { return familyId; }
    public void setFamilyId(String familyId) { this.familyId = familyId; }
    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
    public boolean isFavourite() { return favourite; }
    public void setFavourite(boolean favourite) { this.favourite = favourite; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
    public double getColorDistance() { return colorDistance; }
    public void setColorDistance(double colorDistance) { this.colorDistance = colorDistance; }

    @Override
    public int type() { return 1; }

    @Override
    public int describeContents() { return 0; }

    /**
     * The flags are ignored; the whole object goes out as one JSON string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) { Parcels.write(dest, this); }

    /**
     * Must keep the name CREATOR for Android to find it.
     */
    public static final Parcelable.Creator<Color> CREATOR = Parcels.creator(Color.class);
}

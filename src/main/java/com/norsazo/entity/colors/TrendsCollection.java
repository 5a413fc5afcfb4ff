/*
 * Describes a trend as a Room row in the trends_collection table, keyed by an int
 * trendCollectionId. It holds display text, images, a colour-of-the-year flag, its palettes as
 * TrendsSubCollection objects and a Collection.Layout. Parcels writes the whole tree, including
 * every palette and colour, as one Gson JSON string, so large trends make large parcels. Room
 * cannot store the list or layout fields as columns by itself, so persisting them relies on the
 * database's type converters.
 */
package com.norsazo.entity.colors;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.norsazo.entity.Parcels;
import java.util.List;

/** A trend (inspiration) with its palettes. */
@Entity(tableName = "trends_collection")
public class TrendsCollection implements Parcelable {
    /**
     * A primitive key that cannot be null. A row without an id keeps 0, so 0 is a possible key.
     */
    @PrimaryKey public int trendCollectionId;
    public String colorCollectionId;
    public String displayName;
    public String displayDescription;
    public String imageDetailFilepath;
    public String imageFilepath;
    /**
     * A primitive boolean, so it defaults to false when the source omits it.
     */
    public boolean colourOfTheYear;
    public int sequence;
    /**
     * Null when there are no palettes; the nested colours go into parcels along with it.
     */
    public List<TrendsSubCollection> trendsSubCollectionList;
    /**
     * Reuses the Layout type from Collection, so both kinds of collection carry the same layout
     * settings.
     */
    public Collection.Layout layout;

    public int getTrendCollectionId() { return trendCollectionId; }
    public void setTrendCollectionId(int trendCollectionId) { this.trendCollectionId = trendCollectionId; }
    public String getColorCollectionId() { return colorCollectionId; }
    public void setColorCollectionId(String colorCollectionId) { this.colorCollectionId = colorCollectionId; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getDisplayDescription() { return displayDescription; }
    public void setDisplayDescription(String displayDescription) { this.displayDescription = displayDescription; }
    public String getImageDetailFilepath() { return imageDetailFilepath; }
    public void setImageDetailFilepath(String imageDetailFilepath) { this.imageDetailFilepath = imageDetailFilepath; }
    public String getImageFilepath() { return imageFilepath; }
    public void setImageFilepath(String imageFilepath) { this.imageFilepath = imageFilepath; }
    public boolean isColourOfTheYear() { return colourOfTheYear; }
    public void setColourOfTheYear(boolean colourOfTheYear) { this.colourOfTheYear = colourOfTheYear; }
    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
    public List<TrendsSubCollection> getTrendsSubCollectionList() { return trendsSubCollectionList; }
    public void setTrendsSubCollectionList(List<TrendsSubCollection> trendsSubCollectionList) { this.trendsSubCollectionList = trendsSubCollectionList; }
    public Collection.Layout getLayout() { return layout; }
    public void setLayout(Collection.Layout layout) { this.layout = layout; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { Parcels.write(dest, this); }

    public static final Parcelable.Creator<TrendsCollection> CREATOR = Parcels.creator(TrendsCollection.class);
}

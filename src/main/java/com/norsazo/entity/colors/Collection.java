/*
 * Describes a colour collection as a Room row keyed by collectionId, with a nested Layout that
 * sets how the colour wall arranges its chips. Parcels carries the whole object, Layout included,
 * as one Gson JSON string. Room cannot store Layout as a column by itself, so persisting it relies
 * on the database's type converters.
 */
package com.norsazo.entity.colors;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.norsazo.entity.Parcels;

/** A colour collection (palette) and how the colour wall lays it out. */
@Entity(tableName = "collection")
public class Collection implements Parcelable {
    @PrimaryKey @NonNull public String collectionId;
    public String name;
    public String displayName;
    /**
     * A primitive int, so a collection with no trend reads as 0, not null.
     */
    public int trendCollectionId;
    public int sequence;
    /**
     * Null when the source JSON has no layout.
     */
    public Layout layout;

    public String getCollectionId() { return collectionId; }
    public void setCollectionId(String collectionId) { this.collectionId = collectionId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public int getTrendCollectionId() { return trendCollectionId; }
    public void setTrendCollectionId(int trendCollectionId) { this.trendCollectionId = trendCollectionId; }
    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
    public Layout getLayout() { return layout; }
    public void setLayout(Layout layout) { this.layout = layout; }

    public static class Layout {
        public String collectionTypeId;
        /**
         * The boxed types let a missing setting stay null, unlike a primitive, which would default
         * to 0 or false. Callers must unbox with care.
         */
        public Integer chipsPerRow;
        public Boolean showPageLabels;
        public Boolean useRowsForPages;

        /**
         * Only two getters exist. Gson reads the fields directly, so the missing accessors do not
         * affect parcelling.
         */
        public String getCollectionTypeId() { return collectionTypeId; }
        public Boolean getShowPageLabels() { return showPageLabels; }
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { Parcels.write(dest, this); }

    /**
     * Must keep the name CREATOR for Android to find it.
     */
    public static final Parcelable.Creator<Collection> CREATOR = Parcels.creator(Collection.class);
}

/*
 * Shared contract for idea list entries: implementers must report an ItemType, and by default get
 * date 0, contents flag 0 and a parcel write that writes nothing.
 */
package com.norsazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norsazo.ItemType;

/** An entry of an idea list or of an idea's detail list. */
public interface IdeaItem extends Parcelable {
    ItemType getType();

    default long getIdeaDate() {
        return 0;
    }

    @Override
    default int describeContents() {
        return 0;
    }

    @Override
    default void writeToParcel(Parcel dest, int flags) {
    }
}

/*
 * Gives the entity classes a Parcelable round trip through Gson. write stores the whole object as
 * a single JSON string. The creator reads that string back into a new instance of the given class.
 * Entities put one call in writeToParcel and one in their CREATOR field, so both sides must use
 * these helpers for the same type.
 */
package com.norsazo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/** Parcels the plain data classes as JSON. */
public final class Parcels {
    /**
     * A single shared Gson instance serves every type and every parcel.
     */
    private static final Gson GSON = new Gson();

    private Parcels() {
    }

    public static void write(Parcel dest, Object value) {
        dest.writeString(GSON.toJson(value));
    }

    public static <T> Parcelable.Creator<T> creator(Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                // Reads exactly the one string that write put in, so nothing else may be written
                // to the parcel before or after it.
                return GSON.fromJson(source.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                // Array.newInstance builds an array of the real element type, which is why the
                // unchecked cast holds at run time.
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}

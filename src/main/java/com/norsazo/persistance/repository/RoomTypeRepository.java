/*
 * Room type names come from the product catalogue rather than a store of their own: both getters
 * read the "roomTypes" values through ProductRepository. The idea screen's version is the same
 * Maybe turned into an Observable.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Observable;

/** Room types: those products are made for, and the rooms offered for a new idea. */
public final class RoomTypeRepository extends BaseRepository {

    private RoomTypeRepository(Context context) {
        super(context);
    }

    public static RoomTypeRepository getInstance(Context context) {
        return get(context, RoomTypeRepository.class, RoomTypeRepository::new);
    }

    public Maybe<List<String>> getAllRoomTypes() {
        return ProductRepository.getInstance(context).values("roomTypes");
    }

    public Observable<List<String>> getIdeaRoomTypes() {
        // If the Maybe ends empty, the Observable completes without emitting anything.
        return getAllRoomTypes().toObservable();
    }
}

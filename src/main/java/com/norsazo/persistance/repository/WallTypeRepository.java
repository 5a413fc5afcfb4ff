/*
 * Loads the visualizer's wall type list from the market source. Observable.fromCallable defers the
 * read to subscription and emits the whole list as one item.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.entity.walltype.WallType;

import java.util.List;

import io.reactivex.Observable;

/** Wall types of the visualizer. */
public final class WallTypeRepository extends BaseRepository {

    private WallTypeRepository(Context context) {
        super(context);
    }

    public static WallTypeRepository getInstance(Context context) {
        return get(context, WallTypeRepository.class, WallTypeRepository::new);
    }

    public Observable<List<WallType>> getAllWallTypeList() {
        return Observable.fromCallable(market::getAllWallTypes);
    }
}

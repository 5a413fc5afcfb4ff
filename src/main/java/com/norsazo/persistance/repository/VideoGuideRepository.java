/*
 * Gives the how-to video list and a lookup of one guide by its code. Both are read from the market
 * source only when subscribed.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.entity.videoguide.VideoGuide;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Observable;

/** How-to videos. */
public final class VideoGuideRepository extends BaseRepository {

    private VideoGuideRepository(Context context) {
        super(context);
    }

    public static VideoGuideRepository getInstance(Context context) {
        return get(context, VideoGuideRepository.class, VideoGuideRepository::new);
    }

    public Observable<List<VideoGuide>> getAllVideoGuideList() {
        return Observable.fromCallable(market::getAllVideoGuides);
    }

    public Observable<VideoGuide> getVideoGuideById(String code) {
        // If getVideoGuide returns null, the Maybe completes empty, so the Observable finishes
        // with no item rather than an error.
        return Maybe.fromCallable(() -> market.getVideoGuide(code)).toObservable();
    }
}

/*
 * Checks whether an idea already holds a colour by running the idea DAO's lookup inside a lazy
 * Maybe. The instance comes from BaseRepository.get.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.entity.myidea.MyIdeaColors;

import io.reactivex.Maybe;

/** The colours saved in ideas. */
public final class MyIdeaColorsRepository extends BaseRepository {

    private MyIdeaColorsRepository(Context context) {
        super(context);
    }

    public static MyIdeaColorsRepository getInstance(Context context) {
        return get(context, MyIdeaColorsRepository.class, MyIdeaColorsRepository::new);
    }

    /** The saved colour when the idea already holds it, else empty. */
    public Maybe<MyIdeaColors> checkColorAvailability(int ideaId, String colourUid, String collectionId) {
        // The lookup runs on each subscription, not when this method is called. When no row is
        // found, the callable returns null and the Maybe completes empty instead of emitting.
        return Maybe.fromCallable(() -> myIdeaDao.getIdeaColor(ideaId, colourUid));
    }
}

/*
 * Saves each MyIdeaColors entry of a mixed list through MyIdeaNameRepository.saveColour and skips
 * entries of any other type. It always answers TRUE once the loop ends.
 */
package com.norsazo.persistance.repository;

import com.norsazo.entity.myidea.MyIdeaColors;

import java.util.List;
import java.util.concurrent.Callable;

/** Stores the idea colours of a list (kind 1), e.g. those of a cloud space; other entries need no storing. */
public final class RepositoryCallable implements Callable<Boolean> {
    public final List<?> items;

    public RepositoryCallable(int kind, Object target, List<?> items) {
        this.items = items;
    }

    @Override
    public Boolean call() {
        // The repository comes from BaseRepository's application, not from a view model.
        MyIdeaNameRepository repository = MyIdeaNameRepository.getInstance(BaseRepository.application());
        for (Object item : items) {
            if (item instanceof MyIdeaColors) {
                MyIdeaColors colour = (MyIdeaColors) item;
                // The colour's own fields are passed back in, so a colour already held by its idea
                // is skipped, and the colour object itself becomes the inserted row.
                repository.saveColour(colour.myIdeaNameId, colour.uid, colour.collectionId, colour);
            }
        }
        return Boolean.TRUE;
    }
}

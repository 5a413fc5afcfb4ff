/*
 * Deletes stored idea data by id in the background, chosen by kind. Kind 0 deletes the idea color
 * with that id; any other value deletes every product from the idea. It returns Boolean.TRUE once
 * the DAO call returns, and any DAO exception propagates to the caller.
 */
package com.norsazo.utils;

import java.util.concurrent.Callable;

public final class ColorDeleteTask implements Callable {
    public final int ideaId;
    public final SpaceManager repository;
    public final int kind;

    public ColorDeleteTask(SpaceManager spaceRepository, int ideaId, int kind) {
        this.kind = kind;
        this.repository = spaceRepository;
        this.ideaId = ideaId;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                SpaceManager spaceRepository = this.repository;
                int ideaId = this.ideaId;
                spaceRepository.myIdeaDao.deleteIdeaColorById(ideaId);
                return Boolean.TRUE;
            }
            default: {
                SpaceManager spaceRepository = this.repository;
                int ideaId = this.ideaId;
                spaceRepository.myIdeaDao.deleteAllProductsFromIdea(ideaId);
                return Boolean.TRUE;
            }
        }
    }
}

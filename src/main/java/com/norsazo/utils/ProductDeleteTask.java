/*
 * Runs a delete on an idea's stored data by id, chosen by type. Type 0 deletes all colours of the
 * idea; any other value deletes the idea product with that id. It returns Boolean.TRUE after the
 * DAO call, and any DAO exception propagates.
 */
package com.norsazo.utils;

import java.util.concurrent.Callable;

public final class ProductDeleteTask implements Callable {
    public final int ideaId;

    public final SpaceManager repository;

    public final int type;

    public ProductDeleteTask(SpaceManager spaceRepository, int ideaId, int type) {
        this.type = type;
        this.repository = spaceRepository;
        this.ideaId = ideaId;
    }

    @Override
    public final Object call() {
        switch (type) {
            case 0: {
                SpaceManager spaceRepository = this.repository;
                int ideaId = this.ideaId;
                spaceRepository.myIdeaDao.deleteIdeaAllColor(ideaId);
                return Boolean.TRUE;
            }
            default: {
                SpaceManager spaceRepository = this.repository;
                int ideaId = this.ideaId;
                spaceRepository.myIdeaDao.deleteIdeaProductById(ideaId);
                return Boolean.TRUE;
            }
        }
    }
}

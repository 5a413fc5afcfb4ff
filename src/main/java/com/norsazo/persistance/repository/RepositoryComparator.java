package com.norsazo.persistance.repository;

/** The idea order of {@link IdeaComparator} under the name MyIdeasFragment uses. */
public final class RepositoryComparator extends IdeaComparator {
    public RepositoryComparator(int kind) {
        super(kind);
    }
}

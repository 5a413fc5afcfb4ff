/*
 * Tests whether an idea has no space id, null or empty. Each item must be a MyIdeaCustomClass with
 * a non-null name record, or the cast or the call throws.
 */
package com.norsazo.utils;

import com.norsazo.entity.myidea.MyIdeaCustomClass;

import java.util.function.Predicate;

public final class EmptySpaceIdPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        String spaceId = ((MyIdeaCustomClass) obj).getMyIdeaName().getSpaceId();
        if (spaceId == null || spaceId.isEmpty()) {
            return true;
        }
        return false;
    }
}

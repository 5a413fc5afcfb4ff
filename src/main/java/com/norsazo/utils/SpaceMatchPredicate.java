/*
 * Tests whether a server space belongs to the given idea. It matches by space id when the idea has
 * one, and by name otherwise.
 */
package com.norsazo.utils;

import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.model.spacemodel.Spaces;

import java.util.function.Predicate;

public final class SpaceMatchPredicate implements Predicate {
    public final MyIdeaCustomClass customClass;

    public SpaceMatchPredicate(MyIdeaCustomClass myIdeaCustomClass) {
        this.customClass = myIdeaCustomClass;
    }

    @Override
    public final boolean test(Object obj) {
        MyIdeaCustomClass myIdeaCustomClass = this.customClass;
        Spaces spaces = (Spaces) obj;
        // With no space id, the space name must equal the idea name exactly, including case:
        // "Kitchen" does not match "kitchen".
        if (AppUtils.isNullOrEmpty(myIdeaCustomClass.getMyIdeaName().getSpaceId())) {
            return spaces.getName().equals(myIdeaCustomClass.getMyIdeaName().getIdeaName());
        }
        return spaces.getSpace_id().equals(myIdeaCustomClass.getMyIdeaName().getSpaceId());
    }
}

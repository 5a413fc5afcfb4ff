/*
 * Two-mode filter matching saved ideas to spaces or assets to saved products; the objects passed
 * in must be of the types the mode casts to, or a ClassCastException is thrown.
 */
package com.norsazo.utils;

import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaProductDetails;
import com.norsazo.model.spacemodel.Assets;
import com.norsazo.model.spacemodel.Spaces;

import java.util.function.Predicate;

public final class SpacePredicate implements Predicate<Object> {
    public final int mode;
    public final Object target;

    public SpacePredicate(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean test(Object o1) {
        switch (mode) {
            case 0: {
                MyIdeaCustomClass idea = (MyIdeaCustomClass) this.target;
                Spaces space = (Spaces) o1;
                // An idea without a space id matches a space whose name equals the idea name;
                // otherwise the space ids must be equal.
                boolean result = (AppUtils.isNullOrEmpty(idea.getMyIdeaName().getSpaceId())) ? space.getName().equals(idea.getMyIdeaName().getIdeaName()) : space.getSpace_id().equals(idea.getMyIdeaName().getSpaceId());
                return result;
            }
            default: {
                Assets asset = (Assets) this.target;
                MyIdeaProductDetails details = (MyIdeaProductDetails) o1;
                // Matches when the asset's type is "product" in any case, its ref equals the
                // product id, and the product has no association ref.
                return asset.getType().equalsIgnoreCase("product") && asset.getRef().equals(details.getProductId())
                        && AppUtils.isNullOrEmpty(details.getAssociation_ref());
            }
        }
    }
}

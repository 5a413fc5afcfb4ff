package com.norsazo.utils;

import com.norsazo.entity.myidea.MyIdeaProductDetails;
import com.norsazo.model.spacemodel.Assets;

import java.util.function.Predicate;

/**
 * Matches idea product details against one fixed asset of type "product".
 */
public final class AssetProductPredicate implements Predicate {
    public final Assets assets;

    public AssetProductPredicate(Assets assets2) {
        this.assets = assets2;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        Assets assets2 = this.assets;
        MyIdeaProductDetails spec = (MyIdeaProductDetails) obj;
        // An empty association ref on the details matches any colour; otherwise the asset must have
        // at least one association, or get(0) throws.
        return assets2.getType().equalsIgnoreCase("product") && assets2.getRef().equals(spec.getProductId()) && (AppUtils.isNullOrEmpty(spec.getAssociation_ref()) || assets2.associations.get(0).getRef().equals(spec.getAssociation_ref()));
    }
}

/*
 * Filter predicate with two modes chosen by type: it matches assets against an idea's product
 * details, or search results against a colour. The payload must be the class its mode casts to, or
 * test throws ClassCastException.
 */
package com.norsazo.utils;

import android.os.Parcelable;

import com.norsazo.entity.colors.Color;
import com.norsazo.entity.myidea.MyIdeaProductDetails;
import com.norsazo.model.SearchResult;
import com.norsazo.model.spacemodel.Assets;
import com.norsazo.model.spacemodel.Association;

import java.util.function.Predicate;

public final class ProductMatchPredicate implements Predicate {
    // 0 matches assets against idea product details; any other value matches search results against a colour
    public final int type;
    public final Parcelable payload;

    public ProductMatchPredicate(Parcelable parcelable, int i2) {
        this.type = i2;
        this.payload = parcelable;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        boolean z = true;
        switch (this.type) {
            case 0:
                Assets assets = (Assets) obj;
                MyIdeaProductDetails spec = (MyIdeaProductDetails) this.payload;
                // When the asset has associations and the details have a colour uid, both the
                // product id and the first association's ref must match. For example, ref P1 with
                // colour C2 needs an asset P1 whose first association is C2. Otherwise only the
                // product id is compared.
                if (!AppUtils.isCollectionEmpty(assets.associations) && !AppUtils.isNullOrEmpty(spec.getColorUid())) {
                    if (!assets.getRef().equals(spec.getProductId()) || assets.getAssociations() == null || !((Association) assets.getAssociations().get(0)).getRef().equals(spec.getColorUid())) {
                        z = false;
                    }
                    return z;
                } else if (!assets.getRef().equals(spec.getProductId())) {
                    return false;
                }
                return true;
            default:
                Color color = (Color) this.payload;
                SearchResult result = (SearchResult) obj;
                // Both title and RGB are compared ignoring case, so "ffffff" matches "FFFFFF"; a
                // null title or rgb on the result throws.
                return result.getPrimaryTitle().equalsIgnoreCase(color.getPrimaryLabel()) && result.getRgb().equalsIgnoreCase(color.getRgb());
        }
    }
}

/*
 * Casts each item to InspirationModelWithColourList and returns the trendCollectionId of its
 * trendsCollection; the constructor argument is not stored.
 */
package com.norsazo.model.shoppingcart.cartdetails;

import com.norsazo.model.InspirationModelWithColourList;

import java.util.function.Function;

/** Map key for the home screen's trends (kind 1, the only one used): the trend's id. */
public final class CartDetailsFunctions implements Function<Object, Object> {
    public CartDetailsFunctions(int kind) {
    }

    @Override
    public Object apply(Object item) {
        // An item of any other type throws ClassCastException, and a null trendsCollection throws
        // NullPointerException.
        return ((InspirationModelWithColourList) item).trendsCollection.trendCollectionId;
    }
}

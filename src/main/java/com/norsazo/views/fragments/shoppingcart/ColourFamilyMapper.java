/*
 * Turns each colour uid it is applied to into a one-item Observable. That Observable carries the
 * item id built from the stored product id and that uid, together with the stored quantity.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.norsazo.analytics.AnalyticsTracker;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/** A bought line item's analytics entry: the product with the palette colour found for it (empty when none), and the quantity. */
public final class ColourFamilyMapper implements Function<Object, Observable<AnalyticsTracker.AnalyticsEvent>> {
    private final String productId;
    private final int quantity;

    public ColourFamilyMapper(String productId, int quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }

    @Override
    public Observable<AnalyticsTracker.AnalyticsEvent> apply(Object colourUid) {
        // The input must be a String or null; anything else fails the cast and errors the stream.
        return Observable.just(new AnalyticsTracker.AnalyticsEvent(AnalyticsTracker.buildItemId(productId, (String) colourUid, true), quantity));
    }
}

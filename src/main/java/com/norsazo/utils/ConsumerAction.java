/*
 * On each value, builds a ShowLoadingConsumer of kind 0 for the target and passes the value on.
 * target must be a ShoppingCartFragment whatever kind is set, or the cast throws.
 */
package com.norsazo.utils;

import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;
import com.norsazo.views.fragments.shoppingcart.ShowLoadingConsumer;
import io.reactivex.functions.Consumer;

/** Start of a cart request (kind 8: the discount update of ShoppingCartFragment): the loader shows. */
public final class ConsumerAction implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ConsumerAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        new ShowLoadingConsumer((ShoppingCartFragment) target, 0).accept(value);
    }
}

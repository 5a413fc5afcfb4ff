/*
 * Holds only a reference to the payment fragment; nothing else is stored or done here.
 */
package com.norsazo.views.fragments.shoppingcart;

/** Holds the payment step while an order is placed; the placed cart is confirmed through it. */
public final class OrderCallback {
    public final PaymentFragment fragment;

    public OrderCallback(PaymentFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Keeps the order items adapter, the tapped row's position and a kind number as fields that are
 * set once at construction for a click on an order line item.
 */
package com.norsazo.adapters;

import android.view.View;

/** A click on one line item of an order. OrderItemsAdapter.OrderItemsListener declares no callback, so the click does nothing. */
public final class ItemClickListener3 implements View.OnClickListener {
    public final OrderItemsAdapter adapter;
    public final int position;
    public final int kind;

    public ItemClickListener3(OrderItemsAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
    }
}

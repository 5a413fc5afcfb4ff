/*
 * Holds an order summary line's name, price, colour, details and image views. They are handed in
 * by a subclass constructor and exposed as final fields for callers to fill.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_order_summary. */
public abstract class OrderSummaryItemBinding extends ViewDataBinding {
    public final AppCompatTextView itemColor;
    public final AppCompatTextView itemDetails;
    /**
     * itemImage is the one ImageView among four text views.
     */
    public final ImageView itemImage;
    public final AppCompatTextView itemName;
    public final AppCompatTextView itemPrice;

    protected OrderSummaryItemBinding(Object bindingComponent, View root, AppCompatTextView itemColor, AppCompatTextView itemDetails, ImageView itemImage, AppCompatTextView itemName, AppCompatTextView itemPrice) {
        super(bindingComponent, root, 0);
        this.itemColor = itemColor;
        this.itemDetails = itemDetails;
        this.itemImage = itemImage;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
    }
}

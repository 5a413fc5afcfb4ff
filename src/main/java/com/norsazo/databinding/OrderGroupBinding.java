/*
 * Gives an order row's views to callers. Eleven views found by the subclass are stored as final
 * fields. A colour view is then looked up in the root, and it is the only field neither passed in
 * nor final.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/order_group_layout. */
public abstract class OrderGroupBinding extends ViewDataBinding {
    public final LinearLayout moreItemsLayout;
    public final AppCompatTextView moreItemsText;
    public final AppCompatTextView orderDateText;
    public final LinearLayout orderLayout;
    public final AppCompatTextView orderNoText;
    public final AppCompatTextView orderNumberText;
    public final AppCompatTextView orderStatusText;
    public final AppCompatTextView orderTotalText;
    public final AppCompatTextView orderValueText;
    public final ImageView productImage;
    public final AppCompatTextView statusText;
    /**
     * colorView is assigned last, in the constructor body, from the root rather than from a
     * constructor argument.
     */
    public View colorView;

    protected OrderGroupBinding(Object bindingComponent, View root, LinearLayout moreItemsLayout, AppCompatTextView moreItemsText, AppCompatTextView orderDateText, LinearLayout orderLayout, AppCompatTextView orderNoText, AppCompatTextView orderNumberText, AppCompatTextView orderStatusText, AppCompatTextView orderTotalText, AppCompatTextView orderValueText, ImageView productImage, AppCompatTextView statusText) {
        super(bindingComponent, root, 0);
        this.moreItemsLayout = moreItemsLayout;
        this.moreItemsText = moreItemsText;
        this.orderDateText = orderDateText;
        this.orderLayout = orderLayout;
        this.orderNoText = orderNoText;
        this.orderNumberText = orderNumberText;
        this.orderStatusText = orderStatusText;
        this.orderTotalText = orderTotalText;
        this.orderValueText = orderValueText;
        this.productImage = productImage;
        this.statusText = statusText;
        // The R class is fully qualified because this file imports none. findViewById returns null
        // when the root holds no view with this id, and colorView is then null.
        this.colorView = root.findViewById(com.norsazo.cooper.sg.dulux.R.id.color_view);
    }
}

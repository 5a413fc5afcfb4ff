/*
 * Exposes the views of an order details screen as final fields, filled once by a subclass
 * constructor that has pulled them from the inflated layout. The ViewDataBinding super call passes
 * zero, so no observable fields are watched and values reach these views only through code that
 * holds this binding.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_order_details. */
public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {
    public final AppCompatTextView adjustmentTotalText;
    public final AppCompatTextView itemTotalText;
    public final RecyclerView lineItemsList;
    public final AppCompatTextView orderNumberText;
    public final AppCompatTextView orderStatusText;
    public final AppCompatTextView shippingTotalText;
    public final AppCompatTextView taxTotalText;
    public final AppCompatTextView totalLabelText;
    public final AppCompatTextView totalText;

    /**
     * Argument order is fixed by the subclass, which passes array slots 1 to 9 in this order;
     * inserting or reordering a parameter shifts every view into the wrong field.
     */
    protected FragmentOrderDetailsBinding(Object bindingComponent, View root, AppCompatTextView adjustmentTotalText, AppCompatTextView itemTotalText, RecyclerView lineItemsList, AppCompatTextView orderNumberText, AppCompatTextView orderStatusText, AppCompatTextView shippingTotalText, AppCompatTextView taxTotalText, AppCompatTextView totalLabelText, AppCompatTextView totalText) {
        super(bindingComponent, root, 0);
        this.adjustmentTotalText = adjustmentTotalText;
        this.itemTotalText = itemTotalText;
        this.lineItemsList = lineItemsList;
        this.orderNumberText = orderNumberText;
        this.orderStatusText = orderStatusText;
        this.shippingTotalText = shippingTotalText;
        this.taxTotalText = taxTotalText;
        this.totalLabelText = totalLabelText;
        this.totalText = totalText;
    }
}

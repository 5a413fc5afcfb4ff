/*
 * Holds the views of the order-summary bottom sheet for a data binding. Six views arrive as
 * constructor arguments from the subclass's slot array, and six more are looked up by id under the
 * root inside the constructor. Callers read all twelve fields directly once construction ends.
 */
package com.norsazo.databinding;

import android.view.View;
import com.norsazo.cooper.sg.dulux.R;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/layout_order_summary_bottom_sheet. */
public abstract class LayoutOrderSummaryBottomSheetBinding extends ViewDataBinding {
    public final AppCompatButton closeButton;
    public final LinearLayout contentLayout;
    public final AppCompatTextView deliveryLabelText;
    public final ProgressBar progressBar;
    public final AppCompatTextView totalItemsText;
    public final LinearLayout totalsLayout;

    /**
     * These six are found with findViewById on the root rather than passed in, so each one is null
     * when the inflated layout has no view with that id. They are not final and can be reassigned.
     */
    public RecyclerView itemsRecyclerView;
    public AppCompatTextView subtotalText;
    public AppCompatTextView discountLabel;
    public AppCompatTextView discountText;
    public AppCompatTextView deliveryCostText;
    public AppCompatTextView totalText;
    protected LayoutOrderSummaryBottomSheetBinding(Object bindingComponent, View root, AppCompatButton closeButton, LinearLayout contentLayout, AppCompatTextView deliveryLabelText, ProgressBar progressBar, AppCompatTextView totalItemsText, LinearLayout totalsLayout) {
        // The 0 tells the base class there are no observable variables to track for this layout.
        super(bindingComponent, root, 0);
        this.itemsRecyclerView = root.findViewById(R.id.items_recycler_view);
        this.subtotalText = root.findViewById(R.id.subtotal_text);
        this.discountLabel = root.findViewById(R.id.discount_label);
        this.discountText = root.findViewById(R.id.discount_text);
        this.deliveryCostText = root.findViewById(R.id.delivery_cost_text);
        this.totalText = root.findViewById(R.id.total_text);
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.deliveryLabelText = deliveryLabelText;
        this.progressBar = progressBar;
        this.totalItemsText = totalItemsText;
        this.totalsLayout = totalsLayout;
    }
}

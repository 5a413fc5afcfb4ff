/*
 * Holds the orders list and the included toolbar binding, both passed in by a subclass, plus three
 * views found by id directly under the root.
 */
package com.norsazo.databinding;

import android.view.View;
import com.norsazo.cooper.sg.dulux.R;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_my_orders. */
public abstract class FragmentMyOrdersBinding extends ViewDataBinding {
    public final RecyclerView ordersRecyclerView;
    public final ToolbarWithBackButtonBinding toolbar;

    public ProgressBar progressBar;
    public View emptyOrdersView;
    public AppCompatTextView orderCountText;
    protected FragmentMyOrdersBinding(Object bindingComponent, View root, RecyclerView ordersRecyclerView, ToolbarWithBackButtonBinding toolbar) {
        super(bindingComponent, root, 0);
        // These three lookups bypass the slot array and run before the other fields are stored.
        // Each yields null for any id absent from the inflated layout.
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.emptyOrdersView = root.findViewById(R.id.empty_orders_view);
        this.orderCountText = root.findViewById(R.id.order_count_text);
        this.ordersRecyclerView = ordersRecyclerView;
        this.toolbar = toolbar;
    }
}

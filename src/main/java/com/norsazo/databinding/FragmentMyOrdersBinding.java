package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_my_orders. */
public abstract class FragmentMyOrdersBinding extends ViewDataBinding {
    public final RecyclerView ordersRecyclerView;
    public final ToolbarWithBackButtonBinding toolbar;

    protected FragmentMyOrdersBinding(Object bindingComponent, View root, RecyclerView ordersRecyclerView, ToolbarWithBackButtonBinding toolbar) {
        super(bindingComponent, root, 0);
        this.ordersRecyclerView = ordersRecyclerView;
        this.toolbar = toolbar;
    }
}

package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norsazo.framework.base.SimpleButton;

/** Product filter page: filter list, a show-products button and the clear-text toolbar. */
public abstract class FilterProductBaseBinding extends ViewDataBinding {
    public final SimpleButton showProductPageButton;
    public final RecyclerView productListView;
    public final FilterPageBaseBinding toolbar;

    protected FilterProductBaseBinding(Object bindingComponent, View root, SimpleButton showProductPageButton, RecyclerView productListView, FilterPageBaseBinding toolbar) {
        super(bindingComponent, root, 0);
        this.showProductPageButton = showProductPageButton;
        this.productListView = productListView;
        this.toolbar = toolbar;
    }
}

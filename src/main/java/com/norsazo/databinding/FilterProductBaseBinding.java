/*
 * Abstract base that keeps the show-products button, the product list and an included toolbar
 * binding for a filter screen subclass. It passes 1 to ViewDataBinding as the local field count.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.framework.base.SimpleButton;

public abstract class FilterProductBaseBinding extends ViewDataBinding {
    public final SimpleButton showProductPageButton;
    public final RecyclerView productListView;
    public final FilterPageBaseBinding toolbar;
    /**
     * Not final, but the constructor sets it to the same object as toolbar, so both names point to
     * one binding unless filterHeader is reassigned.
     */
    public FilterPageBaseBinding filterHeader;

    public FilterProductBaseBinding(Object dataBindingComponent, View paramView, SimpleButton
            paramSimpleButton, RecyclerView paramRecyclerView, FilterPageBaseBinding paramFilterPageBaseBinding) {
        super(dataBindingComponent, paramView, 1);
        this.showProductPageButton = paramSimpleButton;
        this.productListView = paramRecyclerView;
        this.toolbar = paramFilterPageBaseBinding;
        this.filterHeader = paramFilterPageBaseBinding;
    }
}

/*
 * Abstract base that keeps one RecyclerView for a subclass binding and passes 0 as the local field
 * count.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    /**
     * Mutable alias that starts as the same list as the final recyclerView field.
     */
    public RecyclerView rvTitleQuestions;

    public RecyclerViewBaseBinding(Object dataBindingComponent, View paramView, RecyclerView recyclerView) {
        super(dataBindingComponent, paramView, 0);
        this.recyclerView = recyclerView;
        this.rvTitleQuestions = recyclerView;
    }
}

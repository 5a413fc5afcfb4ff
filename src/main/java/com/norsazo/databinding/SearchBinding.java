/*
 * Keeps the views of a search screen, passed in by a subclass: a text field, a results container
 * and list, plus the binding of an included toolbar.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_search. */
public abstract class SearchBinding extends ViewDataBinding {
    public final ToolbarWithBackButtonBinding toolbarLayout;
    public final AppCompatEditText searchField;
    public final FrameLayout resultsContainer;
    public final RecyclerView resultsList;

    /**
     * toolbarLayout is a binding, not a view; its root view is reached through that binding.
     */
    protected SearchBinding(Object bindingComponent, View root, ToolbarWithBackButtonBinding toolbarLayout, AppCompatEditText searchField, FrameLayout resultsContainer, RecyclerView resultsList) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = toolbarLayout;
        this.searchField = searchField;
        this.resultsContainer = resultsContainer;
        this.resultsList = resultsList;
    }
}

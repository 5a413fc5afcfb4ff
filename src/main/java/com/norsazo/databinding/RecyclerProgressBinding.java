/*
 * Abstract holder for a list screen's views: a progress bar, a RecyclerView, an empty-state text
 * and an included toolbar binding.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.framework.base.SimpleTextView;

public abstract class RecyclerProgressBinding extends ViewDataBinding {

    public final SimpleTextView emptyText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ToolbarWithBackButtonBinding toolbarLayout;
    public SimpleTextView emptyView;

    /**
     * Parameters start with the root and end with the binding component, unlike the other bindings
     * here. The 1 passed up is the ViewDataBinding local field count, and emptyView starts as the
     * same object as emptyText.
     */
    public RecyclerProgressBinding(View _root, ProgressBar progressBar, RecyclerView recyclerView, ToolbarWithBackButtonBinding toolbarLayout, SimpleTextView emptyText, Object _bindingComponent) {
        super(_bindingComponent, _root, 1);
        this.emptyText = emptyText;
        this.emptyView = emptyText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
    }
}

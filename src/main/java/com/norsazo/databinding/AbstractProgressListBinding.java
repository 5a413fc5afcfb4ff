package com.norsazo.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** NOBASE */
public abstract class AbstractProgressListBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ToolbarWithBackButtonBinding toolbarInclude;

    protected AbstractProgressListBinding(Object bindingComponent, View root, ProgressBar progressBar, RecyclerView recyclerView, ToolbarWithBackButtonBinding toolbarInclude) {
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbarInclude = toolbarInclude;
    }
}

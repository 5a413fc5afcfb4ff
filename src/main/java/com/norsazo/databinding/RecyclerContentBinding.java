/*
 * Abstract binding that holds one RecyclerView and an included toolbar binding, both stored as
 * passed to the constructor; it creates no views and adds no dirty tracking of its own.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContentBinding extends ViewDataBinding {
    
    public final RecyclerView recyclerView;
    public final ToolbarWithBackButtonBinding footerInclude;
    
    public RecyclerContentBinding(Object bindingComponent, View root, RecyclerView recyclerView, ToolbarWithBackButtonBinding footerInclude) {
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.footerInclude = footerInclude;
    }
    
}

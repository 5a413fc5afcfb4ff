package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Colour wall pillar page: toolbar and colour list. */
public abstract class PaintMainBaseBinding extends ViewDataBinding {
    public final RecyclerView colorList;
    public final ToolbarWithBackButtonBinding toolbarLayout;

    protected PaintMainBaseBinding(Object bindingComponent, View root, RecyclerView colorList, ToolbarWithBackButtonBinding toolbarLayout) {
        super(bindingComponent, root, 0);
        this.colorList = colorList;
        this.toolbarLayout = toolbarLayout;
    }
}

/*
 * Base binding for a paint screen that keeps a RecyclerView and the binding of an included toolbar
 * layout. The constructor stores each one in a final field and in mutable aliases.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaintMainBaseBinding extends ViewDataBinding {

  public final RecyclerView paintMainRecycleView;

  public final ToolbarWithBackButtonBinding toolbarBinding;
    /**
     * colorList and colourList are two aliases for the same RecyclerView. Reassigning either
     * leaves the final field and the other alias unchanged.
     */
    public RecyclerView colorList, colourList;
    public ToolbarWithBackButtonBinding toolbarLayout;

  public PaintMainBaseBinding(Object _bindingComponent, View _root,
      RecyclerView paintMainRecycleView, ToolbarWithBackButtonBinding toolbarBinding) {
    // The 1 is the count of local observable fields, here one for the included toolbar binding.
    super(_bindingComponent, _root, 1);
    this.paintMainRecycleView = paintMainRecycleView;
    this.toolbarBinding = toolbarBinding;
      // The chained assignment makes both aliases point to the same RecyclerView.
      this.colorList = this.colourList = paintMainRecycleView;
      this.toolbarLayout = toolbarBinding;
  }
}

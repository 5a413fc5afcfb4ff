/*
 * Abstract base that keeps a RecyclerView and an included back-button toolbar binding for a
 * subclass. It passes 1 to ViewDataBinding as the local field count.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerWithToolbarBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ToolbarWithBackButtonBinding toolbar;

  public RecyclerWithToolbarBaseBinding(Object dataBindingComponent, View paramView, RecyclerView recyclerView, ToolbarWithBackButtonBinding toolbarWithBackButtonBinding) {
    super(dataBindingComponent, paramView, 1);
    this.recyclerView = recyclerView;
    this.toolbar = toolbarWithBackButtonBinding;
  }
}

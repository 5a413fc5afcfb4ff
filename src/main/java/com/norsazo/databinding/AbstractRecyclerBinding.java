/*
 * Abstract data-binding base storing a RecyclerView, a container layout and an icon supplied by a
 * subclass; ViewDataBinding receives the binding component, the root and a local field count of
 * zero, and the three views go into final public fields.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final LinearLayout containerLayout;

  public final ImageView iconView;

  public AbstractRecyclerBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, LinearLayout containerLayout, ImageView iconView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.containerLayout = containerLayout;
    this.iconView = iconView;
  }
}

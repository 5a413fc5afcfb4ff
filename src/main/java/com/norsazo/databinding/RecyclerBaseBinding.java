/*
 * Base binding for a layout made of a single RecyclerView, which a subclass supplies; the 0 means
 * it has no observable local fields.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public RecyclerBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}

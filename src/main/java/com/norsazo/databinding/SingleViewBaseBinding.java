/*
 * Abstract base that gives its second argument to ViewDataBinding as the root and stores its third
 * argument in contentView.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBaseBinding extends ViewDataBinding {
  public final View contentView;

  public SingleViewBaseBinding(Object dataBindingComponent, View contentView, View paramView1) {
    super(dataBindingComponent, contentView, 0);

    this.contentView = paramView1;
  }
}

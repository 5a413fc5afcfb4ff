/*
 * Wraps a layout whose only named view is a LinearLayout and exposes it as containerLayout; the
 * constructor stores it and watches no variables.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout whose root is a single LinearLayout.
 */
public abstract class ContainerBaseBinding extends ViewDataBinding {

  public final LinearLayout containerLayout;

  public ContainerBaseBinding(Object _bindingComponent, View _root, LinearLayout containerLayout) {
    super(_bindingComponent, _root, 0);
    this.containerLayout = containerLayout;
  }
}

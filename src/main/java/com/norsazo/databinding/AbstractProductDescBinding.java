/*
 * Declares no view fields; the constructor only passes the component and the root to
 * ViewDataBinding with zero local fields.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a product description row (heading and value); it tracks no observables.
 */
public abstract class AbstractProductDescBinding extends ViewDataBinding {

  public AbstractProductDescBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}

/*
 * Abstract data-binding base that stores two plain views supplied by a subclass in final public
 * fields, after passing the binding component and root to ViewDataBinding with a local field count
 * of zero.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDividerBinding extends ViewDataBinding {

  public final View view1;

  public final View divider;

  public AbstractDividerBinding(Object _bindingComponent, View _root, View view1, View divider) {
    super(_bindingComponent, _root, 0);
    this.view1 = view1;
    this.divider = divider;
  }
}

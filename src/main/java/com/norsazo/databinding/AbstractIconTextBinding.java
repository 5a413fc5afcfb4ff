/*
 * Abstract data-binding base holding an icon, a container layout and a label supplied by a
 * subclass; the constructor gives ViewDataBinding the binding component, the root and a local
 * field count of zero, then stores the three views in final public fields.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconTextBinding extends ViewDataBinding {

  public final ImageView iconView;

  public final LinearLayout containerLayout;

  public final TextView labelText;

  public AbstractIconTextBinding(Object _bindingComponent, View _root, ImageView iconView,
      LinearLayout containerLayout, TextView labelText) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.containerLayout = containerLayout;
    this.labelText = labelText;
  }
}

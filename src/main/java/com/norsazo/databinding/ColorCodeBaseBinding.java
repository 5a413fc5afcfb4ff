/*
 * Base binding for a color code row that keeps three views supplied by a subclass: a container
 * layout, a text view for the code and a plain view. The 0 passed to the base constructor means it
 * has no observable local fields.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;

public abstract class ColorCodeBaseBinding extends ViewDataBinding {

  public final SimpleTextView colorCodeText;

  public final LinearLayout container;

  public final View colorView;

  public ColorCodeBaseBinding(Object _bindingComponent, View _root, LinearLayout container,
      SimpleTextView colorCodeText, View colorView) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.colorCodeText = colorCodeText;
    this.colorView = colorView;
  }
}

/*
 * Keeps the three views of one colour row as final fields: a LinearLayout container, a
 * SimpleTextView for the colour name and a plain View for the swatch.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;

/**
 * Base for a colour swatch next to a colour name.
 */
public abstract class ColorNameBaseBinding extends ViewDataBinding {

  public final LinearLayout colorLayout;
  public final SimpleTextView colorName;
  public final View colorCode;

  public ColorNameBaseBinding(Object _bindingComponent, View _root, LinearLayout colorLayout,
      SimpleTextView colorName, View colorCode) {
    // The zero tells ViewDataBinding that this binding watches no observable variables.
    super(_bindingComponent, _root, 0);
    this.colorLayout = colorLayout;
    this.colorName = colorName;
    this.colorCode = colorCode;
  }
}

/*
 * Abstract data-binding base for a card with a header layout, a content layout, primary and
 * secondary text, and leading and trailing icons. A subclass supplies all six views through the
 * constructor, which hands the binding component and root to ViewDataBinding with a local field
 * count of zero and then stores each view in a final public field.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextCardBinding extends ViewDataBinding {

  public final TextView primaryText;

  public final ImageView leadingIcon;

  public final LinearLayout contentLayout;

  public final RelativeLayout headerLayout;

  public final TextView secondaryText;

  public final ImageView trailingIcon;

  public AbstractTextCardBinding(Object _bindingComponent, View _root, TextView primaryText,
      ImageView leadingIcon, LinearLayout contentLayout, RelativeLayout headerLayout,
      TextView secondaryText, ImageView trailingIcon) {
    super(_bindingComponent, _root, 0);
    this.primaryText = primaryText;
    this.leadingIcon = leadingIcon;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.secondaryText = secondaryText;
    this.trailingIcon = trailingIcon;
  }
}

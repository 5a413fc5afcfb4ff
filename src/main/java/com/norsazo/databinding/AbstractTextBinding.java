/*
 * Abstract data-binding base that forwards the binding component and root to ViewDataBinding with
 * a local field count of zero and keeps the single SimpleTextView it receives in a final public
 * field.
 */
package com.norsazo.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import android.widget.ImageView;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;

public abstract class AbstractTextBinding extends ViewDataBinding {

  public final SimpleTextView titleText;
    public ImageView productImage;
    public AppCompatTextView productName;
    public AppCompatTextView localSlogan;
    public ImageView infoButton;
    public ImageView saveButton;

  public AbstractTextBinding(Object _bindingComponent, View _root, SimpleTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }
}

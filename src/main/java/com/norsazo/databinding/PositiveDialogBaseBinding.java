/*
 * Holds a dialog's description text and single positive button, which a subclass passes in once.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleTextView;

/**
 * Base for a dialog with a description and one positive button.
 */
public abstract class PositiveDialogBaseBinding extends ViewDataBinding {

  public final SimpleButton positiveButton;
  public final SimpleTextView descriptionText;

  /**
   * The root comes first and the binding component last, unlike the other bindings here, which
   * take the component first.
   */
  public PositiveDialogBaseBinding(View _root, SimpleButton positiveButton,
      SimpleTextView descriptionText, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.positiveButton = positiveButton;
    this.descriptionText = descriptionText;
  }
}

/*
 * Abstract base for a bottom sheet's view bindings: it holds the description text and the action
 * button as final fields, set once by the constructor so that concrete layout bindings can share
 * them.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BottomSheetActionBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final AppCompatTextView descriptionText;

  public BottomSheetActionBinding(Object _bindingComponent, View _root,
      AppCompatTextView descriptionText, MaterialButton actionButton) {
    // The zero tells the data-binding runtime that this binding tracks no observable local fields.
    super(_bindingComponent, _root, 0);
    this.descriptionText = descriptionText;
    this.actionButton = actionButton;
  }
}

/*
 * Base binding for a dialog layout that keeps a title, a message, a divider view, negative and
 * positive buttons and an icon, all supplied by a subclass. The constructor stores each one in a
 * final field and all but the divider in a mutable alias.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;
import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBinding extends ViewDataBinding {

  public final ImageView dialogIcon;

  public final SimpleTextView dialogMessage;

  public final SimpleTextView dialogTitle;

  public final View footerDivider;

  public final MaterialButton negativeBtn;

  public final MaterialButton positiveBtn;
    /**
     * Five mutable aliases share objects with the final fields; footerDivider has no alias.
     * Reassigning an alias does not change the final field.
     */
    public ImageView alertIcon;
    public SimpleTextView messageText;
    public MaterialButton negativeButton;
    public MaterialButton positiveButton;
    public SimpleTextView titleText;

  public DialogButtonsBinding(Object _bindingComponent, View _root, SimpleTextView dialogTitle,
      SimpleTextView dialogMessage, View footerDivider, MaterialButton negativeBtn,
      MaterialButton positiveBtn, ImageView dialogIcon) {
    // The 0 means this binding has no observable local fields.
    super(_bindingComponent, _root, 0);
    this.dialogTitle = dialogTitle;
    this.dialogMessage = dialogMessage;
    this.footerDivider = footerDivider;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.dialogIcon = dialogIcon;
      this.alertIcon = dialogIcon;
      this.messageText = dialogMessage;
      this.negativeButton = negativeBtn;
      this.positiveButton = positiveBtn;
      this.titleText = dialogTitle;
  }
}

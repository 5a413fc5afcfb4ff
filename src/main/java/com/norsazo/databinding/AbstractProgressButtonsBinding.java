/*
 * Abstract data-binding base for a layout with two buttons, a progress bar, a message text view
 * and an included toolbar binding. The constructor gives ViewDataBinding a local field count of
 * one, stores each view in a final field, then copies each into a mutable alias field.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;

public abstract class AbstractProgressButtonsBinding extends ViewDataBinding {

  public final AppCompatButton okBtnToolbar;

  public final AppCompatButton cancelBtnToolbar;

  public final ProgressBar progressId;

  public final ToolbarWithBackButtonBinding toolbar;

  public final SimpleTextView verificationSucessMsg;
    /**
     * Aliases cross the names above: secondButton holds okBtnToolbar and firstButton holds
     * cancelBtnToolbar, so code that uses the aliases must keep this mapping.
     */
    public AppCompatButton secondButton;
    public AppCompatButton firstButton;
    public ToolbarWithBackButtonBinding toolbarInclude;
    public ProgressBar progressBar;
    public SimpleTextView messageText;

  public AbstractProgressButtonsBinding(Object _bindingComponent, View _root,
      AppCompatButton okBtnToolbar, AppCompatButton cancelBtnToolbar, ProgressBar progressId,
      ToolbarWithBackButtonBinding toolbar, SimpleTextView verificationSucessMsg) {
    super(_bindingComponent, _root, 1);
    this.okBtnToolbar = okBtnToolbar;
    this.cancelBtnToolbar = cancelBtnToolbar;
    this.progressId = progressId;
    this.toolbar = toolbar;
    this.verificationSucessMsg = verificationSucessMsg;
      this.secondButton = okBtnToolbar;
      this.firstButton = cancelBtnToolbar;
      this.toolbarInclude = toolbar;
      this.progressBar = progressId;
      this.messageText = verificationSucessMsg;
  }
}

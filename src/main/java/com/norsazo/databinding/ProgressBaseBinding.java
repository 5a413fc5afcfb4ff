/*
 * Abstract base for a screen that combines a root ConstraintLayout, an included newsletter layout
 * binding, a content layout, a progress bar and a back-button toolbar binding. It passes 2 to
 * ViewDataBinding as the local field count. It also sets two mutable fields to the same root and
 * toolbar objects as the final ones.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final NewsLetterLayoutBinding includedLayout;

  public final LinearLayout contentLayout;

  public final ProgressBar progressBar;

  public final ToolbarWithBackButtonBinding headerToolbar;
    /**
     * clContainer and toolbar start as the same objects as rootLayout and headerToolbar.
     * Reassigning either one later leaves the final fields unchanged.
     */
    public ConstraintLayout clContainer;
    public ToolbarWithBackButtonBinding toolbar;

  public ProgressBaseBinding(Object dataBindingComponent, View paramView,
                ConstraintLayout constraintLayout,
                NewsLetterLayoutBinding newsLetterLayoutBinding,
                LinearLayout linearLayout,
                ProgressBar progressBar,
                ToolbarWithBackButtonBinding toolbarWithBackButtonBinding) {
    // 2 is the local field count. This base keeps two included bindings, the newsletter layout and
    // the toolbar.
    super(dataBindingComponent, paramView, 2);
    this.rootLayout = constraintLayout;
    this.includedLayout = newsLetterLayoutBinding;
    this.contentLayout=linearLayout;
    this.progressBar = progressBar;
    this.headerToolbar = toolbarWithBackButtonBinding;
      this.clContainer = rootLayout;
      this.toolbar = headerToolbar;
  }
}

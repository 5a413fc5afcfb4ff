/*
 * Abstract base that keeps a radio button and two text views for a subclass binding, passing 0 as
 * the local field count.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;

public abstract class RadioOptionBaseBinding extends ViewDataBinding {
  public final RadioButton radioButton;

  public final SimpleTextView subtitleText;

  public final SimpleTextView titleText;

  public RadioOptionBaseBinding(Object dataBindingComponent, View paramView, RadioButton paramRadioButton, SimpleTextView paramSimpleTextView1, SimpleTextView paramSimpleTextView2) {
    super(dataBindingComponent, paramView, 0);
    this.radioButton = paramRadioButton;
    // The first text argument becomes titleText and the second becomes subtitleText.
    this.titleText = paramSimpleTextView1;
    this.subtitleText = paramSimpleTextView2;
  }
}

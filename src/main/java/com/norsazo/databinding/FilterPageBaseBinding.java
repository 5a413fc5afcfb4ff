/*
 * Base binding for a filter page toolbar that keeps a close text, a clear text, the Toolbar and a
 * title text, all supplied by a subclass. The constructor stores each text view in a final field
 * and again in a mutable alias; the Toolbar has no alias.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FilterPageBaseBinding extends ViewDataBinding {

  public final AppCompatTextView closeFilterPage;

  public final AppCompatTextView filterClearButton;

  public final Toolbar toolbar;

  public final AppCompatTextView txtTitle;
    /**
     * Mutable aliases sharing objects with the final text view fields. Reassigning one leaves its
     * final counterpart unchanged.
     */
    public AppCompatTextView closeButton;
    public AppCompatTextView clearButton;
    public AppCompatTextView titleText;

  public FilterPageBaseBinding(Object _bindingComponent, View _root,
      AppCompatTextView closeFilterPage, AppCompatTextView filterClearButton, Toolbar toolbar,
      AppCompatTextView txtTitle) {
    // The 0 means this binding has no observable local fields.
    super(_bindingComponent, _root, 0);
    this.closeFilterPage = closeFilterPage;
    this.filterClearButton = filterClearButton;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
      this.closeButton = closeFilterPage;
      this.clearButton = filterClearButton;
      this.titleText = txtTitle;
  }
}

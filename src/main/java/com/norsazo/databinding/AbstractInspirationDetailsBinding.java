/*
 * Holds the inspiration detail layout's views as public final fields, each set once by the
 * constructor, with the toolbar as its own nested binding.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the inspiration detail screen: image, title, description, colour row, an empty-state
 * block and the included toolbar.
 */
public abstract class AbstractInspirationDetailsBinding extends ViewDataBinding {

  public final LinearLayout emptyLayout;
  public final TextView emptyText;
  public final LinearLayout colorLayout;
  public final AppCompatTextView descriptionText;
  public final ImageView image;
  public final AppCompatTextView titleText;
  /**
   * The toolbar comes from an included layout, so its views are reached through this binding
   * rather than directly.
   */
  public final ToolbarWithBackButtonBinding toolbar;

  public AbstractInspirationDetailsBinding(Object _bindingComponent, View _root,
      LinearLayout emptyLayout, TextView emptyText, LinearLayout colorLayout,
      AppCompatTextView descriptionText, ImageView image, AppCompatTextView titleText,
      ToolbarWithBackButtonBinding toolbar) {
    // Zero is the count of observed local fields, so no field change triggers a rebind from this
    // base.
    super(_bindingComponent, _root, 0);
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.colorLayout = colorLayout;
    this.descriptionText = descriptionText;
    this.image = image;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}

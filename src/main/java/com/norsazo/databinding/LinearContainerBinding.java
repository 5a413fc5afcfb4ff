/*
 * Base binding for a layout that holds one LinearLayout. It is stored once in a final field and
 * again in two mutable aliases that all start as the same object.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {

  public final LinearLayout container;
    /**
     * Both aliases point at the container until one is reassigned; changing an alias does not
     * affect the final field.
     */
    public LinearLayout sectionContainer;
    public LinearLayout descriptionContainer;

  public LinearContainerBinding(Object _bindingComponent, View _root, LinearLayout container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
      this.sectionContainer = container;
      this.descriptionContainer = container;
  }
}

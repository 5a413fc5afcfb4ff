/*
 * Abstract data-binding base for the map screen, holding a search button, two floating action
 * buttons and two included bindings, a progress overlay and a toolbar. The constructor gives
 * ViewDataBinding a local field count of 2, stores each argument in a final field, then fills
 * mutable alias fields from the same arguments.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MapBindingBase extends ViewDataBinding {

  public final SimpleButton btnSearchThisArea;

  public final AbstractProgressOverlayBinding progressBarInclude;

  public final FloatingActionButton fbGpsBtn;

  public final ExtendedFloatingActionButton fbListBtn;

  public final ToolbarWithBackButtonBinding toolbarInclude;
    /**
     * searchThisAreaButton and searchThisLocationButton both hold btnSearchThisArea, and
     * listLayout holds the toolbar include binding; reassigning an alias leaves the final fields
     * unchanged.
     */
    public SimpleButton searchThisAreaButton;
    public SimpleButton searchThisLocationButton;
    public FloatingActionButton gpsButton;
    public ExtendedFloatingActionButton listButton;
    public ToolbarWithBackButtonBinding listLayout;

  public MapBindingBase(Object _bindingComponent, View _root, SimpleButton btnSearchThisArea,
      AbstractProgressOverlayBinding progressBarInclude, FloatingActionButton fbGpsBtn,
      ExtendedFloatingActionButton fbListBtn, ToolbarWithBackButtonBinding toolbarInclude) {
    super(_bindingComponent, _root, 2);
    this.btnSearchThisArea = btnSearchThisArea;
    this.progressBarInclude = progressBarInclude;
    this.fbGpsBtn = fbGpsBtn;
    this.fbListBtn = fbListBtn;
    this.toolbarInclude = toolbarInclude;
      this.searchThisAreaButton = btnSearchThisArea;
      this.searchThisLocationButton = btnSearchThisArea;
      this.gpsButton = fbGpsBtn;
      this.listButton = fbListBtn;
      this.listLayout = toolbarInclude;
  }
}

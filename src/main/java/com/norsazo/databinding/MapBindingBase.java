package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norsazo.framework.base.SimpleButton;

/** Store finder: map area with search-this-area, location and list buttons. */
public abstract class MapBindingBase extends ViewDataBinding {
    public final SimpleButton searchThisAreaButton;
    public final AbstractProgressOverlayBinding progressBarInclude;
    public final FloatingActionButton gpsButton;
    public final ExtendedFloatingActionButton listButton;
    public final ToolbarWithBackButtonBinding toolbarInclude;

    protected MapBindingBase(Object bindingComponent, View root, SimpleButton searchThisAreaButton, AbstractProgressOverlayBinding progressBarInclude, FloatingActionButton gpsButton, ExtendedFloatingActionButton listButton, ToolbarWithBackButtonBinding toolbarInclude) {
        super(bindingComponent, root, 0);
        this.searchThisAreaButton = searchThisAreaButton;
        this.progressBarInclude = progressBarInclude;
        this.gpsButton = gpsButton;
        this.listButton = listButton;
        this.toolbarInclude = toolbarInclude;
    }
}

/*
 * Abstract base that keeps the views a device-connect screen subclass passes in: two Material
 * buttons, the container layout, an included back-button toolbar binding and a name text. It gives
 * ViewDataBinding 1 as the local field count. The constructor argument nixConnectLayout is stored
 * as containerLayout.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;
import com.google.android.material.button.MaterialButton;

public abstract class NixConnectBaseBinding extends ViewDataBinding {

    public final MaterialButton disconnectButton;
    /**
     * Unlike the parameter list, the field names of this class follow no single spacing style, but
     * every field is final and is set exactly once in the constructor.
     */
    public final MaterialButton scanButton;
    public final ConstraintLayout containerLayout;
    public final ToolbarWithBackButtonBinding toolbar;
    public final SimpleTextView nixNameText;

    public NixConnectBaseBinding(Object dataBindingComponent, View paramView, MaterialButton
            disconnectButton, MaterialButton scanButton, ConstraintLayout nixConnectLayout, ToolbarWithBackButtonBinding toolbar, SimpleTextView nixNameText) {
        super(dataBindingComponent, paramView, 1);
        this.disconnectButton = disconnectButton;
        this.scanButton=scanButton;
        this.containerLayout=nixConnectLayout;
        this.toolbar=toolbar;
        this.nixNameText=nixNameText;
    }
}

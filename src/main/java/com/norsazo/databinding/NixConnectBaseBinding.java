package com.norsazo.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.norsazo.framework.base.SimpleTextView;

/** Nix colour scan start: connected device name, scan and disconnect buttons. */
public abstract class NixConnectBaseBinding extends ViewDataBinding {
    public final MaterialButton disconnectButton;
    public final MaterialButton scanButton;
    public final ConstraintLayout containerLayout;
    public final ToolbarWithBackButtonBinding toolbar;
    public final SimpleTextView nixNameText;

    protected NixConnectBaseBinding(Object bindingComponent, View root, MaterialButton disconnectButton, MaterialButton scanButton, ConstraintLayout containerLayout, ToolbarWithBackButtonBinding toolbar, SimpleTextView nixNameText) {
        super(bindingComponent, root, 0);
        this.disconnectButton = disconnectButton;
        this.scanButton = scanButton;
        this.containerLayout = containerLayout;
        this.toolbar = toolbar;
        this.nixNameText = nixNameText;
    }
}

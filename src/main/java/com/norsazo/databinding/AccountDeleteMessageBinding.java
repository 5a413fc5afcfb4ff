/*
 * Holds the account-deleted message views: the redirect button and the binding of the included
 * toolbar, both handed in by a subclass that has already mapped the layout.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/** Account deleted message with a button back home. */
public abstract class AccountDeleteMessageBinding extends ViewDataBinding {
    public final AppCompatButton redirectButton;
    public final ToolbarWithBackButtonBinding toolbarInclude;
    public ToolbarWithBackButtonBinding footerInclude;

    protected AccountDeleteMessageBinding(Object bindingComponent, View root, AppCompatButton redirectButton, ToolbarWithBackButtonBinding toolbarInclude) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.redirectButton = redirectButton;
        this.toolbarInclude = toolbarInclude;
        this.footerInclude = toolbarInclude;
    }
}

package com.norsazo.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.norsazo.framework.base.SimpleTextView;

/** NOBASE */
public abstract class AbstractProgressButtonsBinding extends ViewDataBinding {
    public final AppCompatButton secondButton;
    public final AppCompatButton firstButton;
    public final ProgressBar progressBar;
    public final ToolbarWithBackButtonBinding toolbarInclude;
    public final SimpleTextView messageText;

    protected AbstractProgressButtonsBinding(Object bindingComponent, View root, AppCompatButton secondButton, AppCompatButton firstButton, ProgressBar progressBar, ToolbarWithBackButtonBinding toolbarInclude, SimpleTextView messageText) {
        super(bindingComponent, root, 0);
        this.secondButton = secondButton;
        this.firstButton = firstButton;
        this.progressBar = progressBar;
        this.toolbarInclude = toolbarInclude;
        this.messageText = messageText;
    }
}

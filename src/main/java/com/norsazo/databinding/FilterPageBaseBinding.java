package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/** Toolbar with close, title and clear actions (layout/toolbar_with_clear_text). */
public abstract class FilterPageBaseBinding extends ViewDataBinding {
    public final AppCompatTextView closeButton;
    public final AppCompatTextView clearButton;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;

    protected FilterPageBaseBinding(Object bindingComponent, View root, AppCompatTextView closeButton, AppCompatTextView clearButton, Toolbar toolbar, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.clearButton = clearButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}

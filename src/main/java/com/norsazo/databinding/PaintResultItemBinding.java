/*
 * Holds the total-area row's help button, unit label and editable area field, passed in by a
 * subclass.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/layout_total_area. */
public abstract class PaintResultItemBinding extends ViewDataBinding {
    public final AppCompatButton helpButton;
    public final AppCompatTextView unitText;
    /**
     * totalAreaValue is an editable field, so its text can change by typing, not only from code.
     */
    public final AppCompatEditText totalAreaValue;

    protected PaintResultItemBinding(Object bindingComponent, View root, AppCompatButton helpButton, AppCompatTextView unitText, AppCompatEditText totalAreaValue) {
        super(bindingComponent, root, 0);
        this.helpButton = helpButton;
        this.unitText = unitText;
        this.totalAreaValue = totalAreaValue;
    }
}

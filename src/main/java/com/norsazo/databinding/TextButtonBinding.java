/*
 * Abstract holder pairing an AppCompatTextView with a MaterialButton, both supplied by a subclass
 * and exposed as final fields.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TextButtonBinding extends ViewDataBinding {

    public final AppCompatTextView textView;
    public final MaterialButton button;

    public TextButtonBinding(Object _bindingComponent, View _root, AppCompatTextView textView, MaterialButton button) {
        // Passes zero observed local fields.
        super(_bindingComponent, _root, 0);
        this.textView = textView;
        this.button = button;
    }
}

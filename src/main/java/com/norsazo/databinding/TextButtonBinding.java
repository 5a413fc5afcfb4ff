package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/** NOBASE */
public abstract class TextButtonBinding extends ViewDataBinding {
    public final AppCompatTextView textView;
    public final MaterialButton button;

    protected TextButtonBinding(Object bindingComponent, View root, AppCompatTextView textView, MaterialButton button) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.button = button;
    }
}

package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.norsazo.framework.base.SimpleTextView;

/** NOBASE */
public abstract class AbstractTextBinding extends ViewDataBinding {
    public final SimpleTextView titleText;

    protected AbstractTextBinding(Object bindingComponent, View root, SimpleTextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }
}

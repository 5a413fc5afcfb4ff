package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/layout_pack_size. */
public abstract class LayoutPackSizeBinding extends ViewDataBinding {

    protected LayoutPackSizeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

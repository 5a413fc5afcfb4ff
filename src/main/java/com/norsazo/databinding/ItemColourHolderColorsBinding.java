package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_colour_holder_colors. */
public abstract class ItemColourHolderColorsBinding extends ViewDataBinding {

    protected ItemColourHolderColorsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

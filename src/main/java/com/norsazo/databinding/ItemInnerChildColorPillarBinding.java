package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_inner_child_color_pillar. */
public abstract class ItemInnerChildColorPillarBinding extends ViewDataBinding {

    protected ItemInnerChildColorPillarBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

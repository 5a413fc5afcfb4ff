/*
 * Holds one final plain View, colorSwatch, set by the subclass from the wall item layout.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_inner_child_color_wall. */
public abstract class ItemInnerChildColorWallBinding extends ViewDataBinding {
    public final View colorSwatch;

    protected ItemInnerChildColorWallBinding(Object bindingComponent, View root, View colorSwatch) {
        super(bindingComponent, root, 0);
        this.colorSwatch = colorSwatch;
    }
}

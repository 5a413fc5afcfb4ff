/*
 * Keeps the label and swatch views of one grid cell as final fields; ColourGridItemBindingImpl
 * finds them in the inflated tree and passes them in.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/layout_item_color_grid_view. */
public abstract class ColourGridItemBinding extends ViewDataBinding {
    public final AppCompatTextView colourLabel;
    public final View colourSwatch;

    protected ColourGridItemBinding(Object bindingComponent, View root, AppCompatTextView colourLabel, View colourSwatch) {
        // Zero means no observed variables, so no data change triggers a rebind here.
        super(bindingComponent, root, 0);
        this.colourLabel = colourLabel;
        this.colourSwatch = colourSwatch;
    }
}

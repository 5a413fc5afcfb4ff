/*
 * Holds three final view references: a plain View colorSwatch, an ImageView favouriteIcon and a
 * TextView colourNameText. All three are set once by the subclass.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_inner_child_color_pillar. */
public abstract class ItemInnerChildColorPillarBinding extends ViewDataBinding {
    public final View colorSwatch;
    public final ImageView favouriteIcon;
    public final TextView colourNameText;

    protected ItemInnerChildColorPillarBinding(Object bindingComponent, View root, View colorSwatch, ImageView favouriteIcon, TextView colourNameText) {
        super(bindingComponent, root, 0);
        this.colorSwatch = colorSwatch;
        this.favouriteIcon = favouriteIcon;
        this.colourNameText = colourNameText;
    }
}

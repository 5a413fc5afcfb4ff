/*
 * Holds two final fields, the plain View colorSwatch and the text view nameText, set by the
 * subclass.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_colour_holder_colors. */
public abstract class ItemColourHolderColorsBinding extends ViewDataBinding {
    public final View colorSwatch;
    public final AppCompatTextView nameText;

    protected ItemColourHolderColorsBinding(Object bindingComponent, View root, View colorSwatch, AppCompatTextView nameText) {
        super(bindingComponent, root, 0);
        this.colorSwatch = colorSwatch;
        this.nameText = nameText;
    }
}

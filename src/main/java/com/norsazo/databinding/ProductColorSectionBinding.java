/*
 * Holds direct references to the six views of a product page colour section, so callers reach them
 * without looking each one up by id; finding the views is left to the subclass that calls the
 * constructor.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Product page colour section: chosen colour swatch and name, select/change colour row. */
public abstract class ProductColorSectionBinding extends ViewDataBinding {
    public final LinearLayout selectColourLayout;
    public final ImageView selectColourIcon;
    public final AppCompatTextView selectColourText;
    public final View colourSwatch;
    public final AppCompatTextView colourNameText;
    public final AppCompatTextView changeColourText;

    /**
     * Arguments are positional and three share the type AppCompatTextView, so a caller that swaps
     * them still compiles but wires the wrong text views.
     */
    protected ProductColorSectionBinding(Object bindingComponent, View root, LinearLayout selectColourLayout, ImageView selectColourIcon, AppCompatTextView selectColourText, View colourSwatch, AppCompatTextView colourNameText, AppCompatTextView changeColourText) {
        super(bindingComponent, root, 0);
        this.selectColourLayout = selectColourLayout;
        this.selectColourIcon = selectColourIcon;
        this.selectColourText = selectColourText;
        this.colourSwatch = colourSwatch;
        this.colourNameText = colourNameText;
        this.changeColourText = changeColourText;
    }
}

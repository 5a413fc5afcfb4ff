/*
 * Holds the one container view of the color detail page's combination tab, handed in by a subclass
 * that mapped the layout.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_color_detail_page_combination_tab. */
public abstract class ColorCombinationTabBinding extends ViewDataBinding {
    public final LinearLayout combinationContainer;

    protected ColorCombinationTabBinding(Object bindingComponent, View root, LinearLayout combinationContainer) {
        // The 0 declares that this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.combinationContainer = combinationContainer;
    }
}

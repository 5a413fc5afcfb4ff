/*
 * Holds the single title text view of the page-visualizer layout, handed in by the subclass and
 * kept in a final field.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/layout_page_visualizer. */
public abstract class LayoutPageVisualizerBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;

    protected LayoutPageVisualizerBinding(Object bindingComponent, View root, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }
}

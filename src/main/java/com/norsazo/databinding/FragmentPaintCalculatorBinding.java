/*
 * Holds the paint calculator screen's views and its included toolbar binding, given by a subclass
 * constructor, and adds two names of its own: keypadContainer, the same object as keypadView, and
 * keypadGrid, looked up by id on the root.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.GridView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** Binding for layout/fragment_paint_calculator. */
public abstract class FragmentPaintCalculatorBinding extends ViewDataBinding {
    public final View keypadView;
    public final AppCompatTextView productNameText;
    public final TabLayout tabLayout;
    public final ToolbarWithBackButtonBinding toolbarLayout;
    public final ViewPager2 viewPager;
    /** The keypad view under the name the keypad setup uses, and its key grid. */
    public final View keypadContainer;
    /**
     * Not in the subclass's slot table, so it comes only from findViewById and is null when the
     * layout has no keypad_grid view.
     */
    public final GridView keypadGrid;

    protected FragmentPaintCalculatorBinding(Object bindingComponent, View root, View keypadView, AppCompatTextView productNameText, TabLayout tabLayout, ToolbarWithBackButtonBinding toolbarLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, 0);
        this.keypadView = keypadView;
        this.productNameText = productNameText;
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
        this.viewPager = viewPager;
        this.keypadContainer = keypadView;
        this.keypadGrid = root.findViewById(com.norsazo.cooper.sg.dulux.R.id.keypad_grid);
    }
}

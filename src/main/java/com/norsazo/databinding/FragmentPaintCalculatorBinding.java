package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

/** Binding for layout/fragment_paint_calculator. */
public abstract class FragmentPaintCalculatorBinding extends ViewDataBinding {
    public final View keypadView;
    public final AppCompatTextView productNameText;
    public final TabLayout tabLayout;
    public final ToolbarWithBackButtonBinding toolbarLayout;
    public final RecyclerView viewPager;

    protected FragmentPaintCalculatorBinding(Object bindingComponent, View root, View keypadView, AppCompatTextView productNameText, TabLayout tabLayout, ToolbarWithBackButtonBinding toolbarLayout, RecyclerView viewPager) {
        super(bindingComponent, root, 0);
        this.keypadView = keypadView;
        this.productNameText = productNameText;
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
        this.viewPager = viewPager;
    }
}

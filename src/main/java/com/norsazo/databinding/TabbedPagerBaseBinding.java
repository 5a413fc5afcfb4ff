package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/** Tabbed pager with a toolbar. */
public abstract class TabbedPagerBaseBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final LinearLayout tabContainer;
    public final ToolbarWithBackButtonBinding toolbarLayout;

    protected TabbedPagerBaseBinding(Object bindingComponent, View root, ViewPager viewPager, TabLayout tabLayout, LinearLayout tabContainer, ToolbarWithBackButtonBinding toolbarLayout) {
        super(bindingComponent, root, 0);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.tabContainer = tabContainer;
        this.toolbarLayout = toolbarLayout;
    }
}

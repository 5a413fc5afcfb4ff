/*
 * Holds the tab strip and pager of the main products screen, passed in by a subclass once it has
 * found them in the inflated layout; no observable fields are tracked.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/** Binding for layout/fragment_products_main. */
public abstract class FragmentProductsMainBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected FragmentProductsMainBinding(Object bindingComponent, View root, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}

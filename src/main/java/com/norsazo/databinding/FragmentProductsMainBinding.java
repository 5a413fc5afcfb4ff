package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

/** Binding for layout/fragment_products_main. */
public abstract class FragmentProductsMainBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final RecyclerView viewPager;

    protected FragmentProductsMainBinding(Object bindingComponent, View root, TabLayout tabLayout, RecyclerView viewPager) {
        super(bindingComponent, root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}

package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_product_store_paintcalc_section. */
public abstract class StoreLocatorBinding extends ViewDataBinding {
    public final LinearLayout buyOnlineLayout;
    public final AppCompatButton storeLocatorButton;
    public final LinearLayout storeLocatorLayout;

    protected StoreLocatorBinding(Object bindingComponent, View root, LinearLayout buyOnlineLayout, AppCompatButton storeLocatorButton, LinearLayout storeLocatorLayout) {
        super(bindingComponent, root, 0);
        this.buyOnlineLayout = buyOnlineLayout;
        this.storeLocatorButton = storeLocatorButton;
        this.storeLocatorLayout = storeLocatorLayout;
    }
}

/*
 * Holds the views of a product page row for buy online, store locator, paint calculator and
 * testers. Four views come through the constructor as final fields, and the two tester views are
 * left for the implementation to set afterwards.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/** Product page store and paint calculator row. */
public abstract class StoreLocatorBinding extends ViewDataBinding {
    public final LinearLayout buyOnlineLayout;
    public final AppCompatButton storeLocatorButton;
    public final LinearLayout storeLocatorLayout;
    public final AppCompatButton paintCalculatorButton;
    /**
     * Not a separate view: the constructor points it at the same LinearLayout as buyOnlineLayout.
     */
    public final LinearLayout buyOnlineContainer;
    /**
     * Non-final and null until the implementation assigns it after the super call. The same holds
     * for testerButton.
     */
    public LinearLayout testerContainer;
    public AppCompatButton testerButton;

    protected StoreLocatorBinding(Object bindingComponent, View root, LinearLayout buyOnlineLayout, AppCompatButton storeLocatorButton, LinearLayout storeLocatorLayout, AppCompatButton paintCalculatorButton) {
        // The 0 is the number of observed fields.
        super(bindingComponent, root, 0);
        this.buyOnlineLayout = buyOnlineLayout;
        this.storeLocatorButton = storeLocatorButton;
        this.storeLocatorLayout = storeLocatorLayout;
        this.paintCalculatorButton = paintCalculatorButton;
        this.buyOnlineContainer = buyOnlineLayout;
    }
}

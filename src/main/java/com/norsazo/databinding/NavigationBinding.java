/*
 * Wraps a navigation drawer binding around its one NavigationView, which the subclass passes in
 * and which stays fixed in a final field.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.navigation.NavigationView;

/** Navigation drawer: the NavigationView holding the drawer items. */
public abstract class NavigationBinding extends ViewDataBinding {
    public final NavigationView navigationView;

    protected NavigationBinding(Object bindingComponent, View root, NavigationView navigationView) {
        super(bindingComponent, root, 0);
        this.navigationView = navigationView;
    }
}

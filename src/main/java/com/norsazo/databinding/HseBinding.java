/*
 * Base binding for a layout with no id-mapped child views.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/product_details_page_other_desc. */
public abstract class HseBinding extends ViewDataBinding {

    protected HseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

/*
 * Ties a view tree to a binding that exposes only its root; the section has no field for any child
 * view.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/product_details_page_product_info_section. */
public abstract class ProductDetailsPageProductInfoSectionBinding extends ViewDataBinding {

    protected ProductDetailsPageProductInfoSectionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

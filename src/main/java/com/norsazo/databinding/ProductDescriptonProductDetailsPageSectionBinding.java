package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/product_descripton_product_details_page_section. */
public abstract class ProductDescriptonProductDetailsPageSectionBinding extends ViewDataBinding {

    protected ProductDescriptonProductDetailsPageSectionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

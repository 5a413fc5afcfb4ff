package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/product_details_page_special_section_parent. */
public abstract class ProductDetailsPageSpecialSectionParentBinding extends ViewDataBinding {

    protected ProductDetailsPageSpecialSectionParentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

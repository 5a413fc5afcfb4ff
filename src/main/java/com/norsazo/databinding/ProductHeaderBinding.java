/*
 * Exposes the single title view of a product type header; the subclass constructor sets it once,
 * and the field being final keeps it from ever changing.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/product_type_header. */
public abstract class ProductHeaderBinding extends ViewDataBinding {
    public final AppCompatTextView categoryTitle;

    protected ProductHeaderBinding(Object bindingComponent, View root, AppCompatTextView categoryTitle) {
        super(bindingComponent, root, 0);
        this.categoryTitle = categoryTitle;
    }
}

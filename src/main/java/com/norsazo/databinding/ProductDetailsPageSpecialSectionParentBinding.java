/*
 * Stores the container and title views of a product page application section, as handed over by a
 * subclass constructor.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/product_details_page_special_section_parent. */
public abstract class ProductDetailsPageSpecialSectionParentBinding extends ViewDataBinding {
    public final LinearLayout applicationContainer;
    public final AppCompatTextView applicationTitle;

    /**
     * The container comes first and the title second; a subclass must pass them in that order.
     */
    protected ProductDetailsPageSpecialSectionParentBinding(Object bindingComponent, View root, LinearLayout applicationContainer, AppCompatTextView applicationTitle) {
        super(bindingComponent, root, 0);
        this.applicationContainer = applicationContainer;
        this.applicationTitle = applicationTitle;
    }
}

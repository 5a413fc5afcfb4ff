/*
 * Exposes the title text view and the RecyclerView of the hazard section layout as final fields,
 * set once by the subclass constructor.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/product_hazard_details_product_details_page_section. */
public abstract class HazardSectionBinding extends ViewDataBinding {
    public final AppCompatTextView hazardIconsTitle;
    public final RecyclerView hazardIconsList;

    protected HazardSectionBinding(Object bindingComponent, View root, AppCompatTextView hazardIconsTitle, RecyclerView hazardIconsList) {
        // Passes zero observed fields, because nothing in this layout is bound to data.
        super(bindingComponent, root, 0);
        this.hazardIconsTitle = hazardIconsTitle;
        this.hazardIconsList = hazardIconsList;
    }
}

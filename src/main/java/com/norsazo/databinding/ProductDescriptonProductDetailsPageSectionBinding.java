/*
 * Keeps references to the views of a product description section: a title and text for the
 * description, a title and container for datasheets, and a list of icons. It stores what the
 * subclass constructor passes and adds no logic of its own.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/product_descripton_product_details_page_section. */
public abstract class ProductDescriptonProductDetailsPageSectionBinding extends ViewDataBinding {
    public final LinearLayout datasheetsContainer;
    public final AppCompatTextView datasheetsTitle;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView descriptionTitle;
    public final RecyclerView iconsList;

    /**
     * Three AppCompatTextView arguments sit side by side, so their order alone decides which field
     * gets which view.
     */
    protected ProductDescriptonProductDetailsPageSectionBinding(Object bindingComponent, View root, LinearLayout datasheetsContainer, AppCompatTextView datasheetsTitle, AppCompatTextView descriptionText, AppCompatTextView descriptionTitle, RecyclerView iconsList) {
        super(bindingComponent, root, 0);
        this.datasheetsContainer = datasheetsContainer;
        this.datasheetsTitle = datasheetsTitle;
        this.descriptionText = descriptionText;
        this.descriptionTitle = descriptionTitle;
        this.iconsList = iconsList;
    }
}

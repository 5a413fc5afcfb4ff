/*
 * Holds the views of a product details page together with the bindings of an included toolbar and
 * progress overlay. Several fields are alternate names for one object, and the colour, hazard and
 * market fields stay null here; only a subclass fills them.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_product_details_page. */
public abstract class ProductDetailsPageBinding extends ViewDataBinding {
    public final LinearLayout contentContainer;
    public final AbstractProgressOverlayBinding progressOverlay, progressLayout, loaderLayout;
    public AbstractProgressOverlayBinding loadingContainer;
    public final ToolbarWithBackButtonBinding toolbarLayout;
    /** The colour row of a product that comes in one colour only. */
    public View colorSwatch;
    public android.widget.TextView colorName, colorLabel;
    public LinearLayout detailsContainer;
    public LinearLayout hazardContainer;
    public LinearLayout marketContainer;

    protected ProductDetailsPageBinding(Object bindingComponent, View root, LinearLayout contentContainer, AbstractProgressOverlayBinding progressOverlay, ToolbarWithBackButtonBinding toolbarLayout) {
        super(bindingComponent, root, 0);
        this.contentContainer = contentContainer;
        // One reference under three final names. loadingContainer below is a fourth, non-final
        // name for it, and detailsContainer likewise aliases contentContainer.
        this.progressOverlay = this.progressLayout = this.loaderLayout = progressOverlay;
        this.loadingContainer = progressOverlay;
        this.toolbarLayout = toolbarLayout;
        this.detailsContainer = contentContainer;
    }
}

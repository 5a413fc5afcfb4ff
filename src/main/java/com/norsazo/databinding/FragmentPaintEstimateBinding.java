/*
 * Gives the paint estimate screen's views to fragment code as fields, filled by a subclass
 * constructor, with several views reachable under two or three names. Included toolbar and
 * progress overlay layouts appear as their own binding objects. Fields declared non-final are
 * either aliases assigned here or views the subclass sets after this constructor returns.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_paint_estimate. */
public abstract class FragmentPaintEstimateBinding extends ViewDataBinding {
    public final AppCompatButton addToCartButton;
    public final LinearLayout cartLayout;
    public final AppCompatTextView estimatedAmountSubtitle;
    public final AppCompatTextView litresNeededText;
    /**
     * All three names hold the same overlay binding; the constructor assigns one argument to each,
     * so calls through any of them act on one object.
     */
    public final AbstractProgressOverlayBinding loaderLayout, progressLayout, loadingLayout;
    /**
     * Stays null until the subclass assigns it after super returns; the same holds for emptyView,
     * priceHeader, colourSwatch and colourNameText.
     */
    public LinearLayout retryLayout;
    public final LinearLayout packSizesLayout;
    public final AppCompatTextView paintUnit;
    public final AppCompatTextView productName;
    public final AppCompatTextView requiredLitresValue;
    public final LinearLayout resultLayout;
    public final AppCompatButton selectColourButton;
    public final LinearLayout selectColourLayout;
    public final ToolbarWithBackButtonBinding toolbarLayout;
    public final AppCompatTextView totalAreaText;
    public final AppCompatTextView totalAreaValue;
    /**
     * packSizeContainer and changeColourButton alias packSizesLayout and selectColourButton; they
     * are non-final, so reassigning them breaks the link without changing the originals.
     */
    public LinearLayout packSizeContainer;
    public AppCompatButton changeColourButton;
    public AppCompatTextView emptyView;
    public AppCompatTextView priceHeader;
    public View colourSwatch;
    public AppCompatTextView colourNameText;

    protected FragmentPaintEstimateBinding(Object bindingComponent, View root, AppCompatButton addToCartButton, LinearLayout cartLayout, AppCompatTextView estimatedAmountSubtitle, AppCompatTextView litresNeededText, AbstractProgressOverlayBinding loaderLayout, LinearLayout packSizesLayout, AppCompatTextView paintUnit, AppCompatTextView productName, AppCompatTextView requiredLitresValue, LinearLayout resultLayout, AppCompatButton selectColourButton, LinearLayout selectColourLayout, ToolbarWithBackButtonBinding toolbarLayout, AppCompatTextView totalAreaText, AppCompatTextView totalAreaValue) {
        super(bindingComponent, root, 0);
        this.addToCartButton = addToCartButton;
        this.cartLayout = cartLayout;
        this.estimatedAmountSubtitle = estimatedAmountSubtitle;
        this.litresNeededText = litresNeededText;
        this.loaderLayout = this.progressLayout = this.loadingLayout = loaderLayout;
        this.packSizesLayout = packSizesLayout;
        this.paintUnit = paintUnit;
        this.productName = productName;
        this.requiredLitresValue = requiredLitresValue;
        this.resultLayout = resultLayout;
        this.selectColourButton = selectColourButton;
        this.selectColourLayout = selectColourLayout;
        this.toolbarLayout = toolbarLayout;
        this.totalAreaText = totalAreaText;
        this.totalAreaValue = totalAreaValue;
        this.packSizeContainer = packSizesLayout;
        this.changeColourButton = selectColourButton;
    }
}

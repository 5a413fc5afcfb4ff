/*
 * Stores the views of a product comparison screen: three card bindings, a list, an included
 * toolbar binding, a container and a button. Each object is exposed twice, once under a final
 * field and once under a second, non-final name that the constructor points at the same reference.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norsazo.framework.base.SimpleButton;

/** Product comparison: three product cards, the compared values and a button. */
public abstract class ProductCompareBaseBinding extends ViewDataBinding {
    public final SimpleButton buttonDone;
    public final LinearLayout compareCardsLayout;
    public final ProductCompareCardBinding firstCompareCard;
    public final ProductCompareCardBinding secondCompareCard;
    public final ProductCompareCardBinding thirdCompareCard;
    public final RecyclerView rvProductCompare;
    public final ToolbarWithBackButtonBinding toolbarInclude;
    /**
     * Alias of buttonDone. Because the alias fields are not final, reassigning one later leaves
     * its final twin untouched, and the two names can then disagree.
     */
    public SimpleButton addProductButton;
    public LinearLayout cardsLayout;
    public ProductCompareCardBinding firstProduct;
    public ProductCompareCardBinding secondProduct;
    public ProductCompareCardBinding thirdProduct;
    public RecyclerView compareList;
    public ToolbarWithBackButtonBinding toolbar;

    /**
     * Three arguments share the type ProductCompareCardBinding, so their order alone decides which
     * card becomes first, second and third; swapping them still compiles.
     */
    protected ProductCompareBaseBinding(Object bindingComponent, View root, SimpleButton buttonDone, LinearLayout compareCardsLayout, ProductCompareCardBinding firstCompareCard, ProductCompareCardBinding secondCompareCard, ProductCompareCardBinding thirdCompareCard, RecyclerView rvProductCompare, ToolbarWithBackButtonBinding toolbarInclude) {
        super(bindingComponent, root, 0);
        this.buttonDone = buttonDone;
        this.compareCardsLayout = compareCardsLayout;
        this.firstCompareCard = firstCompareCard;
        this.secondCompareCard = secondCompareCard;
        this.thirdCompareCard = thirdCompareCard;
        this.rvProductCompare = rvProductCompare;
        this.toolbarInclude = toolbarInclude;
        this.addProductButton = buttonDone;
        this.cardsLayout = compareCardsLayout;
        this.firstProduct = firstCompareCard;
        this.secondProduct = secondCompareCard;
        this.thirdProduct = thirdCompareCard;
        this.compareList = rvProductCompare;
        this.toolbar = toolbarInclude;
    }
}

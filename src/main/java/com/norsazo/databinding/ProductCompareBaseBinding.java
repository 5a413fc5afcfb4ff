package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norsazo.framework.base.SimpleButton;

/** Product comparison: three product cards, the compared values and a button. */
public abstract class ProductCompareBaseBinding extends ViewDataBinding {
    public final SimpleButton addProductButton;
    public final LinearLayout cardsLayout;
    public final TripleLayoutBinding firstProduct;
    public final TripleLayoutBinding secondProduct;
    public final TripleLayoutBinding thirdProduct;
    public final RecyclerView compareList;
    public final ToolbarWithBackButtonBinding toolbar;

    protected ProductCompareBaseBinding(Object bindingComponent, View root, SimpleButton addProductButton, LinearLayout cardsLayout, TripleLayoutBinding firstProduct, TripleLayoutBinding secondProduct, TripleLayoutBinding thirdProduct, RecyclerView compareList, ToolbarWithBackButtonBinding toolbar) {
        super(bindingComponent, root, 0);
        this.addProductButton = addProductButton;
        this.cardsLayout = cardsLayout;
        this.firstProduct = firstProduct;
        this.secondProduct = secondProduct;
        this.thirdProduct = thirdProduct;
        this.compareList = compareList;
        this.toolbar = toolbar;
    }
}

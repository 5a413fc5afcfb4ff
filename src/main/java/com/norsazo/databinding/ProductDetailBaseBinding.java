package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/** NOBASE */
public abstract class ProductDetailBaseBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final ImageView productImage;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final ProgressBar loadingBar;
    public final RelativeLayout headerLayout;
    public final ConstraintLayout rootLayout;
    public final RecyclerView itemsRecycler;
    public final NestedScrollView scrollContainer;
    public final View separatorA;
    public final View separatorB;
    public final View separatorC;
    public final View separatorD;
    public final View separatorE;
    public final ToolbarWithBackButtonBinding toolbarInclude;

    protected ProductDetailBaseBinding(Object bindingComponent, View root, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton, ImageView productImage, LinearLayout contentLayout, LinearLayout footerLayout, ProgressBar loadingBar, RelativeLayout headerLayout, ConstraintLayout rootLayout, RecyclerView itemsRecycler, NestedScrollView scrollContainer, View separatorA, View separatorB, View separatorC, View separatorD, View separatorE, ToolbarWithBackButtonBinding toolbarInclude) {
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.productImage = productImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.loadingBar = loadingBar;
        this.headerLayout = headerLayout;
        this.rootLayout = rootLayout;
        this.itemsRecycler = itemsRecycler;
        this.scrollContainer = scrollContainer;
        this.separatorA = separatorA;
        this.separatorB = separatorB;
        this.separatorC = separatorC;
        this.separatorD = separatorD;
        this.separatorE = separatorE;
        this.toolbarInclude = toolbarInclude;
    }
}

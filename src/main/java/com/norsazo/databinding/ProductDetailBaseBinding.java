/*
 * Abstract binding base for a product detail screen that holds four buttons, a product image,
 * layouts, a scroll container, a RecyclerView, five separator views and an included back-button
 * toolbar. The constructor copies each argument into a final field, and loadingIndicator is filled
 * as a second name for loadingBar. A separate group of mutable fields, the scroll layout and five
 * seed point images, is not set here.
 */
package com.norsazo.databinding;

import android.widget.ImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.AspectRatioImageView;
import com.google.android.material.button.MaterialButton;

public abstract class ProductDetailBaseBinding extends ViewDataBinding {
  /**
   * Assigned the same ProgressBar as loadingBar, so both names refer to one view.
   */
  public final ProgressBar loadingIndicator;
  public final View separatorA;

  public final RelativeLayout headerLayout;

  public final MaterialButton firstButton;

  public final ConstraintLayout rootLayout;

  public final RecyclerView itemsRecycler;

  public final NestedScrollView scrollContainer;

  public final View separatorB;

  public final LinearLayout footerLayout;

  public final LinearLayout contentLayout;

  public final MaterialButton secondButton;

  public final ProgressBar loadingBar;

  public final View separatorC;

  public final MaterialButton fourthButton;

  public final AspectRatioImageView productImage;

  public final View separatorD;

  public final View separatorE;

  public final MaterialButton thirdButton;

  public final ToolbarWithBackButtonBinding toolbarInclude;
    /**
     * Not assigned by the constructor, so these start null until other code sets them.
     */
    public NestedScrollView scrollLayout;
    public ImageView seedPoint1;
    public ImageView seedPoint2;
    public ImageView seedPoint3;
    public ImageView seedPoint4;
    public ImageView seedPoint5;

  /**
   * The parameter order differs from the field order; subclasses must pass the views in parameter
   * order, and the five separators are all View, so swapping two of them still compiles.
   */
  public ProductDetailBaseBinding(Object _bindingComponent, View _root,
      MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton,
      MaterialButton fourthButton, AspectRatioImageView productImage,
      LinearLayout contentLayout, LinearLayout footerLayout, ProgressBar loadingBar,
      RelativeLayout headerLayout, ConstraintLayout rootLayout, RecyclerView itemsRecycler,
      NestedScrollView scrollContainer, View separatorA, View separatorB, View separatorC,
      View separatorD, View separatorE, ToolbarWithBackButtonBinding toolbarInclude) {
    // One observable local field is registered with the runtime.
    super(_bindingComponent, _root, 1);
    this.separatorA = separatorA;
    this.headerLayout = headerLayout;
    this.firstButton = firstButton;
    this.rootLayout = rootLayout;
    this.itemsRecycler = itemsRecycler;
    this.scrollContainer = scrollContainer;
    this.separatorB = separatorB;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.secondButton = secondButton;
    this.loadingBar = loadingBar;
    // This second assignment gives loadingIndicator its value from the same loadingBar argument.
    this.loadingIndicator = loadingBar;
    this.separatorC = separatorC;
    this.fourthButton = fourthButton;
    this.productImage = productImage;
    this.separatorD = separatorD;
    this.separatorE = separatorE;
    this.thirdButton = thirdButton;
    this.toolbarInclude = toolbarInclude;
  }
}

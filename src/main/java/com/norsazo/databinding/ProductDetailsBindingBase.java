/*
 * Abstract data-binding base holding a pack-size chip group, add and remove image buttons, the
 * size layout and a quantity text view, all supplied by a subclass. After ViewDataBinding receives
 * a local field count of zero, each view goes into a final field and then into one or more mutable
 * alias fields.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;
import com.google.android.material.chip.ChipGroup;

public abstract class ProductDetailsBindingBase extends ViewDataBinding {

  public final ChipGroup chipsProductSize;

  public final ImageView ivAddProductDetails;

  public final ImageView ivRemoveProductDetails;

  public final LinearLayout sizeLinear;

  public final SimpleTextView tvSelectedQuantityProductDetails;
    /**
     * Aliases mirror the final fields: packSizeChipGroup is chipsProductSize, increaseButton is
     * ivAddProductDetails, packSizeLayout is sizeLinear and quantityText is
     * tvSelectedQuantityProductDetails.
     */
    public ChipGroup packSizeChipGroup;
    public ImageView increaseButton;
    public ImageView decreaseButton, minusButton;
    public LinearLayout packSizeLayout;
    public SimpleTextView quantityText;

  public ProductDetailsBindingBase(Object _bindingComponent, View _root,
      ChipGroup chipsProductSize, ImageView ivAddProductDetails, ImageView ivRemoveProductDetails,
      LinearLayout sizeLinear, SimpleTextView tvSelectedQuantityProductDetails) {
    super(_bindingComponent, _root, 0);
    this.chipsProductSize = chipsProductSize;
    this.ivAddProductDetails = ivAddProductDetails;
    this.ivRemoveProductDetails = ivRemoveProductDetails;
    this.sizeLinear = sizeLinear;
    this.tvSelectedQuantityProductDetails = tvSelectedQuantityProductDetails;
      this.packSizeChipGroup = chipsProductSize;
      this.increaseButton = ivAddProductDetails;
      // The chained assignment sets minusButton first and then decreaseButton, both to the remove
      // image.
      this.decreaseButton = this.minusButton = ivRemoveProductDetails;
      this.packSizeLayout = sizeLinear;
      this.quantityText = tvSelectedQuantityProductDetails;
  }
}

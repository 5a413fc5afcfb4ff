/*
 * Stores typed references to a filter screen's views, plus the binding of an included toolbar, all
 * handed over by a subclass constructor. Each constructor argument is kept in a final field and
 * then copied into one or more alias fields, so several names refer to the same view object. The
 * aliases are plain fields, so reassigning one does not update the final field or the other
 * aliases that share its view.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.framework.base.SimpleTextView;
import com.google.android.material.chip.ChipGroup;

public abstract class AbstractFilterScreenBinding extends ViewDataBinding {

  public final ConstraintLayout clContainer;
  public final SimpleTextView message;
  public final RecyclerView roomTypeList;
  public final ConstraintLayout screenContainer;
  public final ImageView swatch1;
  public final ImageView swatch2;
  public final LinearLayout swatchContainer;
  public final ChipGroup typeList;
  public final NestedScrollView nestedScrollView;
  public final View productsDivider;
  public final ProgressBar progressBar;
  /**
   * This is the binding of an included toolbar layout rather than a view; header and
   * toolbarBinding point at the same object.
   */
  public final ToolbarWithBackButtonBinding toolbar;
  public final LinearLayout zeroLl;
    public ConstraintLayout compareButton;
    public SimpleTextView compareText;
    public RecyclerView productsRecyclerView;
    public ConstraintLayout filterBar;
    public ImageView compareIcon;
    public ImageView filterIcon;
    /**
     * The constructor sets both names in each of these paired declarations to one shared view
     * through a chained assignment.
     */
    public LinearLayout compareOption, compareBar;
    public ChipGroup filterChips, filterChipContainer;
    public NestedScrollView scrollView;
    public View emptyView;
    public ProgressBar loadingView;
    public ToolbarWithBackButtonBinding header;
    public LinearLayout cancelCompareButton;
    public ToolbarWithBackButtonBinding toolbarBinding;

  public AbstractFilterScreenBinding(Object _bindingComponent, View _root,
      ConstraintLayout clContainer, SimpleTextView message, RecyclerView roomTypeList,
      ConstraintLayout screenContainer, ImageView swatch1, ImageView swatch2,
      LinearLayout swatchContainer, ChipGroup typeList, NestedScrollView nestedScrollView,
      View productsDivider, ProgressBar progressBar, ToolbarWithBackButtonBinding toolbar,
      LinearLayout zeroLl) {
    super(_bindingComponent, _root, 1);
    this.clContainer = clContainer;
    this.message = message;
    this.roomTypeList = roomTypeList;
    this.screenContainer = screenContainer;
    this.swatch1 = swatch1;
    this.swatch2 = swatch2;
    this.swatchContainer = swatchContainer;
    this.typeList = typeList;
    this.nestedScrollView = nestedScrollView;
    this.productsDivider = productsDivider;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.zeroLl = zeroLl;
      this.compareButton = clContainer;
      this.compareText = message;
      this.productsRecyclerView = roomTypeList;
      this.filterBar = screenContainer;
      this.compareIcon = swatch1;
      this.filterIcon = swatch2;
      // In the chained assignment compareBar gets swatchContainer first, and compareOption then
      // gets the same reference.
      this.compareOption = this.compareBar = swatchContainer;
      this.filterChipContainer = this.filterChips = typeList;
      this.scrollView = nestedScrollView;
      // The alias names do not follow the views they hold: compareIcon holds swatch1, filterBar
      // holds screenContainer and emptyView holds productsDivider, so check this mapping before
      // using an alias.
      this.emptyView = productsDivider;
      this.loadingView = progressBar;
      this.header = toolbar;
      this.cancelCompareButton = zeroLl;
      this.toolbarBinding = toolbar;
  }
}

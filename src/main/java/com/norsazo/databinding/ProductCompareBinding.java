/*
 * Binds a product comparison screen: a toolbar and three comparison cards come from included
 * layouts, and a RecyclerView and a done button come from its own layout. mapBindings uses both
 * the include table and the id map to fill nine slots. The constructor links each non-null include
 * back to this binding. invalidateAll, hasPendingBindings and executeBindings each act on this
 * binding's flag and then reach into the four included bindings, so a refresh of the screen also
 * covers its toolbar and cards.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleButton;

public final class ProductCompareBinding extends ProductCompareBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots: root 0, card container 1, toolbar 2, cards 3 to 5, recycler 6, button container
    // 7, done button 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.a(0,
      new int[] {2},
      new int[] {R.layout.toolbar_with_back_button},
      new String[] {"toolbar_with_back_button"});
    // The three arrays line up position by position: slots 3, 4 and 5 each pair with the same card
    // layout and name.
    sIncludes.a(1,
      new int[] {3, 4, 5},
      new int[] {R.layout.product_compare_card, R.layout.product_compare_card, R.layout.product_compare_card},
      new String[] {"product_compare_card", "product_compare_card", "product_compare_card"});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_product_compare, 6);
    sViewsWithIds.put(R.id.cl_button_done, 7);
    sViewsWithIds.put(R.id.button_done, 8);
  }

  /**
   * Initialized to -1 after super() returns; the constructor's invalidateAll replaces it with
   * 0x10.
   */
  public long mDirtyFlags = -1L;

  public ProductCompareBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ProductCompareBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The button container in slot 7 is not passed to the base; the other slots match the base's
    // parameters.
    super(bindingComponent, root, (SimpleButton) bindings[8], (LinearLayout) bindings[1],
        (ProductCompareCardBinding) bindings[3], (ProductCompareCardBinding) bindings[4],
        (ProductCompareCardBinding) bindings[5], (RecyclerView) bindings[6],
        (ToolbarWithBackButtonBinding) bindings[2]);
    this.compareCardsLayout.setTag(null);
    // link the included layouts back to this binding
    if (this.firstCompareCard != null) {
      this.firstCompareCard.n = this;
    }
    if (this.secondCompareCard != null) {
      this.secondCompareCard.n = this;
    }
    if (this.thirdCompareCard != null) {
      this.thirdCompareCard.n = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    if (this.toolbarInclude != null) {
      this.toolbarInclude.n = this;
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The flag is cleared under the lock before the included bindings are called, and those
        // calls run outside it.
        mDirtyFlags = 0L;
    }
    toolbarInclude.Y();
    firstCompareCard.Y();
    secondCompareCard.Y();
    thirdCompareCard.Y();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any one include makes the whole screen report pending, checked in order:
    // toolbar, then the three cards.
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    if (firstCompareCard.hasPendingBindings()) {
        return true;
    }
    if (secondCompareCard.hasPendingBindings()) {
        return true;
    }
    if (thirdCompareCard.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is 16, a single bit, and any non-zero value makes hasPendingBindings true.
      mDirtyFlags = 0x10L;
    }
    // Each include is invalidated before this binding requests its own rebind, so all four are
    // dirty when the pass runs.
    toolbarInclude.invalidateAll();
    firstCompareCard.invalidateAll();
    secondCompareCard.invalidateAll();
    thirdCompareCard.invalidateAll();
    requestRebind();
  }
}

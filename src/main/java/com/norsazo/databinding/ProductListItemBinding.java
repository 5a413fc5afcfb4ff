/*
 * Connects a product list item layout to the data binding runtime across 21 slots, with the root
 * RelativeLayout at 0. Slots 1 to 11 hold one group of views, whose ids mostly include view_all.
 * Slots 12 to 20 hold a matching group with product_item ids. The private constructor passes
 * sixteen mapped views to the base class and type-checks the other four. The binding overrides
 * only set, clear or test one dirty-flag word.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;

  public final class ProductListItemBinding extends ProductListItemBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public ProductListItemBinding(View paramView, DataBindingComponent paramDataBindingComponent) {
      // 21 slots: the root plus the twenty ids placed by the static block at the end of the class,
      // which runs at class load before any constructor.
      this(paramView, paramDataBindingComponent, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 21, null, viewIds));
    }

    // Receives the views mapped by the public constructor.
    private ProductListItemBinding(View paramView, DataBindingComponent paramDataBindingComponent, Object[] object) {
      // The base constructor takes views in its own order, not slot order. For example, the first
      // argument is slot 16, the product color view, and the last is slot 2, the view-all
      // RelativeLayout.
      super(paramDataBindingComponent, paramView, (LinearLayout) object[16], (ImageView) object[15],
              (TextView) object[19], (TextView) object[20], (LinearLayout) object[12], (ImageView) object[6],
              (LinearLayout) object[5], (ImageView) object[4], (TextView) object[9], (TextView) object[11],
              (LinearLayout) object[1], (ImageView) object[10], (RelativeLayout) object[17],
              (RelativeLayout) object[13], (RelativeLayout) object[7], (RelativeLayout) object[2]);
      // type checks on views the binding does not keep
      LinearLayout itemImageLayout = (LinearLayout) object[14];
      ImageView itemNoImage = (ImageView) object[18];
      LinearLayout viewAllImageLayout = (LinearLayout) object[3];
      ImageView viewAllNoImage = (ImageView) object[8];
      ((RelativeLayout)object[0]).setTag(null);
      // Stores this binding on the root view under the dataBinding key.
      paramView.setTag(R.id.dataBinding, this);
      invalidateAll();
    }

    @Override
    public final void executeBindings() {
      synchronized (this) {
        this.dirtyFlags = 0L;
      }
    }

    @Override
    public final boolean hasPendingBindings() {
      synchronized (this) {
        // After construction the flag is 1, from invalidateAll, so this returns true until
        // executeBindings stores 0.
        if (this.dirtyFlags != 0L)
          return true;
        return false;
      }
    }

    @Override
    public final void invalidateAll() {
      synchronized (this) {
        this.dirtyFlags = 1L;
      }
      // Called outside the lock after the flag is set, so the scheduled rebind sees pending work.
      requestRebind();
    }

    static {
        // Slots 1 to 11 here belong to the first view group and slots 12 to 20 to the second.
        // Changing a slot number means changing the matching object index in the constructor too.
        viewIds.put(R.id.product_view_all_item_view, 1);
        viewIds.put(R.id.rl_view_all_product, 2);
        viewIds.put(R.id.product_view_all_item_image_ll, 3);
        viewIds.put(R.id.product_view_all_item_image, 4);
        viewIds.put(R.id.product_view_all_color_view, 5);
        viewIds.put(R.id.product_options_iv, 6);
        viewIds.put(R.id.rl_view_all_no_product, 7);
        viewIds.put(R.id.product_view_all_item_noimage, 8);
        viewIds.put(R.id.product_view_all_item_noproduct, 9);
        viewIds.put(R.id.product_view_all_options_iv, 10);
        viewIds.put(R.id.product_view_all_item_primary_text, 11);
        viewIds.put(R.id.product_item_view, 12);
        viewIds.put(R.id.rl_product_item, 13);
        viewIds.put(R.id.product_item_image_ll, 14);
        viewIds.put(R.id.product_item_image, 15);
        viewIds.put(R.id.product_color_view, 16);
        viewIds.put(R.id.rl_no_product, 17);
        viewIds.put(R.id.product_item_noimage, 18);
        viewIds.put(R.id.product_item_noproduct, 19);
        viewIds.put(R.id.product_item_primary_text, 20);
    }
}

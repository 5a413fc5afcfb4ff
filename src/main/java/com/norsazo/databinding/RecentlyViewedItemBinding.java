package com.norsazo.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;

/**
 * Binds a recently viewed item; only the color view and its parent are kept as fields.
 */
public final class RecentlyViewedItemBinding extends AbstractRecentlyViewedItemBinding {
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.recently_viewed_item_product_color_view_ll, 1);
    viewsWithIds.put(R.id.recently_viewed_item_color_product_item_iv, 2);
    viewsWithIds.put(R.id.recently_viewed_item_color_product_item_primary_name, 3);
    viewsWithIds.put(R.id.recently_viewed_item_color_product_item_secondary_name, 4);
    viewsWithIds.put(R.id.recently_viewed_item_product_color_view, 5);
  }

  public RecentlyViewedItemBinding(View root, DataBindingComponent bindingComponent) {
    // Six slots are the root plus ids 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
  }

  private RecentlyViewedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5, the color view, comes before slot 1 because the superclass parameters are in that
    // order.
    super(bindingComponent, root
      , (View) bindings[5]
      , (LinearLayout) bindings[1]
      );
    // these views have no field; they are only type-checked
    ImageView productImageView = (ImageView) bindings[2];
    // These casts only check the view types and are not stored.
    SimpleTextView primaryNameTextView = (SimpleTextView) bindings[3];
    SimpleTextView secondaryNameTextView = (SimpleTextView) bindings[4];
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Marks the binding dirty, and requestRebind schedules the refresh that clears it again through executeBindings.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

}

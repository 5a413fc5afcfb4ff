/*
 * Binds a recently viewed item with a root RelativeLayout and five views mapped by id to slots 1
 * to 5. Only the view in slot 5 and the LinearLayout in slot 1 reach the superclass; the image and
 * the two name text views are cast into locals and then dropped. The constructor clears the root's
 * tag, tags root with this binding and calls b0, after which a0 stays true until X runs.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;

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

  public RecentlyViewedItemBinding(View root, androidx.databinding.b_2 bindingComponent) {
    // The count 6 covers root slot 0 plus the five id slots.
    this(bindingComponent, root, ViewDataBinding.d0(bindingComponent, root, 6, null, viewsWithIds));
  }

  private RecentlyViewedItemBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
    // Slot 5 is passed before slot 1, following the superclass parameter order rather than slot
    // order.
    super(bindingComponent, root
      , (View) bindings[5]
      , (LinearLayout) bindings[1]
      );
    // these views have no field; they are only type-checked
    ImageView productImageView = (ImageView) bindings[2];
    SimpleTextView primaryNameTextView = (SimpleTextView) bindings[3];
    SimpleTextView secondaryNameTextView = (SimpleTextView) bindings[4];
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    b0();
  }

  @Override
  public final void X() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public final boolean a0() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void b0() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    e0();
  }

}

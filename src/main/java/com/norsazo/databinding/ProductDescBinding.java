package com.norsazo.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;

/**
 * Binds a product description row; its two text views are looked up only to make sure their types
 * match.
 */
public final class ProductDescBinding extends AbstractProductDescBinding {

  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.product_desc_heading_textview,1);
    viewsWithIds.put(R.id.product_desc_value_text_view,2);
  }

  public ProductDescBinding(View root, DataBindingComponent bindingComponent) {
    // The array size 3 equals the root plus two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ProductDescBinding.viewsWithIds));
  }
  private ProductDescBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // these views have no field; they are only type-checked
    SimpleTextView headingTextView = (SimpleTextView) bindings[1];
    SimpleTextView valueTextView = (SimpleTextView) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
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
        // Setting the only dirty bit and then calling requestRebind schedules one refresh pass.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

}

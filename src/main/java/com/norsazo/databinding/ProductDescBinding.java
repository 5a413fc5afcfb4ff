/*
 * Binds a product description row: a root LinearLayout with heading and value text views. The
 * heading and value are cast from slots 1 and 2 but kept only in locals, so the superclass
 * receives just the component and the root; a view of the wrong type in either slot still throws
 * during construction. The constructor then clears the root's tag, tags root with this binding and
 * calls b0, which sets dirtyFlags to 1.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;

public final class ProductDescBinding extends AbstractProductDescBinding {

  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.product_desc_heading_textview,1);
    viewsWithIds.put(R.id.product_desc_value_text_view,2);
  }

  public ProductDescBinding(View root, androidx.databinding.b_2 bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.d0(bindingComponent, root, 3, null, ProductDescBinding.viewsWithIds));
  }
  private ProductDescBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // these views have no field; they are only type-checked
    SimpleTextView headingTextView = (SimpleTextView) bindings[1];
    SimpleTextView valueTextView = (SimpleTextView) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding,this);
    b0();
  }

  @Override
  public final void X() {
    synchronized(this) {
          dirtyFlags = 0;
    }
  }

  /**
   * Returns true only while dirtyFlags is nonzero; X is the only method here that sets it to 0.
   */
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

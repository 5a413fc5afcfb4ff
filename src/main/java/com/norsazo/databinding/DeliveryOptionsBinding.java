/*
 * Binds a delivery options layout made of a root LinearLayout and one radio button. The private
 * constructor casts array slot 0 to the root and slot 1, which viewsWithIds maps to the radio
 * button's id, to the button. It then tags root with this binding and calls b0. After that, a0
 * returns true until X resets dirtyFlags to 0.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;

public final class DeliveryOptionsBinding extends SingleViewBaseBinding {
  public static final SparseIntArray viewsWithIds;

  /**
   * Starts at -1, but the b0 call in the constructor replaces it with 1.
   */
  public long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.radio_button_delivery_options, 1);
  }

  public DeliveryOptionsBinding(View root, androidx.databinding.b_2 bindingComponent) {
    // The count 2 covers root slot 0 and the single id slot 1.
    this(bindingComponent, root, ViewDataBinding.d0(bindingComponent, root, 2, null, viewsWithIds));
  }

  private DeliveryOptionsBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (RadioButton) bindings[1]
      );
    ((LinearLayout) bindings[0]).setTag(null);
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

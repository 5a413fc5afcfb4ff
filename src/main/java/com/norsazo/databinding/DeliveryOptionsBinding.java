package com.norsazo.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;

/**
 * Binds a delivery option row holding one radio button in slot 1 under a root layout.
 */
public final class DeliveryOptionsBinding extends SingleViewBaseBinding {
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.radio_button_delivery_options, 1);
  }

  public DeliveryOptionsBinding(View root, DataBindingComponent bindingComponent) {
    // Size 2 is the root plus one mapped view; the null means nothing is included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
  }

  private DeliveryOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (RadioButton) bindings[1]
      );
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
        // The constructor ends by calling this, so each new instance starts dirty and requests one
        // refresh.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

}

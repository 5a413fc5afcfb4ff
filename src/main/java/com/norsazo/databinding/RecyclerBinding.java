package com.norsazo.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

/**
 * Binds a layout whose root is the RecyclerView itself, so no id map is needed.
 */
public final class RecyclerBinding extends RecyclerViewBaseBinding {

  public long dirtyFlags = -1;

  public RecyclerBinding(View root, DataBindingComponent bindingComponent) {
    super(bindingComponent, root
      , (RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    // The root is the list, so its tag is cleared through the field before this binding is stored
    // on it.
    this.recyclerView.setTag(null);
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
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

}

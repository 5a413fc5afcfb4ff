/*
 * Binds a layout whose root is itself a RecyclerView, so no id map is given and slot 0 of a
 * one-slot array is cast to RecyclerView for the superclass. The constructor clears the tag of
 * rvTitleQuestions, tags root with this binding and calls b0, which sets dirtyFlags to 1 until X
 * clears it.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

public final class RecyclerBinding extends RecyclerViewBaseBinding {

  public long dirtyFlags = -1;

  public RecyclerBinding(View root, androidx.databinding.b_2 bindingComponent) {
    super(bindingComponent, root
      , (RecyclerView) ViewDataBinding.d0(bindingComponent, root, 1, null, null)[0]);
    this.rvTitleQuestions.setTag(null);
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

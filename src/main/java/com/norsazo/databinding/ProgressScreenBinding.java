/*
 * Binds a progress screen with two included layouts, in slots 2 and 3, and with ids for a scroll
 * view, a pillar parent and a progress bar in slots 4 to 6. The constructor passes slot 1 together
 * with the includes and views to the superclass, then clears the tags of clContainer and the root
 * layout. It links toolbar and includedLayout back to this binding through their n field, tags
 * root and calls b0. X, a0 and b0 handle this binding's own flags and then forward to toolbar
 * first and includedLayout second.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;

public final class ProgressScreenBinding extends ProgressBaseBinding {

  public static final c_2 includes;
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  static {
    includes = new c_2(7);
    String[] includeLayouts = {"toolbar_with_back_button"};
    includes.a(0, new int[] {2},new int[] {R.layout.toolbar_with_back_button}, includeLayouts);
    String[] newsLetterLayouts = {"news_letter_layout"};
    // The second include entry adds the news_letter_layout in slot 3, next to the toolbar in slot
    // 2.
    includes.a(1, new int[] {3},new int[] {R.layout.news_letter_layout}, newsLetterLayouts);

    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.nestedScrollView,4);
    viewsWithIds.put(R.id.pillar_parent,5);
    viewsWithIds.put(R.id.progressbar,6);
  }

  public ProgressScreenBinding(View root, androidx.databinding.b_2 bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.d0(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private ProgressScreenBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (ConstraintLayout) bindings[1]
      , (NewsLetterLayoutBinding) bindings[3]
      , (LinearLayout) bindings[5]
      , (ProgressBar) bindings[6]
      , (ToolbarWithBackButtonBinding) bindings[2]
    );
    // this view has no field; it is only type-checked
    NestedScrollView nestedScrollView = (NestedScrollView) bindings[4];
    this.clContainer.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ViewDataBinding includedLayout = this.includedLayout;
    if (includedLayout != null) {
      includedLayout.n = this;
    }
    ViewDataBinding toolbar = this.toolbar;
    if (toolbar != null) {
      toolbar.n = this;
    }
    root.setTag(R.id.dataBinding, this);
    b0();
  }


  @Override
  public final void X() {
    synchronized(this) {
          dirtyFlags = 0;
    }
    toolbar.Y();
    includedLayout.Y();
  }

  @Override
  public final boolean a0() {
    synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      if (toolbar.a0()) {
          return true;
      }
      // Reached only when neither this binding nor the toolbar has flags set.
      if (includedLayout.a0()) {
          return true;
      }
      return false;
  }

  @Override
  public final void b0() {
    synchronized(this) {
        // Uses 0x4 here; the bindings with one include use 0x2 and those with none use 0x1.
        dirtyFlags = 0x4L;
    }
    toolbar.b0();
    includedLayout.b0();
    e0();
  }

}

/*
 * Binds a main tabs screen: a root LinearLayout, the included toolbar_with_back_button layout in
 * slot 1, a LinearLayout in slot 2, a TabLayout in slot 3 and a ViewPager in slot 4. The
 * constructor passes these to the superclass in reverse slot order, links the toolbar back to this
 * binding through its n field, tags root and calls b0. dirtyFlags handling is forwarded to the
 * toolbar, so a0 is true while either this binding or the toolbar has flags set.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norsazo.cooper.sg.dulux.R;
import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding extends TabbedPagerBaseBinding {
  public static final c_2 includes;

  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  static {
    includes = new c_2(5);
    final String[] includeLayouts = {"toolbar_with_back_button"};
    includes.a(0, new int[] {1}, new int[] {R.layout.toolbar_with_back_button}, includeLayouts);
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.mainTabLayout, 2);
    viewsWithIds.put(R.id.main_tab, 3);
    viewsWithIds.put(R.id.container, 4);
  }

  public MainTabsBinding(View root, androidx.databinding.b_2 bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.d0(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private MainTabsBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order, so slot 4, the
    // ViewPager, comes first.
    super(bindingComponent, root
      , (ViewPager) bindings[4]
      , (TabLayout) bindings[3]
      , (LinearLayout) bindings[2]
      , (ToolbarWithBackButtonBinding) bindings[1]
      );
    ((LinearLayout) bindings[0]).setTag(null);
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
    return false;
  }

  @Override
  public final void b0() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    toolbar.b0();
    e0();
  }

}

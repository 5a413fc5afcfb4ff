/*
 * Abstract base for a tabbed pager screen that keeps a ViewPager, a TabLayout, a bottom
 * LinearLayout and an included back-button toolbar binding. It passes 1 as the local field count.
 * It also sets two mutable aliases to the bottom layout and the toolbar, and looks up a
 * NestedScrollView by id itself.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBaseBinding extends ViewDataBinding {

  public final ViewPager viewPager;
  public final TabLayout tabLayout;
  public final LinearLayout bottomLayout;
  public final ToolbarWithBackButtonBinding toolbar;
    public LinearLayout tabContainer;
    public ToolbarWithBackButtonBinding toolbarLayout;
    public androidx.core.widget.NestedScrollView scrollView;

  public TabbedPagerBaseBinding(Object dataBindingComponent, View paramView,
               ViewPager viewPager,
               TabLayout tabLayout,
               LinearLayout bottomLayout,
               ToolbarWithBackButtonBinding toolbarWithBackButtonBinding) {

    super(dataBindingComponent, paramView, 1);
    this.viewPager =viewPager;
    this.tabLayout=tabLayout;
    this.bottomLayout=bottomLayout;
    this.toolbar=toolbarWithBackButtonBinding;
      // tabContainer names the bottom layout, not the TabLayout. Both aliases start as the same
      // objects as the final fields.
      this.tabContainer = bottomLayout;
      this.toolbarLayout = toolbar;
      // Found by id under the root rather than passed in. findViewById returns null when no
      // scroll_view view exists below the root, which leaves scrollView null.
      this.scrollView = paramView.findViewById(com.norsazo.cooper.sg.dulux.R.id.scroll_view);
  }
}

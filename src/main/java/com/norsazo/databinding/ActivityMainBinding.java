/*
 * Gives MainActivityBinding the name that the activity_main binding carries and adds nothing to
 * it, so code typed against either class reaches the same views, with ActivityMainBindingImpl as
 * the concrete class.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.framework.base.VerticalButton;

/** MainActivityBinding under the name the generated binding of layout/activity_main carries. */
public abstract class ActivityMainBinding extends MainActivityBinding {
    protected ActivityMainBinding(Object bindingComponent, View root, FrameLayout contentFrame, BottomAppBar bottomAppBar, View divider,
            RelativeLayout headerLayout, DrawerLayout drawerLayout, FloatingActionButton primaryFab, FloatingActionButton secondaryFab,
            ImageView avatarImage, FrameLayout fragmentContainer, NavigationBinding navigationDrawerInclude, BottomNavigationView bottomNav,
            CoordinatorLayout coordinatorLayout, Toolbar toolbar, SimpleTextView titleText, VerticalButton menu) {
        // Passes every view straight through in the same order. The order must match the parent
        // constructor, because swapping two views of the same type would still compile and only
        // put each view in the other's field; contentFrame and fragmentContainer are both
        // FrameLayout.
        super(bindingComponent, root, contentFrame, bottomAppBar, divider, headerLayout, drawerLayout, primaryFab, secondaryFab, avatarImage,
                fragmentContainer, navigationDrawerInclude, bottomNav, coordinatorLayout, toolbar, titleText, menu);
    }
}

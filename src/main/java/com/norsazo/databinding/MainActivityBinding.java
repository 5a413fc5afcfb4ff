package com.norsazo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norsazo.framework.base.SimpleTextView;

/** Main activity: drawer, top bar, content containers, bottom bars, floating buttons and the navigation drawer include. */
public abstract class MainActivityBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;
    public final RelativeLayout headerLayout;
    public final ImageView menuButton;
    public final ImageView logoImage;
    public final SimpleTextView titleText;
    public final ImageView navigationButton;
    public final ImageView homeButton;
    public final ImageView aboutButton;
    public final ImageView cartButton;
    public final View divider;
    public final FrameLayout contentContainer;
    public final FrameLayout mainContainer;
    public final FrameLayout fragmentContainer;
    public final FrameLayout onboardingContainer;
    public final View overlayView;
    public final BottomNavigationView navigationBar;
    public final BottomAppBar selectionBar;
    public final FloatingActionButton searchButton;
    public final FloatingActionButton oneTrustButton;
    public final NavigationBinding navInclude;

    protected MainActivityBinding(Object bindingComponent, View root, DrawerLayout drawerLayout, CoordinatorLayout coordinatorLayout, Toolbar toolbar, RelativeLayout headerLayout, ImageView menuButton, ImageView logoImage, SimpleTextView titleText, ImageView navigationButton, ImageView homeButton, ImageView aboutButton, ImageView cartButton, View divider, FrameLayout contentContainer, FrameLayout mainContainer, FrameLayout fragmentContainer, FrameLayout onboardingContainer, View overlayView, BottomNavigationView navigationBar, BottomAppBar selectionBar, FloatingActionButton searchButton, FloatingActionButton oneTrustButton, NavigationBinding navInclude) {
        super(bindingComponent, root, 0);
        this.drawerLayout = drawerLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.menuButton = menuButton;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.navigationButton = navigationButton;
        this.homeButton = homeButton;
        this.aboutButton = aboutButton;
        this.cartButton = cartButton;
        this.divider = divider;
        this.contentContainer = contentContainer;
        this.mainContainer = mainContainer;
        this.fragmentContainer = fragmentContainer;
        this.onboardingContainer = onboardingContainer;
        this.overlayView = overlayView;
        this.navigationBar = navigationBar;
        this.selectionBar = selectionBar;
        this.searchButton = searchButton;
        this.oneTrustButton = oneTrustButton;
        this.navInclude = navInclude;
    }
}

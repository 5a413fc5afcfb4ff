/*
 * Abstract binding for the main screen. It holds the toolbar, drawer, bottom navigation, floating
 * buttons, containers and an included navigation binding, all passed to one constructor. After
 * storing the final fields, the constructor points several non-final alias fields at the same
 * objects and leaves the other alias fields null for other code to assign.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.framework.base.VerticalButton;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final NavigationBinding navInclude;

    public final FrameLayout contentFrame;
    public final FrameLayout fragmentContainer;

    public final SimpleTextView titleText;
    public final Toolbar toolbar;
    public final VerticalButton menuButton;
    public final ImageView avatarImage;
    public final CoordinatorLayout coordinatorLayout;

    public final View divider;
    public final BottomNavigationView bottomNav;
    public final BottomAppBar bottomAppBar;
    public final FloatingActionButton primaryFab;
    public final FloatingActionButton secondaryFab;
    public final DrawerLayout drawerLayout;
    /**
     * Non-final aliases. navigationDrawer, searchButton, the two button fields after it,
     * navigationBar, selectionBar, contentContainer and logoImage get values in the constructor.
     * mainContainer, onboardingContainer, overlayView, the four image buttons and previewContainer
     * stay null unless they are assigned later.
     */
    public DrawerLayout navigationDrawer;
    public final RelativeLayout headerLayout;
    public FloatingActionButton searchButton;
    public FloatingActionButton oneTrustButton;
    public FloatingActionButton feedbackButton;
    public BottomNavigationView navigationBar;
    public BottomAppBar selectionBar;
    public FrameLayout contentContainer;
    public ImageView logoImage;
    public FrameLayout mainContainer;
    public FrameLayout onboardingContainer;
    public View overlayView;
    public ImageView navigationButton;
    public ImageView homeButton;
    public ImageView aboutButton;
    public ImageView cartButton;
    public FrameLayout previewContainer;



    public MainActivityBinding(
            Object bindingComponent,
            View root,
            FrameLayout contentFrame,
            BottomAppBar bottomAppBar,
            View divider,
            RelativeLayout headerLayout,
            DrawerLayout drawerLayout,
            FloatingActionButton primaryFab,
            FloatingActionButton secondaryFab,
            ImageView avatarImage,
            FrameLayout fragmentContainer,
            NavigationBinding navigationDrawerInclude,
            BottomNavigationView bottomNav,
            CoordinatorLayout coordinatorLayout,
            Toolbar toolbar,
            SimpleTextView titleText,
            VerticalButton menu) {
        super(bindingComponent, root, 1);
        this.contentFrame = contentFrame;
        this.bottomAppBar = bottomAppBar;
        this.divider = divider;
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
        this.headerLayout = headerLayout;
        this.drawerLayout = drawerLayout;
        this.navigationDrawer = drawerLayout;
        this.avatarImage = avatarImage;
        this.fragmentContainer = fragmentContainer;
        // navigationDrawerInclude is stored as navInclude; leaving out the this. prefix changes
        // nothing, because no parameter is named navInclude.
        navInclude = navigationDrawerInclude;
        this.bottomNav = bottomNav;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.menuButton = menu;


        // searchButton shares primaryFab, and both of the next two fields share secondaryFab.
        // Three fields therefore reach two buttons, and a click listener set through one field
        // replaces the one set through the other.
        this.searchButton = primaryFab;
        this.oneTrustButton = secondaryFab;
        this.feedbackButton = secondaryFab;
        // navigationBar is bottomNav, selectionBar is bottomAppBar, contentContainer is
        // contentFrame and logoImage is avatarImage.
        this.navigationBar = bottomNav;
        this.selectionBar = bottomAppBar;
        this.contentContainer = contentFrame;
        this.logoImage = avatarImage;
    }

}

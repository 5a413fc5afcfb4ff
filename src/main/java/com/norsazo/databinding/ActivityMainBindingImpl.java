/*
 * Binds the main activity layout, whose root is a DrawerLayout, together with the navigation
 * drawer layout it includes. mapBindings fills a 23-slot array: ids go into the slots listed in
 * sViewsWithIds, and the included drawer binding goes into slot 21. The private constructor
 * spreads these slots over the parent's fields and its own, then registers the drawer binding as a
 * child. Every later call cascades to that child: executeBindings runs it, hasPendingBindings asks
 * it, and invalidateAll marks it dirty before scheduling a pass.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.framework.base.VerticalButton;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/activity_main. */
public final class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * The 23 matches the array size passed to mapBindings, so every slot an include names must be
     * below 23.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(23);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Children whose bind passes, pending checks and invalidations follow this binding's own.
     */
    private final ViewDataBinding[] mIncludes;
    static {
        // The navigation_drawer layout sits inside the view in slot 0, the root, and its binding
        // is stored in slot 21 rather than a plain view.
        sIncludes.setIncludes(0, new String[]{"navigation_drawer"}, new int[]{21}, new int[]{R.layout.navigation_drawer});
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.menu_button, 4);
        sViewsWithIds.put(R.id.logo_image, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.navigation_button, 7);
        sViewsWithIds.put(R.id.home_button, 8);
        sViewsWithIds.put(R.id.about_button, 9);
        sViewsWithIds.put(R.id.cart_button, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.content_container, 12);
        sViewsWithIds.put(R.id.main_container, 13);
        sViewsWithIds.put(R.id.fragment_container, 14);
        sViewsWithIds.put(R.id.overlay_view, 16);
        sViewsWithIds.put(R.id.navigation_bar, 17);
        sViewsWithIds.put(R.id.selection_bar, 18);
        sViewsWithIds.put(R.id.search_button, 19);
        sViewsWithIds.put(R.id.one_trust_button, 20);
        sViewsWithIds.put(R.id.preview_container, 22);
    }

    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array holds slots 0 to 22; slot 0 is the DrawerLayout root, which is why bindings[0]
        // is passed as drawerLayout below.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each slot is chosen by id, not by field name. The view with id selection_bar fills
        // bottomAppBar and must be a BottomAppBar, and search_button and one_trust_button fill the
        // two FloatingActionButton parameters.
        super(bindingComponent, root, (FrameLayout) bindings[12], (BottomAppBar) bindings[18], (View) bindings[11], (RelativeLayout) bindings[3], (DrawerLayout) bindings[0], (FloatingActionButton) bindings[19], (FloatingActionButton) bindings[20], (ImageView) bindings[5], (FrameLayout) bindings[14], (NavigationBinding) bindings[21], (BottomNavigationView) bindings[17], (CoordinatorLayout) bindings[1], (Toolbar) bindings[2], (SimpleTextView) bindings[6], (VerticalButton) bindings[4]);
        // These fields are assigned only after super returns, so the parent constructor cannot
        // read them.
        this.navigationButton = (ImageView) bindings[7];
        this.homeButton = (ImageView) bindings[8];
        this.aboutButton = (ImageView) bindings[9];
        this.cartButton = (ImageView) bindings[10];
        this.mainContainer = (FrameLayout) bindings[13];
        // the onboarding screens go into the fragment container (the one the first commit's binding holds)
        this.onboardingContainer = (FrameLayout) bindings[14];
        this.overlayView = (View) bindings[16];
        this.previewContainer = (FrameLayout) bindings[22];
        // This is the same drawer binding object that was passed to super as
        // navigationDrawerInclude.
        mIncludes = new ViewDataBinding[]{(NavigationBinding) bindings[21]};
        // Makes this binding the container of the child, so a rebind the child requests is routed
        // through this binding.
        for (ViewDataBinding b : mIncludes) setContainedBinding(b);
        // Tags the root with this binding so that it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Children are bound after this binding clears its own flags, so a child pass always
        // follows the parent's.
        for (ViewDataBinding b : mIncludes) executeBindingsOn(b);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Any dirty child makes the whole tree report pending work, even when this binding's flags
        // are 0.
        for (ViewDataBinding b : mIncludes) if (b.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Children are marked dirty before requestRebind, so the scheduled pass finds them dirty
        // and rebinds them too.
        for (ViewDataBinding b : mIncludes) b.invalidateAll();
        requestRebind();
    }
}

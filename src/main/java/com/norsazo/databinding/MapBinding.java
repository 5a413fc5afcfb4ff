/*
 * Concrete binding for a map screen that combines its own views with two included layouts, a
 * toolbar and a full-screen progress bar. mapBindings fills an eleven-slot array, using INCLUDES
 * for the included bindings and VIEWS_WITH_IDS for the plain views. The private constructor passes
 * five slots to MapBindingBase and registers both includes as contained bindings. executeBindings,
 * hasPendingBindings and invalidateAll each act first on this binding's dirtyFlags and then on
 * both included bindings.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MapBinding extends MapBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags = -1L;

    static {
        // The size of 11 matches the slot count given to mapBindings. In entry 0, the root
        // FrameLayout in slot 0 includes full_screen_progress_bar, whose binding goes to slot 3;
        // in entry 1, the ConstraintLayout in slot 1 includes toolbar_with_back_button, whose
        // binding goes to slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(0, new String[]{"full_screen_progress_bar"}, new int[]{3},
                new int[]{R.layout.full_screen_progress_bar});
        INCLUDES.setIncludes(1, new String[]{"toolbar_with_back_button"}, new int[]{2},
                new int[]{R.layout.toolbar_with_back_button});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Ids start at 4 because slots 0 to 3 hold the two container layouts and the two included
        // bindings.
        VIEWS_WITH_IDS.put(R.id.search_component, 4);
        VIEWS_WITH_IDS.put(R.id.map_component, 5);
        VIEWS_WITH_IDS.put(R.id.btnSearchThisArea, 6);
        VIEWS_WITH_IDS.put(R.id.fbListBtn, 7);
        VIEWS_WITH_IDS.put(R.id.fbGpsBtn, 8);
        VIEWS_WITH_IDS.put(R.id.info_component, 9);
        VIEWS_WITH_IDS.put(R.id.flParent, 10);
    }

    public MapBinding(final View root, final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private MapBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Slot 6 is btnSearchThisArea, 3 the progress include, 8 fbGpsBtn, 7 fbListBtn and 2 the
        // toolbar include; slots 4, 5, 9 and 10 are found but not kept.
        super(bindingComponent, root, (SimpleButton) bindings[6],
                (AbstractProgressOverlayBinding) bindings[3], (FloatingActionButton) bindings[8],
                (ExtendedFloatingActionButton) bindings[7], (ToolbarWithBackButtonBinding) bindings[2]);
        // Registering an include as contained sends its own rebind requests up through this
        // binding; it comes after super() because that is where the include fields are set.
        setContainedBinding(this.progressBarInclude);
        ((FrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The included bindings are handled after this binding's flag is cleared, toolbar first.
        toolbarInclude.Y();
        progressBarInclude.Y();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flag is zero, pending work in either include is still
        // reported.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (progressBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // Both includes are also invalidated, so one call marks the whole tree dirty before a
        // single rebind is requested.
        toolbarInclude.invalidateAll();
        progressBarInclude.invalidateAll();
        requestRebind();
    }

}

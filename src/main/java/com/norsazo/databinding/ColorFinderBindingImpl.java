/*
 * Connects a layout with an included toolbar_with_back_button to the fields of LabelRowBinding.
 * The static tables give each view with an id a slot, and the private constructor casts views from
 * the array mapBindings returns into the superclass arguments. One dirty-flag word, together with
 * the included binding's own state, decides whether a rebind is pending. executeBindings clears
 * that word and then calls footerInclude.Y().
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;

public final class ColorFinderBindingImpl extends LabelRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: 0 is the root, 1 the included toolbar and 2 to 10 the views listed below.
        // The same 11 is passed to mapBindings, so the two counts must change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.a(0, new int[]{1}, new int[]{R.layout.toolbar_with_back_button}, new String[]{"toolbar_with_back_button"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_main, 2);
        sViewsWithIds.put(R.id.relative_iv_browse_capture, 3);
        sViewsWithIds.put(R.id.ic_upload, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.or_divider_view, 6);
        sViewsWithIds.put(R.id.orText, 7);
        sViewsWithIds.put(R.id.rl_color_finder_camera, 8);
        sViewsWithIds.put(R.id.color_finder_camera, 9);
        sViewsWithIds.put(R.id.captureText, 10);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2, and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public ColorFinderBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ColorFinderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((android.widget.TextView) bindings[10])
                , ((android.widget.TextView) bindings[5])
                , ((android.widget.TextView) bindings[7])
                , ((com.norsazo.databinding.ToolbarWithBackButtonBinding) bindings[1])
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // footerInclude is inherited from the superclass; linking it here makes it a child
        // binding, which is why the methods below also consult and invalidate it.
        setContainedBinding(footerInclude);
        // Tagging the root under R.id.dataBinding lets this binding be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and requests a rebind, so a new instance reports pending bindings
        // until its first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // mDirtyFlags is read and written only under this lock, while footerInclude is called
        // outside it.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        footerInclude.Y();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean, so a flag of 0 with a dirty toolbar still
        // returns true.
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidating the include too means a full invalidation also rebinds the toolbar.
        footerInclude.invalidateAll();
        requestRebind();
    }

}

/*
 * Concrete binding for the article details layout. The public constructor has the library map the
 * view tree into a seven-slot array. The private constructor then casts the slots into the base
 * class, links the included toolbar binding, tags the root and marks everything dirty.
 * mDirtyFlags, guarded by the instance lock, records a pending rebind, and invalidateAll,
 * hasPendingBindings and executeBindings each also pass through to the toolbar binding so both
 * stay in step.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;

public final class ArticleDetailsBinding extends ArticleDetailsBaseBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(7);
        sIncludes.a(0,
            new int[] {1},
            new int[] {com.norsazo.cooper.sg.dulux.R.layout.toolbar_with_back_button},
            new String[] {"toolbar_with_back_button"});
        // Maps each view id to its slot. For example, artical_details_image lands in slot 3;
        // articles_cv fills slot 2 but is never handed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.articles_cv, 2);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.artical_details_image, 3);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.no_image_av_tv, 4);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.artical_details_title, 5);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.artical_details_description_text_view, 6);
    }

    /**
     * Starts at -1, with all bits set, before the constructor body runs; the invalidateAll call at
     * the end of the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ArticleDetailsBinding(View _root, DataBindingComponent bindingComponent) {
        // mapBindings walks the tree under _root and returns 7 entries: slot 0 is the root layout,
        // slot 1 the toolbar binding and slots 2 to 6 the id-mapped views.
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 7, sIncludes, sViewsWithIds));
    }

    // the mapped views are resolved once and handed to the base class
    private ArticleDetailsBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slot order differs from the parameter order: description is slot 6, image 3, title
        // 5, the other text view 4 and the toolbar 1.
        super(bindingComponent, _root, (TextView) bindings[6], (ImageView) bindings[3],
                (SimpleTextView) bindings[5], (TextView) bindings[4], (ToolbarWithBackButtonBinding) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // links the included toolbar binding to this one
        ViewDataBinding binding = this.toolbarBinding;
        // Sets mContainingBinding so the included binding refers back to this one as its
        // container.
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        // Stores this binding on the root view under the dataBinding id so it can be found again
        // from that view.
        _root.setTag(com.norsazo.cooper.sg.dulux.R.id.dataBinding, this);
        // Runs last so that every field, including the toolbar link, is set before the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that executeBindings uses to clear the flags.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before requestRebind, so it is already dirty when the
        // scheduled pass runs.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Either nonzero flags here or pending work in the toolbar binding makes the answer
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared first. With no bound variables, this binding has nothing of
            // its own to apply.
            mDirtyFlags = 0;
        }
        toolbarBinding.Y();
    }
}

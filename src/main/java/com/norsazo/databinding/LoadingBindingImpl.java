/*
 * Binds a layout that includes a newsletter layout as a child binding, next to a root layout, a
 * message text, a button layout and a progress bar. mapBindings fills six slots: the included
 * binding goes in slot 3 from the include table, and the plain views come from the id map. The
 * child is registered as contained, so invalidateAll, hasPendingBindings and executeBindings each
 * pass through to it after handling this binding's own flag.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.norsazo.framework.base.SimpleTextView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/layout_all_colors. */
public final class LoadingBindingImpl extends LoadingBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ViewDataBinding[] mIncludes;
    static {
        // The include sits under the root, index 0, and takes slot 3. That is why the id map skips
        // 3 and uses 1, 2, 4 and 5.
        sIncludes.setIncludes(0, new String[]{"news_letter_layout"}, new int[]{3}, new int[]{R.layout.news_letter_layout});
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.message_text, 2);
        sViewsWithIds.put(R.id.button_layout, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    private long mDirtyFlags = -1L;

    public LoadingBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoadingBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (SimpleTextView) bindings[2], (NewsLetterLayoutBinding) bindings[3], (LinearLayout) bindings[4], (ProgressBar) bindings[5]);
        // Kept as an array so the three overrides can loop over every included binding. Here it
        // holds only the one in slot 3.
        mIncludes = new ViewDataBinding[]{(NewsLetterLayoutBinding) bindings[3]};
        for (ViewDataBinding b : mIncludes) setContainedBinding(b);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        for (ViewDataBinding b : mIncludes) executeBindingsOn(b);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        for (ViewDataBinding b : mIncludes) if (b.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        for (ViewDataBinding b : mIncludes) b.invalidateAll();
        requestRebind();
    }
}

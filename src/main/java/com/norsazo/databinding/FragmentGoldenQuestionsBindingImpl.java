/*
 * Builds the golden questions binding from one tree walk that fills seven slots: the root in slot
 * 0 and six id-mapped views in slots 1 to 6. Slots 1 to 5 go through the base constructor, while
 * slot 6 is assigned afterwards to the non-final progress field. Binding has no expressions, so
 * its only state is the dirty flag.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_golden_questions. */
public final class FragmentGoldenQuestionsBindingImpl extends FragmentGoldenQuestionsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.info_text1, 1);
        sViewsWithIds.put(R.id.info_text2, 2);
        sViewsWithIds.put(R.id.questions_recycler_view, 3);
        sViewsWithIds.put(R.id.skip_button, 4);
        sViewsWithIds.put(R.id.submit_button, 5);
        sViewsWithIds.put(R.id.progress_view, 6);
    }

    private long mDirtyFlags = -1L;

    public FragmentGoldenQuestionsBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentGoldenQuestionsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (AppCompatButton) bindings[4]
                , (AppCompatButton) bindings[5]);
        // Cast to plain View, so whatever view type carries this id is accepted here.
        this.progressView = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the whole binding step. hasPendingBindings then reports false until
            // invalidateAll sets the flag to 1 again.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

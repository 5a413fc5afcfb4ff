/*
 * Creates the newsletter bottom sheet binding. The public constructor collects the eleven id'd
 * views with one tree walk, and the private one casts them in slot order into the base
 * constructor. It then tags the root and requests a first bind. mDirtyFlags is the only mutable
 * state, and every read and write of it holds the binding's own monitor.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_news_letter_bottom_sheet. */
public final class NewsLetterBottomSheetBindingImpl extends NewsLetterBottomSheetBinding {
    /**
     * Slots 1 to 11 follow the base constructor's parameter order. Adding a view means adding an
     * id here, raising the count passed to mapBindings, and adding a cast at the same position.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.consent_text, 1);
        sViewsWithIds.put(R.id.email_error_text, 2);
        sViewsWithIds.put(R.id.email_input, 3);
        sViewsWithIds.put(R.id.newsletter_required_text, 4);
        sViewsWithIds.put(R.id.newsletter_switch, 5);
        sViewsWithIds.put(R.id.product_consent_switch, 6);
        sViewsWithIds.put(R.id.required_message_text, 7);
        sViewsWithIds.put(R.id.subscribe_button, 8);
        sViewsWithIds.put(R.id.subtitle_text, 9);
        sViewsWithIds.put(R.id.terms_privacy_text, 10);
        sViewsWithIds.put(R.id.title_text, 11);
    }

    /**
     * The flag starts at -1, so it reads as pending before invalidateAll runs. The constructor
     * then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public NewsLetterBottomSheetBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The slot count, 12, must exceed the highest mapped index, 11.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private NewsLetterBottomSheetBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatEditText) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (SwitchCompat) bindings[5]
                , (SwitchCompat) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatButton) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[11]);
        setRootTag(root);
        // This sets the flag to 1 and calls requestRebind, so a newly built binding starts with a
        // bind pending.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables to apply, clearing the flag under the lock is all a bind does
            // here.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The read holds the same lock that invalidateAll and executeBindings use to write the
        // 64-bit flag, so a caller on another thread sees the last written value.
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
        // requestRebind is called outside the synchronized block, so the lock is held only while
        // the flag changes.
        requestRebind();
    }
}

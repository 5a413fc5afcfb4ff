/*
 * Binds a note list row with a heading, a description and a delete icon inside a LinearLayout
 * root, using the six-argument constructor of the note base. mapBindings fills four slots from the
 * id map. The constructor then clears the tag on the inherited noteContainer, registers the
 * binding on the root and marks it dirty. Bind passes only reset the flag.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

public final class NoteItemBinding extends MakeNoteBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notes_heading, 1);
        sViewsWithIds.put(R.id.notes_desc, 2);
        sViewsWithIds.put(R.id.note_delete_iv, 3);
    }

    public NoteItemBinding(
            View root,
            DataBindingComponent bindingComponent
    ) {
        // Three ids in slots 1 to 3 plus the root at slot 0 give four slots.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NoteItemBinding(
            View root,
            DataBindingComponent bindingComponent,
            Object[] bindings
    ) {
        // Arguments go in this order: delete icon (slot 3), root layout (slot 0), description
        // (slot 2), heading (slot 1).
        super(
                bindingComponent,
                root,
                (ImageView) bindings[3],
                (LinearLayout) bindings[0],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]
        );
        ((LinearLayout) this.noteContainer).setTag(null);
        // After this tag is set, the runtime can map the root view back to this binding.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the bind pass does, since the row binds no values.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 marks the row dirty before the rebind is requested.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public long dirtyFlags = 0xffffffffffffffffL;
}

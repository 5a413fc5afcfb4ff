/*
 * Holds the two views of the new-idea bottom sheet: the create-new-idea text and the list, both
 * handed in by a subclass that mapped the layout.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/bottom_sheet_layout_new. */
public abstract class BottomSheetLayoutNewBinding extends ViewDataBinding {
    public final AppCompatTextView createNewIdea;
    public final RecyclerView recyclerView;

    protected BottomSheetLayoutNewBinding(Object bindingComponent, View root, AppCompatTextView createNewIdea, RecyclerView recyclerView) {
        // The 0 declares that this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.createNewIdea = createNewIdea;
        this.recyclerView = recyclerView;
    }
}

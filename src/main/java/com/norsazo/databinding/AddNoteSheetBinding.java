/*
 * Holds the add-note bottom sheet's views: a title, name and description inputs, and the add
 * button, all handed in by a subclass that mapped them.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/layout_add_notes_bottom_sheet. */
public abstract class AddNoteSheetBinding extends ViewDataBinding {
    public final AppCompatButton addButton;
    public final AppCompatEditText noteDescInput;
    public final AppCompatEditText noteNameInput;
    public final AppCompatTextView titleText;

    protected AddNoteSheetBinding(Object bindingComponent, View root, AppCompatButton addButton, AppCompatEditText noteDescInput, AppCompatEditText noteNameInput, AppCompatTextView titleText) {
        // The 0 declares that this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.addButton = addButton;
        this.noteDescInput = noteDescInput;
        this.noteNameInput = noteNameInput;
        this.titleText = titleText;
    }
}

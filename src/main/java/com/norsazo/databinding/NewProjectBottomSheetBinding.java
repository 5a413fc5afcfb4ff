/*
 * Holds typed references to the new-project bottom sheet's button, two text fields, title and
 * error text. The subclass constructor finds these views in the inflated tree and passes them in,
 * and the fields are set once. Extra non-final fields then point at the same view objects under
 * other names.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/layout_new_project_bottom_sheet. */
public abstract class NewProjectBottomSheetBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final AppCompatEditText descriptionEditText;
    public final AppCompatEditText nameEditText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView errorText;
    /**
     * The non-final fields below are set to the very same objects as the final ones, so
     * nameEditText, nameInput and ideaNameInput are one widget. Reassigning one of these fields
     * later moves only that field and leaves the final field untouched.
     */
    public AppCompatEditText nameInput;
    public AppCompatEditText descriptionInput;
    public View errorLayout;
    public AppCompatEditText ideaNameInput, ideaDescriptionInput;

    protected NewProjectBottomSheetBinding(Object bindingComponent, View root, AppCompatButton actionButton, AppCompatEditText descriptionEditText, AppCompatEditText nameEditText, AppCompatTextView titleText, AppCompatTextView errorText) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.descriptionEditText = descriptionEditText;
        this.nameEditText = nameEditText;
        this.titleText = titleText;
        this.errorText = errorText;
        this.nameInput = nameEditText;
        this.descriptionInput = descriptionEditText;
        // errorLayout holds the error text view but is typed as a plain View, so code using it
        // sees only View methods.
        this.errorLayout = errorText;
        this.ideaNameInput = nameEditText;
        this.ideaDescriptionInput = descriptionEditText;
    }
}

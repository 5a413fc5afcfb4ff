/*
 * Holds the action button, description and title of a bottom sheet as final fields. They are set
 * once from the implementation's constructor, and nothing is observed.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/title_desc_bottomsheet. */
public abstract class TitleDescBottomsheetBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView titleText;

    protected TitleDescBottomsheetBinding(Object bindingComponent, View root, AppCompatButton actionButton, AppCompatTextView descriptionText, AppCompatTextView titleText) {
        // The 0 passed on is the count of observed fields.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }
}

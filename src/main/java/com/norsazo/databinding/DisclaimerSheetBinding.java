/*
 * Holds the views of a disclaimer bottom sheet: a title, a description, an OK button and a row
 * with a checkbox and its text for not showing the sheet again. Each field is final and is
 * assigned once from the constructor arguments.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/layout_disclaimer_bottomsheet. */
public abstract class DisclaimerSheetBinding extends ViewDataBinding {
    public final AppCompatTextView descriptionText;
    public final AppCompatCheckBox dontShowCheckBox;
    public final LinearLayout dontShowLayout;
    public final AppCompatTextView dontShowText;
    public final AppCompatButton okButton;
    public final AppCompatTextView titleText;

    /**
     * The parameters come in the slot order DisclaimerSheetBindingImpl uses, one to six.
     */
    protected DisclaimerSheetBinding(Object bindingComponent, View root, AppCompatTextView descriptionText, AppCompatCheckBox dontShowCheckBox, LinearLayout dontShowLayout, AppCompatTextView dontShowText, AppCompatButton okButton, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.descriptionText = descriptionText;
        this.dontShowCheckBox = dontShowCheckBox;
        this.dontShowLayout = dontShowLayout;
        this.dontShowText = dontShowText;
        this.okButton = okButton;
        this.titleText = titleText;
    }
}

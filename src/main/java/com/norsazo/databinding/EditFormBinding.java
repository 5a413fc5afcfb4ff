/*
 * Abstract binding for a form screen that holds its text fields, labels, submit button, a
 * password-requirements include and a toolbar include, all stored as passed to the constructor.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleEditText;
import com.norsazo.framework.base.SimpleTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class EditFormBinding extends ViewDataBinding {
    
    public final EditText plainEdit;
    public final MaterialButton submitButton;
    public final SimpleEditText emailEdit;
    public final SimpleTextView titleText;
    public final SimpleTextView subtitleText;
    public final SimpleTextView errorText;
    /**
     * passwordEdit is the only TextInputEditText; emailEdit is a SimpleEditText and plainEdit is a
     * plain EditText.
     */
    public final TextInputEditText passwordEdit;
    public final SimpleTextView hintText;

    /**
     * Filled from the constructor's passwordLayout argument, so the field and parameter names
     * differ.
     */
    public final PasswordRequirementsBinding includeLayout;
    public final ToolbarWithBackButtonBinding footerInclude;
    
    /**
     * plainEdit and footerInclude come near the end of the parameter list, although plainEdit is
     * the first field. Several neighbours are SimpleTextViews, so the argument order has to be
     * matched carefully.
     */
    public EditFormBinding(Object bindingComponent, View root, MaterialButton submitButton,
                              SimpleEditText emailEdit, SimpleTextView titleText
                               , SimpleTextView subtitleText, SimpleTextView errorText,
                              TextInputEditText passwordEdit, PasswordRequirementsBinding passwordLayout, SimpleTextView hintText, EditText plainEdit, ToolbarWithBackButtonBinding footerInclude) {
        super(bindingComponent, root, 2);
        this.includeLayout = passwordLayout;
        this.plainEdit = plainEdit;
        this.submitButton = submitButton;
        this.emailEdit = emailEdit;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.passwordEdit = passwordEdit;
        this.hintText = hintText;
        this.footerInclude = footerInclude;
    }
    
}

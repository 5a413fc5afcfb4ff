package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/personal_details_layout. */
public abstract class PersonalDetailsBinding extends ViewDataBinding {
    public final AppCompatEditText editNameIcon;
    public final AppCompatTextView emailLabel;
    public final AppCompatTextView emailText;
    public final AppCompatTextView forgotPasswordText;
    public final View nameError;
    public final AppCompatEditText nameInput;
    public final AppCompatTextView nameLabel;
    public final AppCompatTextView personalDetailsTitle;

    protected PersonalDetailsBinding(Object bindingComponent, View root, AppCompatEditText editNameIcon, AppCompatTextView emailLabel, AppCompatTextView emailText, AppCompatTextView forgotPasswordText, View nameError, AppCompatEditText nameInput, AppCompatTextView nameLabel, AppCompatTextView personalDetailsTitle) {
        super(bindingComponent, root, 0);
        this.editNameIcon = editNameIcon;
        this.emailLabel = emailLabel;
        this.emailText = emailText;
        this.forgotPasswordText = forgotPasswordText;
        this.nameError = nameError;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.personalDetailsTitle = personalDetailsTitle;
    }
}

package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_forgot_password. */
public abstract class ForgotPasswordBinding extends ViewDataBinding {
    public final AppCompatButton backToSignInButton;
    public final AppCompatTextView emailErrorText;
    public final AppCompatEditText emailField;
    public final AppCompatTextView instructionText;
    public final AppCompatButton signInButton;
    public final ToolbarWithBackButtonBinding toolbarInclude;
    public final ProgressBar progressBar;
    public AppCompatEditText emailInput;
    public AppCompatTextView emailError;

    protected ForgotPasswordBinding(Object bindingComponent, View root, AppCompatButton backToSignInButton, AppCompatTextView emailErrorText, AppCompatEditText emailField, AppCompatTextView instructionText, AppCompatButton signInButton, ToolbarWithBackButtonBinding toolbarInclude, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.backToSignInButton = backToSignInButton;
        this.emailErrorText = emailErrorText;
        this.emailField = emailField;
        this.instructionText = instructionText;
        this.signInButton = signInButton;
        this.toolbarInclude = toolbarInclude;
        this.progressBar = progressBar;
        this.emailInput = emailField;
        this.emailError = emailErrorText;
    }
}

/*
 * Holds the views of the login layout. Ten views come from the subclass's slot array, one of them
 * the toolbar's own included binding. The constructor then copies the email and password fields
 * and their error texts into alias fields, so both names refer to the same view objects, and it
 * looks up the progress bar by id.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_login. */
public abstract class LoginBinding extends ViewDataBinding {
    public final AppCompatButton createAccountButton;
    public final AppCompatTextView emailErrorText;
    public final AppCompatEditText emailField;
    public final AppCompatButton forgotPasswordButton;
    public final AppCompatTextView passwordErrorText;
    public final AppCompatEditText passwordField;
    public final AppCompatButton signInButton;
    public final ToolbarWithBackButtonBinding toolbarInclude;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView toggleText;
    /**
     * These are aliases only: emailInput and emailEditText hold the same object as emailField, and
     * passwordInput holds passwordField. Text set through one is seen through the others, but
     * reassigning one field does not update the rest.
     */
    public AppCompatEditText emailInput, emailEditText, passwordInput;
    public AppCompatTextView emailError, passwordError;
    public ProgressBar progressBar;
    public View progressLayout, loadingView;

    protected LoginBinding(Object bindingComponent, View root, AppCompatButton createAccountButton, AppCompatTextView emailErrorText, AppCompatEditText emailField, AppCompatButton forgotPasswordButton, AppCompatTextView passwordErrorText, AppCompatEditText passwordField, AppCompatButton signInButton, ToolbarWithBackButtonBinding toolbarInclude, AppCompatTextView descriptionText, AppCompatTextView toggleText) {
        super(bindingComponent, root, 0);
        this.createAccountButton = createAccountButton;
        this.emailErrorText = emailErrorText;
        this.emailField = emailField;
        this.forgotPasswordButton = forgotPasswordButton;
        this.passwordErrorText = passwordErrorText;
        this.passwordField = passwordField;
        this.signInButton = signInButton;
        this.toolbarInclude = toolbarInclude;
        this.descriptionText = descriptionText;
        this.toggleText = toggleText;
        this.emailInput = emailField;
        this.emailEditText = emailField;
        this.passwordInput = passwordField;
        this.emailError = emailErrorText;
        this.passwordError = passwordErrorText;
        // progress_bar is not in the subclass's id map, so it is found here. If the layout has no
        // such id, progressBar, progressLayout and loadingView are all null.
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.progressLayout = this.loadingView = this.progressBar;
    }
}

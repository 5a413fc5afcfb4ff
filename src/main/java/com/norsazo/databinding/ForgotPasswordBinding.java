/*
 * Holds the views of the password-reset screen: an email field with its error text, instructions,
 * two buttons, a progress bar and the binding of an included toolbar. Several of these are also
 * exposed under a second name. The constructor looks up name, password and general error views by
 * id; each stays null when the layout has no view with that id.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_forgot_password. */
public abstract class ForgotPasswordBinding extends ViewDataBinding {
    public final AppCompatButton backToSignInButton;
    public final AppCompatTextView emailErrorText;
    public final AppCompatEditText emailField;
    public final AppCompatTextView instructionText;
    public final AppCompatButton signInButton;
    /**
     * The included toolbar is kept as its own binding object, not as a view, and its views are
     * reached through it.
     */
    public final ToolbarWithBackButtonBinding toolbarInclude;
    public final ProgressBar progressBar;
    /**
     * emailInput and emailError are non-final aliases of emailField and emailErrorText, so
     * reassigning an alias leaves the final field unchanged.
     */
    public AppCompatEditText emailInput;
    public AppCompatTextView emailError;
    public AppCompatTextView errorText;
    // the sign-up step's name and password fields (hidden on the reset screen)
    public AppCompatEditText nameField, nameInput, passwordField, passwordInput;
    public AppCompatTextView nameErrorText, nameError, passwordErrorText, passwordError;
    /**
     * lastField ends up holding the same view as passwordField and passwordInput.
     */
    public AppCompatEditText lastField;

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
        // These lookups run only once, here, so views added later are not picked up.
        this.errorText = root.findViewById(R.id.error_text);
        this.nameField = this.nameInput = root.findViewById(R.id.name_field);
        this.nameErrorText = this.nameError = root.findViewById(R.id.name_error_text);
        // A three-way chained assignment: all three fields hold the view found for password_field,
        // or all three are null.
        this.passwordField = this.passwordInput = this.lastField = root.findViewById(R.id.password_field);
        this.passwordErrorText = this.passwordError = root.findViewById(R.id.password_error_text);
    }
}

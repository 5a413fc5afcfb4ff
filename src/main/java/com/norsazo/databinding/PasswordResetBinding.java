/*
 * Holds the password reset screen's message text and sign-in button, which a subclass constructor
 * passes in once as final fields.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_password_reset. */
public abstract class PasswordResetBinding extends ViewDataBinding {
    public final AppCompatTextView messageText;
    public final AppCompatButton signInButton;

    protected PasswordResetBinding(Object bindingComponent, View root, AppCompatTextView messageText, AppCompatButton signInButton) {
        super(bindingComponent, root, 0);
        this.messageText = messageText;
        this.signInButton = signInButton;
    }
}

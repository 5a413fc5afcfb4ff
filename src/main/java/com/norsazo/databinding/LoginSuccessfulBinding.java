/*
 * Exposes five views of the login-successful layout as final fields: continue button, email text,
 * profile image, success text and upload-photo text. Nothing is looked up by id here, so each
 * field is exactly what the subclass's slot array held.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_login_successful. */
public abstract class LoginSuccessfulBinding extends ViewDataBinding {
    public final AppCompatButton continueButton;
    public final AppCompatTextView emailText;
    public final ImageView profileImage;
    public final AppCompatTextView successText;
    public final AppCompatTextView uploadPhotoText;

    protected LoginSuccessfulBinding(Object bindingComponent, View root, AppCompatButton continueButton, AppCompatTextView emailText, ImageView profileImage, AppCompatTextView successText, AppCompatTextView uploadPhotoText) {
        super(bindingComponent, root, 0);
        this.continueButton = continueButton;
        this.emailText = emailText;
        this.profileImage = profileImage;
        this.successText = successText;
        this.uploadPhotoText = uploadPhotoText;
    }
}

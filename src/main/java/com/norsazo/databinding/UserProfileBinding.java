/*
 * Holds the user profile screen's buttons, images, progress bar and title, plus the nested
 * personal details binding, as final fields. All of them are set once by the implementation's
 * constructor.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_user_profile. */
public abstract class UserProfileBinding extends ViewDataBinding {
    public final AppCompatButton accountOptionsButton;
    public final ImageView addPhotoIcon;
    public final AppCompatButton cancelButton;
    public final ProgressBar loadingView;
    /**
     * A whole binding of its own for the included personal details layout, not a single view. The
     * implementation links it as a child and runs its passes.
     */
    public final PersonalDetailsBinding personalDetails;
    public final ImageView profileImage;
    public final AppCompatButton saveButton;
    public final AppCompatTextView titleView;

    protected UserProfileBinding(Object bindingComponent, View root, AppCompatButton accountOptionsButton, ImageView addPhotoIcon, AppCompatButton cancelButton, ProgressBar loadingView, PersonalDetailsBinding personalDetails, ImageView profileImage, AppCompatButton saveButton, AppCompatTextView titleView) {
        // The 0 means no observed fields.
        super(bindingComponent, root, 0);
        this.accountOptionsButton = accountOptionsButton;
        this.addPhotoIcon = addPhotoIcon;
        this.cancelButton = cancelButton;
        this.loadingView = loadingView;
        this.personalDetails = personalDetails;
        this.profileImage = profileImage;
        this.saveButton = saveButton;
        this.titleView = titleView;
    }
}

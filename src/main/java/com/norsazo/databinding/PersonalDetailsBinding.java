/*
 * Exposes the personal details views and carries one profile object between the screen and its
 * caller. bindProfile stores the profile. getRegistrationData copies the edited name back into it
 * before returning it, so the name is read from the field only at that moment.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.norsazo.model.profile.ProfileRegistrationData;

/** Binding for layout/personal_details_layout. */
public abstract class PersonalDetailsBinding extends ViewDataBinding {
    public final AppCompatTextView editNameIcon;
    public final AppCompatTextView emailLabel;
    public final AppCompatTextView emailText;
    public final AppCompatTextView forgotPasswordText;
    public final AppCompatTextView nameError;
    public final AppCompatEditText nameInput;
    public final AppCompatTextView nameLabel;
    public final AppCompatTextView personalDetailsTitle;
    public final AppCompatTextView errorText;
    /** The profile shown (the layout's variable); the name field writes back into it, as a two-way binding would. */
    protected ProfileRegistrationData mRegistrationData;

    protected PersonalDetailsBinding(Object bindingComponent, View root, AppCompatTextView editNameIcon, AppCompatTextView emailLabel, AppCompatTextView emailText, AppCompatTextView forgotPasswordText, AppCompatTextView nameError, AppCompatEditText nameInput, AppCompatTextView nameLabel, AppCompatTextView personalDetailsTitle, AppCompatTextView errorText) {
        super(bindingComponent, root, 0);
        this.editNameIcon = editNameIcon;
        this.emailLabel = emailLabel;
        this.emailText = emailText;
        this.forgotPasswordText = forgotPasswordText;
        this.nameError = nameError;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.personalDetailsTitle = personalDetailsTitle;
        this.errorText = errorText;
    }

    /**
     * This only stores the reference. No view is updated from the profile, and passing null clears
     * it.
     */
    public void bindProfile(ProfileRegistrationData data) {
        mRegistrationData = data;
    }

    public ProfileRegistrationData getRegistrationData() {
        // The copy runs only when a profile and its details are present; with no profile bound,
        // the method returns null. For example, a name field holding "  Ann " sets firstNames to
        // "Ann". Every call overwrites firstNames on the bound object, not a copy.
        if (mRegistrationData != null && mRegistrationData.details != null) mRegistrationData.details.firstNames = String.valueOf(nameInput.getText()).trim();
        return mRegistrationData;
    }
}

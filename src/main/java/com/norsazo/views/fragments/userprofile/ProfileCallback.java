/*
 * Applies the outcome of a profile save to UserProfileFragment by writing its fields and calling
 * its setters. Both outcomes hide the loading indicator first. An error shows the questionnaire
 * error dialog, whatever the code is. A success takes the first name from the result's details and
 * returns the form to a saved state, with editing and saving turned off.
 */
package com.norsazo.views.fragments.userprofile;

import com.norsazo.model.profile.ProfileRegistrationData;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.viewmodels.ProfileViewModel;

/** Result of saving the profile name: the form leaves edit mode, or the error dialog shows. */
public final class ProfileCallback implements ProfileViewModel.ProfileResultListener {
    public final UserProfileFragment fragment;

    public ProfileCallback(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code) {
        fragment.setLoadingVisible(false);
        NetworkUtils.showErrorDialog(fragment.requireContext(), fragment.questionnaireErrorMsg, true);
    }

    @Override
    public void onSuccess(ProfileRegistrationData profile) {
        fragment.setLoadingVisible(false);
        // The name in the returned profile, not the text still in the field, becomes the
        // fragment's firstName.
        fragment.firstName = profile.details.firstNames;
        fragment.hasUnsavedChanges = false;
        fragment.setEditMode(false);
        fragment.setSaveEnabled(false);
    }
}

/*
 * Shows and edits the signed-in user's profile. It loads the profile through ProfileViewModel when
 * the view is created, fills in the name and email, and manages a profile photo stored on the
 * device under the user id. Back navigation asks for confirmation while hasUnsavedChanges is set.
 * The bindings come from onCreateView, and the view model is created in onViewCreated, whose
 * request subscription onDestroy clears. Save and cancel start disabled, and the loading view
 * stays up until the profile request reports success or error.
 */
package com.norsazo.views.fragments.userprofile;

import app.ui.click.ActionClickDispatcher;
import app.ui.click.ActionClickListener;
import app.ui.click.ActionClickListener2;
import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;
import app.ui.click.ClickDispatcher3;
import app.ui.click.ClickDispatcher4;
import app.ui.click.ClickDispatcher5;
import app.ui.click.ViewClickDispatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.adapters.DismissClickListener;
import com.norsazo.adapters.ItemClickListener2;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.CustomListDialogBinding;
import com.norsazo.databinding.PersonalDetailsBinding;
import com.norsazo.databinding.UserProfileBinding;
import com.norsazo.framework.base.AlertViewDialog;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.model.profile.ProfileRegistrationData;
import com.norsazo.utils.ImageCapture;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.utils.ProfileImageCache;
import com.norsazo.viewmodels.ProfileLoadRequest;
import com.norsazo.viewmodels.ProfileViewModel;
import com.norsazo.views.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class UserProfileFragment extends BaseFragment {
    public static final int NO_VALUE = 0;
    public UserProfileBinding binding;
    public PersonalDetailsBinding detailsBinding;
    /**
     * Set to false on each onViewCreated. While it is true, onBackPressed shows a confirmation
     * dialog instead of leaving.
     */
    public boolean hasUnsavedChanges;
    public ImageCapture imagePicker;
    public BottomSheetDialog photoOptionsSheet;
    /**
     * Localized text for the error dialog shown when the profile load fails.
     */
    public String questionnaireErrorMsg;
    public ProfileViewModel viewModel;
    /**
     * Set when the profile loads successfully, and used as the key for the photo stored on the
     * device.
     */
    public String userId;
    public String firstName;
    /**
     * Localized message in the leave-without-saving dialog.
     */
    public String continueWithoutSaveMsg;

    
    /**
     * Passes the host activity and the key to d_2.s and returns its result; every label on this
     * screen is fetched this way.
     */
    public final String getLocalizedString(String str) {
        return com.google.android.play.core.appupdate.d_2.s(getActivity(), str);
    }

    /**
     * Save and cancel are always switched together. The flag sets their enabled and clickable
     * state, their backgrounds and the cancel button's text color.
     */
    public final void setSaveEnabled(boolean z) {
        TextView textView;
        int i;
        binding.saveButton.setEnabled(z);
        binding.saveButton.setClickable(z);
        binding.cancelButton.setEnabled(z);
        binding.cancelButton.setClickable(z);
        if (z) {
            binding.saveButton.setBackgroundResource(R.drawable.bg_sign_in_enable);
            binding.cancelButton.setBackgroundResource(R.drawable.edit_text_background_enabled);
            textView = binding.cancelButton;
            i = R.color.colorAccent;
        } else {
            binding.saveButton.setBackgroundResource(R.drawable.bg_sign_in_disable);
            binding.cancelButton.setBackgroundResource(R.drawable.edit_text_background);
            textView = binding.cancelButton;
            i = R.color.dark_grey_color;
        }
        textView.setTextColor(ContextCompat.getColor(requireContext(), i));
    }

    public final void setLoadingVisible(boolean z) {
        if (z) {
            binding.loadingView.setVisibility(View.VISIBLE);
        } else {
            binding.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT. In edit mode the name
     * field widens and shows an editable background. Leaving edit mode hides the pencil's opposite
     * state and clears any name error. NameTextWatcher reads the enabled state set here to decide
     * whether errors may show.
     */
    public final void setEditMode(boolean z) {
        ViewGroup.LayoutParams layoutParams = detailsBinding.nameInput.getLayoutParams();
        if (z) {
            layoutParams.width = -1;
            detailsBinding.editNameIcon.setVisibility(View.GONE);
            detailsBinding.nameInput.setBackgroundResource(R.drawable.edit_text_background_enabled);
        } else {
            layoutParams.width = -2;
            detailsBinding.nameInput.setBackgroundResource(0);
            detailsBinding.editNameIcon.setVisibility(View.VISIBLE);
            detailsBinding.nameError.setVisibility(View.GONE);
        }
        detailsBinding.nameInput.setLayoutParams(layoutParams);
        detailsBinding.nameInput.setEnabled(z);
        detailsBinding.nameInput.setClickable(z);
        detailsBinding.nameInput.setFocusable(z);
        detailsBinding.nameInput.setFocusableInTouchMode(z);
    }

    /**
     * Builds a new bottom sheet on each call and replaces photoOptionsSheet; the sheet is not
     * shown here. The view-photo row, icon and divider are made visible only when a bitmap is
     * given, and the view action keeps the bitmap passed at this moment.
     */
    public final void showPhotoOptions(Bitmap bitmap) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(requireContext());
        photoOptionsSheet = sheetDialog;
        CustomListDialogBinding customListDialogBinding = (CustomListDialogBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.custom_list_dialog_layout, null, false);
        sheetDialog.setContentView(customListDialogBinding.getRoot());
        if (bitmap != null) {
            customListDialogBinding.viewPhotoDivider.setVisibility(View.VISIBLE);
            customListDialogBinding.viewPhotoIcon.setVisibility(View.VISIBLE);
            customListDialogBinding.viewPhotoOption.setVisibility(View.VISIBLE);
        }
        customListDialogBinding.takePhotoOption.setText(getLocalizedString("login_take_photo_text"));
        customListDialogBinding.viewPhotoOption.setText(getLocalizedString("login_view_photo_text"));
        customListDialogBinding.chooseExistingOption.setText(getLocalizedString("login_choose_existing_photo"));
        customListDialogBinding.takePhotoOption.setOnClickListener(new ClickDispatcher3(this, 16));
        customListDialogBinding.chooseExistingOption.setOnClickListener(new ActionClickDispatcher(this, 19));
        customListDialogBinding.viewPhotoOption.setOnClickListener(new ItemClickListener2(6, this, bitmap));
    }

    @Override
    public final boolean onBackPressed() {

        // The dialog is kept in the static NetworkUtils.dialog. This returns false at once, and
        // leaving happens only through the confirm button, which calls super.onBackPressed().
        // Cancel just dismisses the dialog.
        if (hasUnsavedChanges) {
            Context requireContext = requireContext();
            String str = continueWithoutSaveMsg;
            NetworkUtils.DialogCallback callback = () -> super.onBackPressed();
            NetworkUtils.dialog = new AlertViewDialog();
            NetworkUtils.dialog.show(requireContext, str);
            NetworkUtils.dialog.cancelButton.setText(com.google.android.play.core.appupdate.d_2.s(requireContext, "web_canceleditcancelbutton"));
            NetworkUtils.dialog.confirmButton.setText(com.google.android.play.core.appupdate.d_2.s(requireContext, "login_save_yes_text"));
            NetworkUtils.dialog.confirmButton.setBackgroundTintList(requireContext.getResources().getColorStateList(R.color.colorAccent, null));
            NetworkUtils.dialog.confirmButton.setTextColor(requireContext.getColor(R.color.colorAccent));
            NetworkUtils.dialog.confirmButton.setOnClickListener(new ClickDispatcher2(callback, 9));
            NetworkUtils.dialog.cancelButton.setOnClickListener(new DismissClickListener(2));
            return false;
        }
        return super.onBackPressed();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // detailsBinding is the included personal-details binding, the same object reached
        // elsewhere as binding.personalDetails.
        UserProfileBinding userProfileBinding = (UserProfileBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_user_profile, viewGroup, false);
        binding = userProfileBinding;
        detailsBinding = userProfileBinding.personalDetails;
        return userProfileBinding.getRoot();
    }

    @Override
    public final void onDestroy() {
        // Disposing the pending profile request stops its callbacks from touching a destroyed
        // fragment. This relies on viewModel having been set in onViewCreated.
        viewModel.disposables.clear();
        super.onDestroy();
    }

    public final boolean isPermissionNeeded(String permission) {
        // checkSelfPermission returns PERMISSION_GRANTED (0) when the permission is held, so any
        // other value means it still has to be requested.
        return ContextCompat.checkSelfPermission(requireContext(), permission) != 0;
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Only request code 101 is handled here; results for any other code are ignored.
        if (i != 101) {
            return;
        }
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") != 0) {
            Context requireContext = requireContext();
            Toast.makeText(requireContext, "Requires Access to Camera", Toast.LENGTH_SHORT).show();
            return;
        }
        // Camera granted: the sheet is rebuilt with no bitmap, so it has no view-photo row, and
        // then shown.
        showPhotoOptions(null);
        photoOptionsSheet.show();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.questionnaireErrorMsg = getLocalizedString("golden_questionnaire_error_msg2");
        this.continueWithoutSaveMsg = getLocalizedString("login_continue_without_save");
        this.binding.saveButton.setText(getLocalizedString("login_save_changes"));
        this.binding.titleView.setText(getLocalizedString("login_my_account_text"));
        TextView textView = this.detailsBinding.nameLabel;
        String localizedString = getLocalizedString("login_name_text");
        // The required-field label is the localized name followed by "  *" in a separate color.
        // Without a context the label is left empty.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (getContext() != null) {
            SpannableString spannableString = new SpannableString(localizedString);
            spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.login_title)), 0, spannableString.length(), 0);
            spannableStringBuilder.append(spannableString);
            SpannableString spannableString2 = new SpannableString("  *");
            spannableString2.setSpan(new ForegroundColorSpan(-65536), 0, spannableString2.length(), 0);
            spannableStringBuilder.append(spannableString2);
        }
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        this.detailsBinding.emailLabel.setText(getLocalizedString("login_email_text"));
        this.binding.cancelButton.setText(getLocalizedString("mediapainter_maskingtape_cancelbutton"));
        this.detailsBinding.personalDetailsTitle.setText(getLocalizedString("login_personal_details_text"));
        this.detailsBinding.forgotPasswordText.setText(getLocalizedString("login_forgotpassword_text"));
        this.binding.addPhotoIcon.setBackgroundResource(R.drawable.ic_plus_circle);
        // The photo and the plus icon share the same action, so tapping either opens the photo
        // flow.
        this.binding.profileImage.setOnClickListener(new ActionClickListener(this, 20));
        this.binding.addPhotoIcon.setOnClickListener(new ActionClickListener(this, 20));
        this.detailsBinding.editNameIcon.setOnClickListener(new ClickDispatcher5(this, 19));
        this.binding.cancelButton.setOnClickListener(new ActionClickListener2(this, 28));
        this.binding.saveButton.setOnClickListener(new ClickDispatcher4(this, 25));
        this.binding.personalDetails.forgotPasswordText.setOnClickListener(new ClickDispatcher(this, 23));
        // The watcher is added before the profile loads, so filling nameInput in onSuccess also
        // runs the name check.
        this.binding.personalDetails.nameInput.addTextChangedListener(new NameTextWatcher(this));
        this.imagePicker = new ImageCapture(requireActivity(), this, new com.adyen.checkout.bacs.h_2(this, 13), new androidx.room.e(3));
        // Scoped to this fragment, so the same ProfileViewModel survives configuration changes
        // while the fragment does.
        this.viewModel = (ProfileViewModel) new ViewModelProvider(this).get(ProfileViewModel.class);
        // Initial state until the load returns: loading shown, save and cancel disabled, no
        // unsaved changes.
        setLoadingVisible(true);
        setSaveEnabled(false);
        this.hasUnsavedChanges = false;
        ProfileViewModel profileViewModel = this.viewModel;
        ProfileViewModel.ProfileResultListener profileListener = new ProfileViewModel.ProfileResultListener() {

            @Override
            public final void onError(int i) {
                setLoadingVisible(false);
                // A 404 means the session is no longer usable, so the stored session is cleared
                // and the toolbar account icon refreshed. The error dialog is shown in every error
                // case.
                if (i == 404) {
                    viewModel.authRepository.clearSession();
                    ((MainActivity) getActivity()).updateAccountIcon();
                }
                NetworkUtils.showErrorDialog(requireContext(), questionnaireErrorMsg, true);
            }

            @Override
            public final void onSuccess(ProfileRegistrationData profileRegistrationData) {

                setLoadingVisible(false);
                // firstName and userId must be set before the stored photo is looked up, because
                // that lookup is keyed by userId.
                firstName = profileRegistrationData.details.firstNames;
                userId = profileRegistrationData.userId;
                UserProfileFragment.this.getClass();
                // The photo kept on the device under the user id shows here, and the photo sheet offers to view it.
                Bitmap storedPhoto = ProfileImageCache.getProfileImage(requireContext(), userId);
                if (storedPhoto != null) {
                    binding.profileImage.setImageBitmap(storedPhoto);
                }
                // The options sheet is built now so that its view-photo row matches whether a
                // stored photo exists.
                showPhotoOptions(storedPhoto);
                binding.personalDetails.bindProfile(profileRegistrationData);
                detailsBinding.nameInput.setText(profileRegistrationData.details.firstNames);
                detailsBinding.emailText.setText(profileRegistrationData.email);
            }
        };
        ProfileViewModel.ProfileObserver profileObserver = new ProfileViewModel.ProfileObserver() {

        };
        // Loads the profile with the stored refresh token. ProfileLoadRequest routes the result to
        // the listeners above, and the subscription goes into disposables so onDestroy can dispose
        // of it.
        profileViewModel.disposables.add(profileViewModel.authRepository.fetchUserProfile(profileViewModel.authRepository.getRefreshToken(), new ProfileLoadRequest(profileViewModel, profileListener, profileObserver)));
        this.binding.accountOptionsButton.setOnClickListener(new ViewClickDispatcher(this, 22));
        // The toolbar's back arrow goes through the activity's back handling, so the
        // unsaved-changes check in onBackPressed still applies. Its logout button calls logOut.
        showToolbarWithLogoutButton(view, getLocalizedString("login_my_account_text"), v -> requireActivity().onBackPressed(), this::logOut);
    }

    /** A taken or picked photo: kept on the device under the user id, shown here and on the toolbar's account icon; the options now offer to view it. */
    public final void showNewPhoto(Bitmap bitmap) {
        // Saved under userId before it is displayed, so this needs a profile that has already
        // loaded.
        ProfileImageCache.saveProfileImage(requireContext(), userId, bitmap);
        binding.profileImage.setImageBitmap(bitmap);
        showPhotoOptions(bitmap);
        ((MainActivity) requireActivity()).updateAccountIcon();
    }

    /** Signs out on this device: the stored session goes, the account icon returns to the default and the screen closes. */
    public final void logOut(View view) {
        // The session is cleared before updateAccountIcon runs, and the screen is then closed
        // through the activity's back handling.
        viewModel.authRepository.clearSession();
        MainActivity activity = (MainActivity) requireActivity();
        activity.updateAccountIcon();
        activity.onBackPressed();
    }
}

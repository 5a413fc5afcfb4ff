/*
 * Shows a bottom sheet after a successful sign-in, with the user's email, a success line and a
 * prompt to add a profile photo. onCreateView fills the texts and wires the buttons. onViewCreated
 * makes the sheet's container transparent so only the layout's own background shows.
 */
package com.norsazo.views.fragments.login;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.LoginSuccessfulBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class LoginSuccessfulBottomSheet extends BottomSheetDialogFragment {

    /**
     * Used as the color 0, which in ARGB is fully transparent.
     */
    public static final int DEFAULT_FLAG = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LoginSuccessfulBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_successful, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, the email text keeps its layout value; a missing email_id sets
            // null, which shows no text.
            binding.emailText.setText(bundle.getString("email_id"));
        }

        binding.successText.setText(com.google.android.play.core.appupdate.d_2.s(getActivity(), "login_register_siginin_success"));
        binding.uploadPhotoText.setText(com.google.android.play.core.appupdate.d_2.s(getActivity(), "login_upload_profile_pic"));
        binding.profileImage.setImageResource(R.drawable.ic_new_add_profile_pic);

        binding.continueButton.setOnClickListener(view -> dismiss());
        // The photo and its line open the profile, where the photo is set (ClickDispatcher5 kind 10).
        binding.profileImage.setOnClickListener(new app.ui.click.ClickDispatcher5(this, 10));
        binding.uploadPhotoText.setOnClickListener(new app.ui.click.ClickDispatcher5(this, 10));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent is the container that the sheet puts this view into. Its background is
        // cleared with a CLEAR tint mode, a transparent tint and a transparent color.
        View parent = (View) view.getParent();

        parent.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
        parent.setBackgroundTintList(ColorStateList.valueOf(DEFAULT_FLAG));
        parent.setBackgroundColor(DEFAULT_FLAG);
    }

}

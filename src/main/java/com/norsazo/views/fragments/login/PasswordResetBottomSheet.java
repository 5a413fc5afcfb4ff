/*
 * Shows a bottom sheet confirming that a password reset email was sent, with the address in bold
 * and a sign-in button. onCreateDialog removes the title and attaches BottomSheetShowListener for
 * the rounded background. onCreateView reads email_id from the arguments, and onViewCreated sizes
 * the dialog and builds the message.
 */
package com.norsazo.views.fragments.login;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.PasswordResetBinding;
import com.norsazo.utils.DeviceUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PasswordResetBottomSheet extends BottomSheetDialogFragment {
    public String email;
    public static final int DEFAULT_FLAG = 0;
    public PasswordResetBinding binding;

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Color 0 is fully transparent, so the window draws no background of its own behind the
        // rounded sheet.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(DEFAULT_FLAG));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before content is added, which holds here because onCreateDialog
        // runs before the view is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnShowListener(new BottomSheetShowListener());
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_password_reset, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.email = bundle.getString("email_id");
        }
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DeviceUtils.adjustDialog(getContext(), getDialog());
        // The message is the reset-request text, a space, the email, an exclamation mark, then the
        // info text. email must be non-null for the bold span below.
        final String emailSentMessage = com.google.android.play.core.appupdate.d_2.s(getActivity(), "login_reset_request") + " " + email + "!" + com.google.android.play.core.appupdate.d_2.s(getActivity(), "login_reset_password_info");
        StyleSpan bss = new StyleSpan(Typeface.BOLD);
        SpannableString spannableString1 = new SpannableString(emailSentMessage);
        spannableString1.setSpan(bss, emailSentMessage.indexOf(email), emailSentMessage.indexOf(email) + email.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.messageText.setText(spannableString1);
        binding.signInButton.setText(com.google.android.play.core.appupdate.d_2.s(getActivity(), "account_signinbutton"));
        binding.signInButton.setOnClickListener(new app.ui.click.ActionClickListener2(this, 19));
    }
}

/*
 * Shows a non-cancellable bottom sheet with a title, a description and three buttons; every click
 * dismisses it first. Allow and reject save the matching consent through the OneTrust SDK, then
 * run PreferenceCenterFragment.consentSaved, which records the choice and continues the activity's
 * start-up. The third button opens the preference centre instead.
 */
package com.norsazo.views.fragments.onetrust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norsazo.views.activities.MainActivity;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

/** The app's consent banner: allow all, reject all, or open the preference centre. */
public class OneTrustBannerFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private Button allowButton, rejectButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps do not close the sheet, so it only leaves through a button.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(requireContext());
        title.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "functional_cookies_Title"));
        TextView text = new TextView(requireContext());
        text.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "functional_cookies_Description"));
        allowButton = button(root, "Allow all");
        rejectButton = button(root, "Reject all");
        // Title and text are inserted at the top after the two buttons were appended, giving the
        // order title, text, Allow all, Reject all, then the settings button.
        root.addView(title, 0);
        root.addView(text, 1);
        button(root, com.google.android.play.core.appupdate.d_2.s(requireContext(), "mainmenu_CookiesSettings"));
        return root;
    }

    private Button button(LinearLayout root, String label) {
        Button b = new Button(requireContext());
        b.setText(label);
        b.setOnClickListener(this);
        root.addView(b);
        return b;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = (MainActivity) requireActivity();
        dismiss();
        // The settings button has no field, so any click that is neither allow nor reject opens
        // the preference centre.
        if (view == allowButton || view == rejectButton) {
            // The label passed to saveConsent tells the SDK which banner button was used.
            new OTPublishersHeadlessSDK(activity).saveConsent(view == allowButton ? "Banner - Allow All" : "Banner - Reject All");
            PreferenceCenterFragment.consentSaved(activity);
        } else {
            activity.showPreferenceCenter();
        }
    }
}

/*
 * Builds a bottom sheet with one switch per consent group from the OneTrust SDK's preference
 * centre data. Each switch shows the locally stored consent and writes changes straight back to
 * the SDK. Groups marked always active show their switch but cannot be changed. Only the confirm
 * button saves the consent, dismisses the sheet and runs consentSaved, which the banner fragment
 * also calls after its own choices.
 */
package com.norsazo.views.fragments.onetrust;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.views.activities.MainActivity;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.click.DialogShowListener;

/** The app's preference centre: one switch per OneTrust category (C0001 always on), saved on confirm. */
public class PreferenceCenterFragment extends BottomSheetDialogFragment {
    public BottomSheetDialog bottomSheetDialog;
    public FrameLayout bottomSheetFrame;
    public BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    public OTPublishersHeadlessSDK sdk;

    /** A consent choice is on file: records it and lets the start-up continue. */
    static void consentSaved(MainActivity activity) {
        // The flag is written before runPostConsentSetup, so the stored choice is already on file
        // when the setup runs.
        new SharedPreferenceManager(activity, "norsazo_preferences", Context.MODE_PRIVATE).setBoolean("onetrust_consent", true);
        activity.runPostConsentSetup();
        activity.updatePreferencesButton();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The listener is attached before the dialog is shown, so it fires on the first show.
        dialog.setOnShowListener(new DialogShowListener(this, 0));
        return dialog;
    }

    public void configureDialog(BottomSheetDialog dialog) {
        // With collapsing skipped, dragging the sheet down hides it instead of stopping at a peek
        // height.
        dialog.getBehavior().setSkipCollapsed(true);
    }

    public int sheetSize() {
        // Full screen height in pixels.
        return getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sdk = new OTPublishersHeadlessSDK(requireContext());
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(requireContext());
        title.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "mainmenu_CookiesSettings"));
        root.addView(title);
        JSONArray groups = sdk.getPreferenceCenterData().optJSONArray("Groups");
        // A missing Groups array yields no switches, leaving only the title and the confirm
        // button.
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            String id = group.optString("CustomGroupId");
            SwitchCompat toggle = new SwitchCompat(requireContext());
            toggle.setText(group.optString("GroupName"));
            // Only the value 1 counts as consented; any other value starts the switch off.
            toggle.setChecked(sdk.getPurposeConsentLocal(id) == 1);
            // Compared to the exact lower-case text "always active"; any other status leaves the
            // switch usable.
            toggle.setEnabled(!"always active".equals(group.optString("Status")));
            // Each change goes to the SDK at once; saveConsent is called only from the confirm
            // button.
            toggle.setOnCheckedChangeListener((CompoundButton b, boolean on) -> sdk.updatePurposeConsent(id, on));
            root.addView(toggle);
        }
        Button confirm = new Button(requireContext());
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            // Consent is saved before the sheet closes and before the start-up continues.
            sdk.saveConsent("Preference Center - Confirm");
            dismiss();
            consentSaved((MainActivity) requireActivity());
        });
        root.addView(confirm);
        return root;
    }
}

/*
 * Builds and shows a message dialog from layout_custom_alert_dialog and keeps its views in public
 * fields, so callers can set labels and listeners once it is on screen. Every show path ends in
 * showDialog, which creates a new Dialog each time. setMessage reuses the current dialog only
 * while it is showing.
 */
package com.norsazo.framework.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.utils.DeviceUtils;

/**
 * A message dialog with a positive and a negative button; callers set the buttons' labels and
 * listeners after showing it. The close icon dismisses it.
 */
public class AlertViewDialog {
    public Dialog dialog;
    public TextView messageText;
    public TextView positiveButton;
    public TextView negativeButton;
    public TextView okButton;
    public TextView confirmButton;
    public TextView primaryButton;
    public TextView cancelButton;
    public TextView secondaryButton;

    public void show(Context context, String message) {
        showDialog(context, false, message);
    }

    /** With singleButton only the positive button is shown. */
    public void showDialog(Context context, boolean singleButton, String message) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps do not close it; only the close icon, a
        // caller's listener or dismiss does.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_custom_alert_dialog);
        messageText = dialog.findViewById(R.id.txt_dia);
        // Several field names alias the same two buttons, so setting a listener through okButton
        // and then through confirmButton replaces the first one.
        positiveButton = okButton = confirmButton = primaryButton = dialog.findViewById(R.id.btn_yes);
        negativeButton = cancelButton = secondaryButton = dialog.findViewById(R.id.btn_no);
        messageText.setText(message);
        negativeButton.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        dialog.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        DeviceUtils.adjustDialog(context, dialog);
        dialog.show();
    }

    public void showAlert(Context context, boolean singleButton, String message) {
        showDialog(context, singleButton, message);
    }

    public void setMessage(Context context, String message) {
        // If the dialog is showing, only its text changes. Otherwise a new two-button dialog is
        // built, so a closed single-button dialog comes back with both buttons.
        if (dialog != null && dialog.isShowing()) messageText.setText(message);
        else show(context, message);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void onBackPressed() {
        dismiss();
    }
}

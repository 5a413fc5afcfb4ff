/*
 * Builds a one-button dialog from the shared custom alert layout, joining title and description
 * into the message text and hiding the second button.
 */
package com.norsazo.framework.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.utils.DeviceUtils;

/** Tells that a feature needs cookies; the settings link leads to the consent settings. */
public class CookieDialog {
    public Dialog dialog;
    public TextView settingsLink;
    public View closeButton;

    public void show(Context context, String title, String description) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_custom_alert_dialog);
        ((TextView) dialog.findViewById(R.id.txt_dia)).setText(title + "\n\n" + description);
        // The layout's yes button serves as the settings link. No listener is set here, so the
        // caller must attach one, as it must for closeButton.
        settingsLink = dialog.findViewById(R.id.btn_yes);
        dialog.findViewById(R.id.btn_no).setVisibility(View.GONE);
        closeButton = dialog.findViewById(R.id.close);
        DeviceUtils.adjustDialog(context, dialog);
        dialog.show();
    }

    public void close() {
        if (dialog != null) dialog.dismiss();
    }
}

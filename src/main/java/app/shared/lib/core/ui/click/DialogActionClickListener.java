/*
 * A dialog button listener. For kind 4 it casts target to ColourScannerPlusFragment2 and dialog to
 * AlertViewDialog. Other kinds do nothing on click.
 */
package app.shared.lib.core.ui.click;

import android.view.View;

import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment2;
import com.norsazo.framework.base.AlertViewDialog;

/** A dialog button's click; kind picks the screen's action. */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object dialog;

    public DialogActionClickListener(int kind, Object target, Object dialog) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (kind == 4) {
            // Camera denied: OK closes the dialog and asks for the permission again.
            ColourScannerPlusFragment2 fragment = (ColourScannerPlusFragment2) target;
            ((AlertViewDialog) dialog).dismiss();
            // 200 is the request code that the fragment's permission result callback receives with
            // the user's answer, so that callback must match on 200.
            fragment.requestPermissions(fragment.cameraPermissions, 200);
        }
    }
}

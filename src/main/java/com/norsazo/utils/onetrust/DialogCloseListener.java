/*
 * Click handler that closes the dialog given at construction, whichever view it is set on.
 */
package com.norsazo.utils.onetrust;

import android.app.Dialog;
import android.view.View;

/** Close or confirm button of a plain notice dialog: dismisses it. */
public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

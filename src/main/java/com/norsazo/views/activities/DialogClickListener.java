/*
 * Calls close on the cookie dialog it was built with, for every click and whichever view was
 * tapped.
 */
package com.norsazo.views.activities;

import android.view.View;

import com.norsazo.framework.base.CookieDialog;

/** Close button of the cookie dialog. */
public final class DialogClickListener implements View.OnClickListener {
    public final CookieDialog dialog;

    public DialogClickListener(CookieDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.close();
    }
}

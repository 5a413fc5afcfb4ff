/*
 * Handles a click by dismissing the shared NetworkUtils error dialog and, when built with
 * finishOnClose, also finishing the screen if the given context is an Activity.
 */
package com.norsazo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** Closes the network error dialog, and the screen too when asked. */
public final class ErrorDialogClickListener implements View.OnClickListener {
    private final Context context;
    private final boolean finishOnClose;

    public ErrorDialogClickListener(Context context, boolean finishOnClose) {
        this.context = context;
        this.finishOnClose = finishOnClose;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.errorDialog != null) NetworkUtils.errorDialog.dismiss();
        // With a non-Activity context, such as the application context, the click only dismisses
        // the dialog.
        if (finishOnClose && context instanceof Activity) ((Activity) context).finish();
    }
}

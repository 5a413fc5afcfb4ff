/*
 * Dialog confirm handler that sends the activity a back press only when the flag given at
 * construction is true; with false, confirming does nothing.
 */
package com.norsazo.utils;

import android.app.Activity;

public final class BackPressCallback implements NetworkUtils.DialogListener {
    public final boolean backEnabled;
    public final Activity activity;

    public BackPressCallback(Activity activity2, boolean z) {
        this.backEnabled = z;
        this.activity = activity2;
    }

    @Override // com.norsazo.utils.NetworkUtils.DialogListener
    public final void onConfirm() {
        if (this.backEnabled) {
            this.activity.onBackPressed();
        }
    }
}

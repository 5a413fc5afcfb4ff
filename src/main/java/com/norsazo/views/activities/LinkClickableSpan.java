/*
 * On any click it closes the cookie dialog and then asks the activity to show the preference
 * centre, in that order.
 */
package com.norsazo.views.activities;

import android.view.View;

import com.norsazo.framework.base.CookieDialog;

/** "Cookie settings" link of the cookie dialog: closes it and opens the preference centre. */
public final class LinkClickableSpan implements View.OnClickListener {
    public final MainActivity activity;
    public final CookieDialog dialog;

    public LinkClickableSpan(MainActivity activity, CookieDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.close();
        activity.showPreferenceCenter();
    }
}

/*
 * Handles two kinds of click, chosen by actionType. A value of 0 opens the feedback flow. Any
 * other value closes the drawer and opens the phone dialer with the brand number from the
 * norsazo_configurations preferences.
 */
package com.norsazo.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.norsazo.framework.base.CookieDialog;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.onetrust.OneTrustConsent;

public final class HelpClickListener implements View.OnClickListener {
    public final int actionType;
    public final MainActivity activity;

    public HelpClickListener(final MainActivity activity, final int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (actionType) {
            case 0:
                // Nothing happens for action 0 unless feedback is enabled in the consent helper.
                if (activity.consentHelper.isFeedbackEnabled()) {
                    // With consent for the C0003 category the feedback forms load; without it a
                    // cookie dialog is shown instead.
                    if (OneTrustConsent.hasConsent(activity, "C0003")) {
                        if (activity.consentHelper.isEnabled()) {
                            activity.binding.oneTrustButton.setEnabled(false);
                            activity.lorroviaUtils.loadFeedbackForms("Home");
                        }
                    } else {
                        final CookieDialog cookieDialog = new CookieDialog();
                        cookieDialog.show(activity,
                                com.google.android.play.core.appupdate.d_2.s(activity, "functional_cookies_Title"),
                                com.google.android.play.core.appupdate.d_2.s(activity, "functional_cookies_Description"));
                        // The settings label is wrapped in u tags so Html.fromHtml renders it
                        // underlined.
                        cookieDialog.settingsLink.setText(Html.fromHtml(new StringBuilder()
                                .append("<u>")
                                .append(com.google.android.play.core.appupdate.d_2.s(activity, "mainmenu_CookiesSettings"))
                                .append("</u>")
                                .toString()));
                        // Both the settings link and the close button get their listeners only
                        // after show has been called on the same dialog instance.
                        cookieDialog.settingsLink.setOnClickListener(new LinkClickableSpan(activity, cookieDialog, 1));

                        cookieDialog.closeButton.setOnClickListener(new DialogClickListener(cookieDialog, 1));
                    }
                }
                break;
            default:
                if (activity.binding.drawerLayout.isDrawerOpen(android.view.Gravity.START))
                    activity.binding.drawerLayout.closeDrawers();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                final Intent intent = new Intent("android.intent.action.DIAL");
                // Example: a stored brandPhone of 5550100 gives tel:5550100; if getString returns
                // null, StringBuilder appends the text null.
                intent.setData(Uri.parse(new StringBuilder()
                        .append("tel:")
                        .append(new SharedPreferenceManager(activity.getApplicationContext(), "norsazo_configurations", 0).getString("brandPhone", null))
                        .toString()));
                activity.startActivity(intent);
                break;
        }
    }
}

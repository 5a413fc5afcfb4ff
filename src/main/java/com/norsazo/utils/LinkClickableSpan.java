package com.norsazo.utils;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Clickable span that opens its link, adding a scheme when missing.
 */
public final class LinkClickableSpan extends ClickableSpan {
    public final String link;
    public final Activity activity;

    public LinkClickableSpan(FragmentActivity activity, String link) {
        this.link = link;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String str = this.link;
        if (!str.startsWith("http://") && !str.startsWith("https://")) {
            str = "https://" + str;
        }
        AppUtils.openUrl(this.activity, str);
    }
}

/*
 * Runs as a Callable, so the caller can start the OneTrust SDK on a worker thread, and also serves
 * as the SDK's start callback. call passes the device language and then asks whether a banner is
 * still due: no banner means a choice is already on file. That answer is both saved under
 * onetrust_consent and returned. onSuccess sets onetrustSDKInitialized, and onFailure changes
 * nothing.
 */
package com.norsazo.views.activities;

import android.content.Context;

import com.norsazo.persistance.SharedPreferenceManager;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Starts the OneTrust SDK off the main thread (its first success marks it initialized for the banner, the drawer's
 * cookie settings and feedback) and records whether a consent choice is on file, for the offline checks.
 */
public final class OneTrustSetupTask implements Callable<Boolean>, OTCallback {
    public final MainActivity activity;

    public OneTrustSetupTask(MainActivity activity) {
        this.activity = activity;
    }

    private SharedPreferenceManager preferences() {
        // Every call builds a new manager on the same private preferences file, so no instance is
        // kept between writes.
        return new SharedPreferenceManager(activity, "norsazo_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public Boolean call() {
        // the market's OneTrust domain id is in no file of the tree: the app's id stands for it
        activity.getOneTrustSDK().startSDK("cdn.cookielaw.org", activity.getPackageName(), Locale.getDefault().getLanguage(), this);
        // The flag is read right after startSDK is called, so it reflects the data the SDK holds
        // at that point. true means no banner is due.
        boolean consent = !activity.getOneTrustSDK().shouldShowBanner();
        preferences().setBoolean("onetrust_consent", consent);
        return consent;
    }

    @Override
    public void onSuccess(OTResponse response) {
        preferences().setBoolean("onetrustSDKInitialized", true);
    }

    @Override
    public void onFailure(OTResponse response) {
        // offline the data of an earlier start stays in use (the offline checks read onetrust_consent)
    }
}

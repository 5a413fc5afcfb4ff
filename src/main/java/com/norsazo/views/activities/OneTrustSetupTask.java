package com.norsazo.views.activities;

import android.content.Context;

import com.norsazo.persistance.SharedPreferenceManager;

import java.util.concurrent.Callable;

/** Records off the main thread whether a OneTrust consent choice is on file, for the offline checks. */
public final class OneTrustSetupTask implements Callable<Boolean> {
    public final MainActivity activity;

    public OneTrustSetupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call() {
        boolean consent = !activity.getOneTrustSDK().shouldShowBanner();
        new SharedPreferenceManager(activity, "norsazo_preferences", Context.MODE_PRIVATE).setBoolean("onetrust_consent", consent);
        return consent;
    }
}

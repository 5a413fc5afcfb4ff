package com.norsazo.utils.onetrust;

import android.content.Context;

import com.norsazo.persistance.SharedPreferenceManager;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

/** The app's consent checks over OneTrust: a choice on file, and consent per category (e.g. C0003 functional). */
public final class OneTrustConsent {
    private OneTrustConsent() {
    }

    public static boolean hasConsent(Context context) {
        return new SharedPreferenceManager(context, "norsazo_preferences", Context.MODE_PRIVATE).getBoolean("onetrust_consent", false);
    }

    public static boolean hasConsent(Context context, String groupId) {
        return new OTPublishersHeadlessSDK(context).getConsentStatusForGroupId(groupId) == 1;
    }
}

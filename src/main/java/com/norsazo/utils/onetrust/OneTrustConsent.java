/*
 * Reads consent from a OneTrust headless SDK object and counts only a group status of exactly 1 as
 * consent; any other status means no consent.
 */
package com.norsazo.utils.onetrust;

import android.content.Context;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

/** The user's cookie consent, per OneTrust category (C0003 functional, C0004 targeting). */
public final class OneTrustConsent {
    private OneTrustConsent() {
    }

    public static boolean hasConsent(Context context, String category) {
        // A new SDK object is built on every call.
        return new OTPublishersHeadlessSDK(context).getConsentStatusForGroupId(category) == 1;
    }

    /** Consent to targeting cookies, which sharing, push and marketing events need. */
    public static boolean hasConsent(Context context) {
        return hasConsent(context, "C0004");
    }
}

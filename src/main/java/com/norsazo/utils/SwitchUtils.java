/*
 * Reads the market configuration from the private preferences file "norsazo_configurations" and
 * turns it into feature switches, two strings and a connection check. Every switch goes through
 * on(), so a key that was never stored reads as off. The campaign switch is the only one that
 * depends on another switch, and isConnected only tests that an account id string is present.
 */
package com.norsazo.utils;

import android.content.Context;

import com.norsazo.persistance.SharedPreferenceManager;

/** Feature switches and links of the market configuration ("norsazo_configurations"). */
public final class SwitchUtils {
    public final SharedPreferenceManager preferences;

    public SwitchUtils(Context context) {
        preferences = new SharedPreferenceManager(context, "norsazo_configurations", Context.MODE_PRIVATE);
    }

    /**
     * Missing keys default to false, so with no stored configuration every feature is off.
     */
    private boolean on(String key) {
        return preferences.getBoolean(key, false);
    }

    /** Feedback forms and campaigns. */
    public boolean isEnabled() {
        return on("lorroviaEnabled");
    }

    /** The purchase event tracker (same switch as isEnabled). */
    public boolean isAvailable() {
        return isEnabled();
    }

    /** The market has a CRM (Marketo) account to update leads in. */
    public boolean isConnected() {
        // Only presence counts: an empty stored string still makes this true.
        return preferences.getString("marketoMunchkinAccountId", null) != null;
    }

    public boolean isCampaignEnabled() {
        // Both keys must be true. For example, lorroviaCampaignEnabled true with lorroviaEnabled
        // false gives false, and the second key is then not read at all.
        return isEnabled() && on("lorroviaCampaignEnabled");
    }

    public boolean isFeedbackEnabled() {
        return on("feedbackEnabled");
    }

    public boolean isSurveyEnabled() {
        return on("surveyEnabled");
    }

    public boolean isCookieSettingsEnabled() {
        return on("cookieSettingsEnabled");
    }

    public boolean isOneTrustEnabled() {
        return on("oneTrustEnabled");
    }

    public boolean isNewsletterEnabled() {
        return on("newsletterEnabled");
    }

    public boolean isVideoGuideEnabled() {
        return on("videoSectionEnabled");
    }

    public boolean isHowToVideoEnabled() {
        return on("howToVideoEnabled");
    }

    public boolean isPushNotificationEnabled() {
        return on("pushNotificationEnabled");
    }

    public boolean isMessageEnabled() {
        return on("inAppMessagingEnabled");
    }

    public boolean isWallTypeEnabled() {
        return on("wallTypeEnabled");
    }

    public boolean isDeeplinkEnabled() {
        return on("deepLinkEnabled");
    }

    public boolean isNewVisualizerEnabled() {
        return on("newVisualizerEnabled");
    }

    public String getPrivacyPolicyUrl() {
        return preferences.getString("privacyPolicyURL", null);
    }

    public String getSupportEmail() {
        return preferences.getString("supportEmail", null);
    }
}

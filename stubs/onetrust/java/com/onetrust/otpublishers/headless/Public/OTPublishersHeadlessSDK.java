// Stand-in for the OneTrust headless SDK (not served by Maven Central): keeps consent per category
// locally; banner and preference centre are the app's own fragments. No server is reached.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class OTPublishersHeadlessSDK {
    /** Categories offered: id and name; C0001 (strictly necessary) is always on. */
    static final String[][] GROUPS = {{"C0001", "Strictly Necessary Cookies"}, {"C0002", "Performance Cookies"},
            {"C0003", "Functional Cookies"}, {"C0004", "Targeting Cookies"}};
    private static final Map<String, Integer> pending = new HashMap<>(), pendingLi = new HashMap<>();
    private final SharedPreferences prefs;

    public OTPublishersHeadlessSDK(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ot_stand_in_consent", Context.MODE_PRIVATE);
    }

    /** Loads the (local) consent configuration; answers on the main thread. */
    public void startSDK(String domainUrl, String domainId, String languageCode, OTCallback callback) {
        boolean ok = domainId != null && !domainId.isEmpty();
        if (ok) prefs.edit().putString("domainId", domainId).putString("language", languageCode).apply();
        OTResponse response = new OTResponse("OneTrust", ok ? 200 : 400, ok ? "Data downloaded" : "Invalid domain id", null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (ok) callback.onSuccess(response); else callback.onFailure(response);
        });
    }

    private boolean isSDKStarted() {
        return prefs.contains("domainId");
    }

    /** True once started while no consent has been saved yet. */
    public boolean shouldShowBanner() {
        return isSDKStarted() && !prefs.getBoolean("saved", false);
    }

    /** 1 given, 0 refused, -1 unknown category or not started. */
    public int getConsentStatusForGroupId(String groupId) {
        if (!isSDKStarted() || indexOf(groupId) < 0) return -1;
        return "C0001".equals(groupId) ? 1 : prefs.getInt("c_" + groupId, 0);
    }

    /** The value shown in the preference centre: the pending choice, else the saved one. */
    public int getPurposeConsentLocal(String groupId) {
        Integer v = pending.get(groupId);
        return v != null ? v : getConsentStatusForGroupId(groupId);
    }

    public int getPurposeLegitInterestLocal(String groupId) {
        Integer v = pendingLi.get(groupId);
        return v != null ? v : indexOf(groupId) < 0 ? -1 : prefs.getInt("li_" + groupId, 0);
    }

    public void updatePurposeConsent(String groupId, boolean given) {
        if (indexOf(groupId) >= 0) pending.put(groupId, given ? 1 : 0);
    }

    public void updatePurposeLegitInterest(String groupId, boolean given) {
        if (indexOf(groupId) >= 0) pendingLi.put(groupId, given ? 1 : 0);
    }

    public void resetUpdatedConsent() {
        pending.clear();
        pendingLi.clear();
    }

    /** Saves the interaction: "... Allow All", "... Reject All", or else the pending choices. */
    public void saveConsent(String interactionType) {
        String type = interactionType == null ? "" : interactionType;
        SharedPreferences.Editor editor = prefs.edit();
        for (String[] group : GROUPS) {
            String id = group[0];
            Integer value = type.endsWith("Allow All") ? Integer.valueOf(1) : type.endsWith("Reject All") ? Integer.valueOf(0) : pending.get(id);
            if (value != null) editor.putInt("c_" + id, value);
            Integer li = pendingLi.get(id);
            if (li != null) editor.putInt("li_" + id, li);
        }
        editor.putBoolean("saved", true).putString("lastInteraction", type).apply();
        resetUpdatedConsent();
    }

    /** Categories for the app's preference centre: {"Groups":[{"CustomGroupId","GroupName","Status"}]}. */
    public JSONObject getPreferenceCenterData() {
        JSONArray groups = new JSONArray();
        try {
            for (String[] group : GROUPS)
                groups.put(new JSONObject().put("CustomGroupId", group[0]).put("GroupName", group[1])
                        .put("Status", "C0001".equals(group[0]) ? "always active" : "inactive"));
            return new JSONObject().put("Groups", groups);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static int indexOf(String groupId) {
        for (int i = 0; i < GROUPS.length; i++) if (GROUPS[i][0].equals(groupId)) return i;
        return -1;
    }
}

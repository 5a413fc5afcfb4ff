// Stand-in for the Lorrovia feedback SDK (not served by Maven Central): local passive feedback
// forms shown as a fragment, answers kept on the device; no campaign server is reached.
package com.lorrovia.sdk.ubform;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorrovia.sdk.ubform.sdk.form.FeedbackFormFragment;
import com.lorrovia.sdk.ubform.sdk.form.FormClient;
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Lorrovia {
    public static final Lorrovia INSTANCE = new Lorrovia();
    private final MutableLiveData<ClosingFormData> closingData = new MutableLiveData<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> preloaded = new HashSet<>();
    private final Map<String, Object> customVariables = new HashMap<>();
    private SharedPreferences prefs;
    private String appId;
    private FeedbackFormFragment shown;

    private Lorrovia() {}

    public void initialize(Context context, String appId, LorroviaReadyCallback callback) {
        prefs = context.getApplicationContext().getSharedPreferences("lorrovia_stand_in", Context.MODE_PRIVATE);
        this.appId = appId;
        if (callback != null) main.post(callback::onLorroviaInitialized);
    }

    public boolean isInitialized() {
        return prefs != null && appId != null && !appId.isEmpty();
    }

    /** Posts when a form closes, sent or cancelled. */
    public LiveData<ClosingFormData> getClosingData() {
        return closingData;
    }

    public void preloadFeedbackForms(List<String> formIds) {
        preloaded.addAll(formIds);
    }

    public void setCustomVariables(Map<String, ?> variables) {
        customVariables.clear();
        customVariables.putAll(variables);
    }

    /** Builds the form; fails when not initialized or the id is empty. */
    public void loadFeedbackForm(String formId, Bitmap screenshot, LorroviaTheme theme, LorroviaFormCallback callback) {
        boolean ok = isInitialized() && formId != null && !formId.isEmpty();
        main.post(() -> {
            if (!ok) callback.formLoadFail();
            else callback.formLoadSuccess(new FormClient(FeedbackFormFragment.newInstance(formId, theme)));
        });
    }

    /** Campaign trigger: counted on the device (campaign forms come from the server). */
    public void sendEvent(Context context, String event) {
        if (isInitialized()) prefs.edit().putInt("event_" + event, prefs.getInt("event_" + event, 0) + 1).apply();
    }

    /** Closes the form on screen, if any, as cancelled. */
    public boolean dismiss(Context context) {
        FeedbackFormFragment form = shown;
        if (form == null) return false;
        form.close(false);
        return true;
    }

    public void onFormShown(FeedbackFormFragment form) {
        shown = form;
    }

    /** Called by the form when it closes: keeps a sent answer and posts the closing data. */
    public void onFormClosed(FeedbackFormFragment form, String formId, boolean sent, int rating, String comment) {
        if (shown == form) shown = null;
        if (sent && prefs != null) {
            JSONObject answer = new JSONObject(customVariables);
            try {
                answer.put("formId", formId).put("rating", rating).put("comment", comment).put("time", System.currentTimeMillis());
            } catch (org.json.JSONException ignored) {}
            int n = prefs.getInt("answers", 0);
            prefs.edit().putString("answer_" + n, answer.toString()).putInt("answers", n + 1).apply();
        }
        closingData.setValue(new ClosingFormData(ClosingFormData.FormType.PASSIVE_FEEDBACK, formId, sent));
    }
}

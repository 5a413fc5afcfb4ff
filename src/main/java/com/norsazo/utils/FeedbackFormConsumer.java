/*
 * Receives a list of feedback entries and loads the passive form of the first entry whose screen
 * name matches the given one, ignoring case. The form uses the given theme, with lorroviaUtils as
 * the listener. A null or empty list, or no match, does nothing.
 */
package com.norsazo.utils;

import io.reactivex.functions.Consumer;

import com.norsazo.entity.feedback.Feedback;
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme;

import java.util.List;

public final class FeedbackFormConsumer implements Consumer {
    public final LorroviaUtils lorroviaUtils;
    public final String screenName;
    public final LorroviaTheme theme;

    public FeedbackFormConsumer(LorroviaUtils lorroviaUtils, String screenName, LorroviaTheme theme) {
        this.lorroviaUtils = lorroviaUtils;
        this.screenName = screenName;
        this.theme = theme;
    }

    @Override
    public final void accept(Object obj) {
        LorroviaUtils lorroviaUtils = this.lorroviaUtils;
        String screenName = this.screenName;
        LorroviaTheme theme = this.theme;
        List list = (List) obj;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Feedback feedback = (Feedback) list.get(i);
                // Null entries are skipped, but each entry's screen name must be non-null, because
                // equalsIgnoreCase is called on it.
                if (feedback != null && feedback.getScreenName().equalsIgnoreCase(screenName)) {
                    lorroviaUtils.lorrovia.loadFeedbackForm(feedback.getPassiveFormId(), null, theme, lorroviaUtils);
                    return;
                }
            }
        }
    }
}

package com.norsazo.utils;

import com.norsazo.views.activities.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Handles the review-info request; on success it hands the info and the activity to the launcher.
 */
public final class ReviewTaskListener implements OnCompleteListener {
    public final LorroviaUtils lorroviaUtils;
    public final androidx.sqlite.db.a_2 launcher;

    public ReviewTaskListener(LorroviaUtils lorroviaUtils, androidx.sqlite.db.a_2 launcher) {
        this.lorroviaUtils = lorroviaUtils;
        this.launcher = launcher;
    }

    @Override
    public final void onComplete(Task task) {
        LorroviaUtils lorroviaUtils = this.lorroviaUtils;
        androidx.sqlite.db.a_2 launcher = this.launcher;
        if (task.p()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.l();
            // The activity held by lorroviaUtils must be a MainActivity or this cast throws.
            launcher.a((MainActivity) lorroviaUtils.activity, reviewInfo);
        } else {
            // On failure the error code is read but not acted on, so no review flow starts.
            int errorCode = ((ReviewException) task.k()).a_5.a;
        }
    }
}

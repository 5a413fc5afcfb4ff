/*
 * Completion listener for a Play in-app review info request. On success it starts the review flow
 * with the returned ReviewInfo on the activity held by lorroviaUtils. On failure it reads the
 * review error code.
 */
package com.norsazo.utils;

import com.norsazo.views.activities.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewTaskListener implements OnCompleteListener {
    public final LorroviaUtils lorroviaUtils;
    public final com.google.android.play.core.review.ReviewManager launcher;

    public ReviewTaskListener(LorroviaUtils lorroviaUtils, com.google.android.play.core.review.ReviewManager launcher) {
        this.lorroviaUtils = lorroviaUtils;
        this.launcher = launcher;
    }

    @Override
    public final void onComplete(Task task) {
        LorroviaUtils lorroviaUtils = this.lorroviaUtils;
        com.google.android.play.core.review.ReviewManager launcher = this.launcher;
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            // The activity held by lorroviaUtils must be a MainActivity or this cast throws.
            launcher.launchReviewFlow((MainActivity) lorroviaUtils.context, reviewInfo);
        } else {
            // The failure must be a ReviewException, or this cast throws a ClassCastException.
            int errorCode = ((ReviewException) task.getException()).getErrorCode();
        }
    }
}

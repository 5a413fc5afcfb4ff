/*
 * Listens to install states from the Play Core update manager. When the status reaches DOWNLOADED,
 * it asks the activity's manager to complete the update so that it installs. Every other state is
 * ignored, and so is a null manager.
 */
package com.norsazo.views.activities;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/** Finishes a forced update once its download is complete. */
public final class AppUpdateStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public AppUpdateStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED && activity.getAppUpdateManager() != null) {
            activity.getAppUpdateManager().completeUpdate();
        }
    }
}

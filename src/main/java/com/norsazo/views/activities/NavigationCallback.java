/*
 * Drives an immediate in-app update through Play Core. onSuccess shows the activity's force-update
 * dialog when an immediate update is available, and resumes an update that is already in progress.
 * The sheet's negative button calls onNegativeClicked, which requests update info again before
 * startUpdate launches the flow through the activity's result launcher.
 */
package com.norsazo.views.activities;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.norsazo.views.ConfirmationSheet;

/** Forced update: asks with the confirmation sheet when an update is out, and starts it on "install". */
public final class NavigationCallback implements OnSuccessListener<AppUpdateInfo>, ConfirmationSheet.NegativeListener {
    public final MainActivity activity;

    public NavigationCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            activity.showForceUpdateDialog();
        } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // An update that is already running resumes straight away, without asking the user
            // again.
            startUpdate(info);
        }
    }

    @Override
    public void onNegativeClicked() {
        AppUpdateManager manager = activity.getAppUpdateManager();
        // The flow starts only after the new info arrives. With no manager, the click does
        // nothing.
        if (manager != null) manager.getAppUpdateInfo().addOnSuccessListener(this::startUpdate);
    }

    private void startUpdate(AppUpdateInfo info) {
        activity.getAppUpdateManager().startUpdateFlowForResult(info, activity.getActivityResultLauncher(),
                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
    }
}

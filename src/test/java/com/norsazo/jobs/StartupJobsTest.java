package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.norsazo.persistance.database.NorsazoDatabase;
import com.norsazo.views.ConfirmationSheet;
import com.norsazo.views.fragments.HomeContentFragment;

import org.junit.Test;

/** Jobs 1 and 5: start, forced update. */
public class StartupJobsTest extends JobBase {
    private boolean firstRun() {
        return app.getSharedPreferences("norsazo_preferences", 0).getBoolean("is_first_time", true);
    }

    @Test
    public void job1_startReadsMarketDataAndShowsHomeTabWithFiveTabs() {
        start(false);
        shown(HomeContentFragment.class);
        assertEquals(5, activity.getBottomNavigation().getMenu().size());
        assertEquals("Home", activity.getBottomNavigation().getMenu().findItem(0).getTitle().toString());
        assertTrue(NorsazoDatabase.getInstance(app).marketDataDao().countColors() > 0);
        assertTrue(app.getSharedPreferences("norsazo_configurations", 0).getBoolean("storeLocatorEnabled", false));
        assertFalse(firstRun());
    }

    @Test
    public void job5_forcedUpdateAsksAndInstallStartsTheImmediateUpdate() {
        start(false);
        config("forceAppUpdate", true);
        restart();
        assertNotNull(activity.getAppUpdateManager());
        FakeAppUpdateManager store = new FakeAppUpdateManager(app);
        store.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        activity.setAppUpdateManager(store);
        store.getAppUpdateInfo().addOnSuccessListener(activity.getUpdateFailureListener());
        idle();
        ConfirmationSheet sheet = shown(ConfirmationSheet.class);
        assertEquals("Update", text(sheet.binding.negativeButton));
        click(sheet.binding.negativeButton);
        assertTrue(store.isImmediateFlowVisible());
    }
}

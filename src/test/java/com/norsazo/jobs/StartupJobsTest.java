package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.persistance.database.NorsazoDatabase;
import com.norsazo.views.ConfirmationSheet;
import com.norsazo.views.fragments.HomeContentFragment;
import com.norsazo.views.fragments.OnboardingWelcomeFragment;
import com.norsazo.views.fragments.TooltipFragment;
import com.norsazo.views.fragments.onboarding.RoomTypeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

/** Jobs 1, 2 and 5: start, first-run onboarding, forced update. */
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

    /** Welcome -> room type -> the idea named after the room -> tooltips over the home tab; first run done. */
    private RoomTypeFragment pickRoom() {
        start(true);
        click(shown(OnboardingWelcomeFragment.class).binding.actionButton);
        RoomTypeFragment rooms = shown(RoomTypeFragment.class);
        clickRow(rooms.binding.recyclerView, 0);
        return rooms;
    }

    @Test
    public void job2_onboardingCreatesTheRoomsIdeaAndEndsWithTooltips() {
        pickRoom();
        assertTrue(ideaNames().contains("Bathroom"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shown(TooltipFragment.class);
        assertFalse(firstRun());
    }

    @Test
    public void onboardingRefusesARoomWhoseIdeaNameIsTaken() {
        MyIdeaName taken = new MyIdeaName();
        taken.setIdeaName("Bathroom");
        taken.setIdeaDesc("");
        NorsazoDatabase.getInstance(app).myIdeaDao().insertIdeaName(taken);
        pickRoom();
        assertEquals(Collections.singletonList("Bathroom"), ideaNames());
        assertEquals("This name is already in use.", text(ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_message)));
        shown(RoomTypeFragment.class);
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

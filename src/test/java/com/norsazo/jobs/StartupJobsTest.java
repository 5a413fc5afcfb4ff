package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.persistance.database.NorsazoDatabase;
import com.norsazo.utils.onetrust.OneTrustConsent;
import com.norsazo.views.ConfirmationSheet;
import com.norsazo.views.fragments.HomeContentFragment;
import com.norsazo.views.fragments.OnboardingWelcomeFragment;
import com.norsazo.views.fragments.TooltipFragment;
import com.norsazo.views.fragments.onboarding.RoomTypeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

/** Jobs 1-5: start, first-run onboarding, privacy consent, feedback forms, forced update. */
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

    private static Button firstButton(View view) {
        if (view instanceof Button) return (Button) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button b = firstButton(((ViewGroup) view).getChildAt(i));
            if (b != null) return b;
        }
        return null;
    }

    /** The consent banner on the launch after the SDK's first start; "allow all" records consent for every category. */
    private void acceptConsent() {
        config("oneTrustEnabled", true);
        config("cookieSettingsEnabled", true);
        start(false);
        restart();
        Fragment banner = dialog("OTSDKBanner");
        assertNotNull("consent banner not shown", banner);
        click(firstButton(banner.getView()));
    }

    @Test
    public void job3_consentBannerAllowAllRecordsConsent() {
        acceptConsent();
        assertTrue(app.getSharedPreferences("norsazo_preferences", 0).getBoolean("onetrust_consent", false));
        assertTrue(OneTrustConsent.hasConsent(activity, "C0003"));
    }

    @Test
    public void job4_drawerFeedbackOpensTheFormOnceConsentIsGiven() {
        config("lorroviaEnabled", true);
        config("feedbackEnabled", true);
        config("surveyEnabled", true);
        acceptConsent();
        restart();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_survey).getVisibility());
        drawer(R.id.tv_survey);
        assertNotNull("feedback form not shown", dialog("lorroVia"));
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

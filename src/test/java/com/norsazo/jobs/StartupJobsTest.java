package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import com.norsazo.views.ConfirmationSheet;
import com.norsazo.views.fragments.HomeContentFragment;
import com.norsazo.views.fragments.OnboardingWelcomeFragment;
import com.norsazo.views.fragments.TooltipFragment;
import com.norsazo.views.fragments.onboarding.RoomTypeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

    private static void buttons(View view, List<Button> found) {
        if (view instanceof Button) found.add((Button) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) buttons(((ViewGroup) view).getChildAt(i), found);
    }

    /** The consent banner on the launch after the SDK's first start: its first button allows all, the second rejects all. */
    private void answerBanner(int button) {
        config("oneTrustEnabled", true);
        config("cookieSettingsEnabled", true);
        start(false);
        restart();
        Fragment banner = dialog("OTSDKBanner");
        assertNotNull("consent banner not shown", banner);
        List<Button> found = new ArrayList<>();
        buttons(banner.getView(), found);
        click(found.get(button));
    }

    @Test
    public void job3_consentBannerAllowAllRecordsConsent() {
        answerBanner(0);
        assertTrue(app.getSharedPreferences("norsazo_preferences", 0).getBoolean("onetrust_consent", false));
        assertTrue(OneTrustConsent.hasConsent(activity, "C0003"));
    }

    @Test
    public void colourDeepLinkOpensTheColoursDetailOnceConsentIsGiven() {
        answerBanner(0);
        start(false, "akzonobelvisd://open/colours?color_uid=C006");
        assertEquals("C006", shown(ColorDetailFragment.class).colorUid);
    }

    private void feedbackOn() {
        config("lorroviaEnabled", true);
        config("feedbackEnabled", true);
        config("surveyEnabled", true);
    }

    @Test
    public void job4_drawerFeedbackOpensTheFormOnceConsentIsGiven() {
        feedbackOn();
        answerBanner(0);
        restart();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_survey).getVisibility());
        drawer(R.id.tv_survey);
        assertNotNull("feedback form not shown", dialog("lorroVia"));
    }

    @Test
    public void feedbackAsksForCookieConsentWhenCookiesWereRejected() {
        feedbackOn();
        answerBanner(1);
        restart();
        drawer(R.id.tv_survey);
        assertNull(dialog("lorroVia"));
        assertTrue("cookie dialog shown", ShadowDialog.getLatestDialog().isShowing());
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

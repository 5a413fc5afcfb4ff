/*
 * Covers the start-up jobs on a launched app: first and later launches, onboarding that names an
 * idea after a room, the consent banner and preference centre, deep links, the drawer's feedback
 * form and the forced update. Consent is set up by answerBanner(), which runs two launches before
 * looking for the banner. Later launches, through restart() or start() with a link, then run with
 * the recorded answer. The consent and feedback SDKs' screens are walked with views(), so button
 * indices follow tree order.
 */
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
import com.norsazo.views.fragments.products.ProductsMainFragment;
import com.norsazo.views.NewProjectBottomSheet;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.entity.colors.Color;
import com.google.android.material.navigation.NavigationBarView;
import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Collections;
import java.util.List;

/** Jobs 1-5: start, first-run onboarding, privacy consent, feedback forms, forced update. */
public class StartupJobsTest extends JobBase {
    private boolean firstRun() {
        // The default is true, so a missing flag counts as a first run. Only a stored false means
        // the first run is over.
        return app.getSharedPreferences("norsazo_preferences", 0).getBoolean("is_first_time", true);
    }

    @Test
    public void job1_startReadsMarketDataAndShowsHomeTabWithFiveTabs() {
        start(false);
        shown(HomeContentFragment.class);
        assertEquals(5, activity.getBottomNavigation().getMenu().size());
        // findItem takes a menu item id, not a position. Home has id 0 and the visualize item has
        // id 5.
        assertEquals("Home", activity.getBottomNavigation().getMenu().findItem(0).getTitle().toString());
        // every tab labelled, the visualize tab with an icon too
        assertEquals(NavigationBarView.LABEL_VISIBILITY_LABELED, activity.getBottomNavigation().getLabelVisibilityMode());
        assertNotNull(activity.getBottomNavigation().getMenu().findItem(5).getIcon());
        // The market data read at launch fills the colour table and sets the configuration
        // preferences.
        assertTrue(NorsazoDatabase.getInstance(app).marketDataDao().countColors() > 0);
        assertTrue(app.getSharedPreferences("norsazo_configurations", 0).getBoolean("storeLocatorEnabled", false));
        assertFalse(firstRun());
    }

    @Test
    public void firstStartDrawerShowsTheMarketsItems() {
        start(true);
        // start(true) is a first-run launch, and the drawer must already show the store, site link
        // and video guide items.
        for (int item : new int[] {R.id.navigation_item_store, R.id.navigation_item_sitelink, R.id.layout_video_guide})
            assertEquals(View.VISIBLE, activity.findViewById(item).getVisibility());
    }

    /** Welcome -> room type -> the idea named after the room -> tooltips over the home tab; first run done. */
    private RoomTypeFragment rooms() {
        start(true);
        click(shown(OnboardingWelcomeFragment.class).binding.actionButton);
        return shown(RoomTypeFragment.class);
    }

    private RoomTypeFragment pickRoom() {
        RoomTypeFragment rooms = rooms();
        // Row 0 is the room whose idea the onboarding test expects to be named Bathroom.
        clickRow(rooms.binding.recyclerView, 0);
        return rooms;
    }

    private void bathroomTaken() {
        MyIdeaName taken = new MyIdeaName();
        taken.setIdeaName("Bathroom");
        taken.setIdeaDesc("");
        // Writes the name into the database before the launch, so onboarding finds Bathroom
        // already taken.
        NorsazoDatabase.getInstance(app).myIdeaDao().insertIdeaName(taken);
    }

    @Test
    public void job2_onboardingCreatesTheRoomsIdeaAndEndsWithTooltips() {
        pickRoom();
        assertTrue(ideaNames().toString(), ideaNames().contains("Bathroom"));
        // Runs the main looper 3 seconds ahead so work posted with a delay of up to that long has
        // run. idle() then settles whatever that work posts, before the tooltip is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idle();
        click(shown(TooltipFragment.class).binding.loginTooltipButton);
        // Tapping the tooltip's button removes the fragment that was added under its class name.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(TooltipFragment.class.getName()));
        shown(HomeContentFragment.class);
        assertFalse(firstRun());
    }

    /** "Other" asks for a name: a taken one is refused in the sheet, a new one becomes the idea (the market's sign-in on, as a guest). */
    @Test
    public void onboardingOtherRoomCreatesTheNamedIdea() {
        bathroomTaken();
        clickRow(rooms().binding.recyclerView, 8);
        NewProjectBottomSheet sheet = shown(NewProjectBottomSheet.class);
        type(sheet.binding.nameEditText, "Bathroom");
        click(sheet.binding.actionButton);
        // The taken name leaves the sheet open with its error shown. The second name is then typed
        // over it and accepted.
        assertEquals(View.VISIBLE, sheet.binding.errorText.getVisibility());
        type(sheet.binding.nameEditText, "Studio");
        click(sheet.binding.actionButton);
        // Compared as sets because the DAO's order is not relied on: Studio was added and Bathroom
        // was not duplicated.
        assertEquals(new HashSet<>(Arrays.asList("Bathroom", "Studio")), new HashSet<>(ideaNames()));
    }

    @Test
    public void onboardingRefusesARoomWhoseIdeaNameIsTaken() {
        bathroomTaken();
        pickRoom();
        // Still a single Bathroom: picking the room inserted no second idea under the taken name.
        assertEquals(Collections.singletonList("Bathroom"), ideaNames());
        assertEquals("This name is already in use.", text(ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_message)));
        shown(RoomTypeFragment.class);
    }

    /** The views of the type in a tree (the consent SDK's and the feedback SDK's screens carry no ids). */
    private static <T> List<T> views(View view, Class<T> type, List<T> found) {
        // Pre-order walk: a view is added before its children, and children in index order.
        // Callers pick buttons by their position in this order.
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, found);
        return found;
    }

    /** The bundled market's consent banner on the launch after the SDK's first start: allow all, reject all, cookie settings. */
    private void answerBanner(int button) {
        // Two launches run before the banner dialog is looked up by its tag.
        start(false);
        restart();
        Fragment banner = dialog("OTSDKBanner");
        assertNotNull("consent banner not shown", banner);
        // The index picks a button in tree order: 0 allows all, 1 rejects all and 2 opens cookie
        // settings.
        click(views(banner.getView(), Button.class, new ArrayList<>()).get(button));
    }

    @Test
    public void job3_consentBannerAllowAllRecordsConsent() {
        answerBanner(0);
        // Allowing all sets the app's own consent flag and grants the category C0003.
        assertTrue(app.getSharedPreferences("norsazo_preferences", 0).getBoolean("onetrust_consent", false));
        assertTrue(OneTrustConsent.hasConsent(activity, "C0003"));
    }

    /** Banner -> cookie settings -> the functional cookies on, the others left off -> saved. */
    @Test
    public void job3_preferenceCentreSavesTheChosenCategories() {
        answerBanner(2);
        Fragment centre = dialog("PreferenceCenter");
        // Every switch whose label starts with Functional is tapped once, which toggles it. The
        // last button in tree order then saves the centre.
        for (SwitchCompat t : views(centre.getView(), SwitchCompat.class, new ArrayList<>())) if (text(t).startsWith("Functional")) click(t);
        List<Button> found = views(centre.getView(), Button.class, new ArrayList<>());
        click(found.get(found.size() - 1));
        assertTrue(OneTrustConsent.hasConsent(activity, "C0003"));
        // After this partial choice, hasConsent without a category is false, while the app's
        // consent flag is still set.
        assertFalse(OneTrustConsent.hasConsent(activity));
        assertTrue(app.getSharedPreferences("norsazo_preferences", 0).getBoolean("onetrust_consent", false));
    }

    @Test
    public void colourDeepLinkOpensTheColoursDetailOnceConsentIsGiven() {
        answerBanner(0);
        // The launch with a link follows the banner's allow-all, and the colour uid in the link's
        // query must reach the detail fragment.
        start(false, "akzonobelvisd://open/colours?color_uid=C006");
        assertEquals("C006", shown(ColorDetailFragment.class).colorUid);
    }

    @Test
    public void visualizeLinkOpensTheVisualizerInThatColour() {
        answerBanner(0);
        start(false, "akzonobelvisd://open/visualize?color_uid=C003");
        // The visualizer gets the linked colour as the first entry of its colorList argument.
        ArrayList<Color> colours = shown(VisualizerFragment.class).requireArguments().getParcelableArrayList("colorList");
        assertEquals("C003", colours.get(0).uid);
    }

    /** A link to a product that the market lacks says so and opens the products tab (host 4, bar item 1). */
    @Test
    public void unknownProductLinkOpensTheProductsTab() {
        answerBanner(0);
        start(false, "akzonobelvisd://open/productdetail?productID=NOPE");
        shown(ProductsMainFragment.class);
        assertTrue(activity.getBottomNavigation().getMenu().findItem(1).isChecked());
        // The refusal is the latest dialog's message, read after the switch to the products tab.
        assertEquals("This product is not available.", text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_text)));
    }

    @Test
    public void job4_drawerFeedbackFormIsSentOnceConsentIsGiven() {
        answerBanner(0);
        // A third launch, after consent, shows the survey item in the drawer.
        restart();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_survey).getVisibility());
        drawer(R.id.tv_survey);
        Fragment form = dialog("lorroVia");
        assertNotNull("feedback form not shown", form);
        click(views(form.getView(), Button.class, new ArrayList<>()).get(0)); // Send
        // The stored answer count becomes 1, and the form's dialog is gone afterwards.
        assertEquals(1, app.getSharedPreferences("lorrovia_stand_in", 0).getInt("answers", 0));
        assertNull(dialog("lorroVia"));
    }

    @Test
    public void feedbackAsksForCookieConsentWhenCookiesWereRejected() {
        answerBanner(1);
        restart();
        drawer(R.id.tv_survey);
        // With cookies rejected the form is not shown, and a dialog asking for cookie consent
        // shows instead.
        assertNull(dialog("lorroVia"));
        assertTrue("cookie dialog shown", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void job5_forcedUpdateAsksAndInstallStartsTheImmediateUpdate() {
        start(false);
        // forceAppUpdate is set after the first launch and read on the restart that follows.
        config("forceAppUpdate", true);
        restart();
        assertNotNull(activity.getAppUpdateManager());
        FakeAppUpdateManager store = new FakeAppUpdateManager(app);
        store.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        activity.setAppUpdateManager(store);
        // The fake manager is swapped in after launch, so its update info, with available version
        // code 2 for an immediate update, is handed straight to the activity's
        // getUpdateFailureListener(). The ConfirmationSheet must then appear after idle().
        store.getAppUpdateInfo().addOnSuccessListener(activity.getUpdateFailureListener());
        idle();
        ConfirmationSheet sheet = shown(ConfirmationSheet.class);
        // The sheet's negative button carries the Update label, and tapping it starts the fake's
        // immediate flow.
        assertEquals("Update", text(sheet.binding.negativeButton));
        click(sheet.binding.negativeButton);
        assertTrue(store.isImmediateFlowVisible());
    }
}

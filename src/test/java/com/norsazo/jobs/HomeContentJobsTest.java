/*
 * Drives the home feed and the content screens reached from it or from the drawer, and checks
 * which screen is shown and what it displays. Each test sets any feature flags with config()
 * before start(false), so the screens are built with those flags. feed() looks the home list up
 * again on every call, because home views can be rebuilt after navigating away and back.
 * subscribe() runs the newsletter form against a back-end server it starts itself and always
 * stops.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.ar.views.fragments.ColorPickerARFragmentNew;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.YoutubeVideoDialog;
import com.norsazo.nixcolorscanner.NixDevicesFragment;
import com.norsazo.stubs.server.BackendServer;
import com.norsazo.views.ColorHolderView;
import com.norsazo.views.fragments.GoldenQuestionsFragment;
import com.norsazo.views.fragments.HomeContentFragment;
import com.norsazo.views.fragments.InspirationDetailFragment;
import com.norsazo.views.fragments.InspirationFragment;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import com.norsazo.views.fragments.colours.ColourDetailFragment;
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment;
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment2;
import com.norsazo.views.fragments.helpcenter.VideoGuideFragment;
import com.norsazo.views.fragments.myideas.MyIdeasFragment;
import com.norsazo.views.fragments.newsLetter.NewsLetterBottomSheet;
import com.norsazo.views.fragments.newsarticle.ArticleDetailsFragment;
import com.norsazo.views.fragments.newsarticle.ArticlesListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 6-10: home feed, inspiration and Colour of the Year, articles, video guides, newsletter. */
public class HomeContentJobsTest extends JobBase {
    /**
     * Looks the list up in the home fragment shown right now. This is why the tests call feed()
     * again after back() instead of reusing an earlier list.
     */
    private RecyclerView feed() {
        return shown(HomeContentFragment.class).binding.recyclerView;
    }

    @Test
    public void job6_homeFeedRowsToolsAndArticlesViewAll() {
        // Without this flag the feed has no newsletter row, the row that view type 7 stands for.
        config("newsletterEnabled", true);
        // The permissions and an enabled Bluetooth adapter are set before start, because the
        // scanner and AR slots below are expected to open their screens straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        start(false);
        RecyclerView feed = feed();
        List<Integer> types = new ArrayList<>();
        // Rows are matched by view type in adapter order, so row index and type differ: row 3 is
        // type 4, or inspiration, row 4 is type 5, or articles, and row 5 is type 7, or
        // newsletter.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) types.add(feed.getAdapter().getItemViewType(i));
        // find colour, visualize, my project, inspiration, articles and videos, newsletter
        assertEquals(Arrays.asList(0, 1, 6, 4, 5, 7), types);
        // The articles row's inner list holds three items.
        assertEquals(3, ((RecyclerView) row(feed, 4).findViewById(R.id.home_list_rv)).getAdapter().getItemCount());
        assertEquals("Colour wall", text(row(feed, 0).findViewById(R.id.colour_tool_tv_1)));
        // each tool the bundled market offers opens its screen; no slot is left that opens nothing
        assertEquals(View.GONE, row(feed(), 0).findViewById(R.id.colour_tool_ll_5).getVisibility());
        int[] slots = {R.id.colour_tool_ll_1, R.id.colour_tool_ll_2, R.id.colour_tool_ll_3, R.id.colour_tool_ll_4};
        Class<?>[] screens = {ColourDetailFragment.class, ColorPickerARFragmentNew.class, ColourScannerPlusFragment2.class, NixDevicesFragment.class};
        // Slot i must open screens[i]. asSubclass casts the class for shown(), and back() returns
        // to home before the next slot is tried.
        for (int i = 0; i < slots.length; i++) {
            click(row(feed(), 0).findViewById(slots[i]));
            shown(screens[i].asSubclass(Fragment.class));
            back();
        }
        click(row(feed(), 1).findViewById(R.id.visualizer_button));
        shown(VisualizerFragment.class);
        back();
        // The no-recent-project tile appears because no idea exists yet. tab(0) then returns to
        // home from My Ideas.
        click(row(feed(), 2).findViewById(R.id.rl_no_recent_project));
        shown(MyIdeasFragment.class);
        tab(0);
        click(row(feed(), 5).findViewById(R.id.btn_join_newsletter));
        // The sheet is dismissed so the next click reaches the feed and not the sheet.
        shown(NewsLetterBottomSheet.class).dismiss();
        click(row(feed(), 4).findViewById(R.id.item_list_view_all));
        shown(ArticlesListFragment.class);
    }

    /**
     * idle() lets the back navigation's fragment change finish before the next screen lookup.
     */
    private void back() {
        activity.onBackPressed();
        idle();
    }

    @Test
    public void job7_inspirationViewAllThenColourOfTheYear() {
        start(false);
        // Row 3 is the inspiration row.
        click(row(feed(), 3).findViewById(R.id.item_list_view_all));
        InspirationFragment inspiration = shown(InspirationFragment.class);
        // Two entries: the first opens Colour of the Year and the second opens a collection.
        assertEquals(2, inspiration.binding.recyclerView.getAdapter().getItemCount());
        clickRow(inspiration.binding.recyclerView, 0);
        ColourOfTheYearFragment year = shown(ColourOfTheYearFragment.class);
        assertEquals("Colour of the Year", text(year.binding.titleText));
        // title, description and both palette rows are laid out on the screen
        assertEquals("A warm earthy red with calm companions.", text(year.binding.descriptionText));
        assertEquals(2, year.binding.colourContainer.getChildCount());
        // A height above zero shows each of these views was laid out on screen.
        for (View v : new View[]{year.binding.titleText, year.binding.descriptionText, year.binding.colourContainer.getChildAt(1)}) assertTrue(v.getHeight() > 0);
        clickRow(((ColorHolderView) year.binding.colourContainer.getChildAt(0)).binding.list, 0);
        assertEquals("Terracotta", shown(ColorDetailFragment.class).color.getPrimaryLabel());
        back();
        // Two back presses leave the colour detail and then Colour of the Year, which returns to
        // the inspiration list.
        back();
        // a colour of a collection ("Fresh Start") opens its detail too
        clickRow(shown(InspirationFragment.class).binding.recyclerView, 1);
        clickRow(((ColorHolderView) shown(InspirationDetailFragment.class).binding.colorsContainer.getChildAt(0)).binding.list, 0);
        assertEquals("F001", shown(ColorDetailFragment.class).color.getUid());
    }

    @Test
    public void job8_drawerArticlesOpensAnArticle() {
        start(false);
        // The drawer entry with this id leads to the articles list, as the next line requires.
        drawer(R.id.navigation_item_video);
        ArticlesListFragment list = shown(ArticlesListFragment.class);
        assertEquals(3, list.binding.recyclerView.getAdapter().getItemCount());
        clickRow(list.binding.recyclerView, 0);
        ArticleDetailsFragment article = shown(ArticleDetailsFragment.class);
        assertEquals("Five colours for calm bedrooms", text(article.binding.titleText));
        // The article has no image, so the fallback text shows.
        assertEquals("No image available", text(article.binding.noImageText));
    }

    @Test
    public void job9_drawerVideoGuidePlaysAGuide() {
        config("videoSectionEnabled", true);
        start(false);
        drawer(R.id.navigation_item_video_guide);
        VideoGuideFragment guides = shown(VideoGuideFragment.class);
        assertEquals("How-to videos", text(guides.requireView().findViewById(R.id.txtTitle)));
        assertEquals(2, guides.binding.videoGuideList.getAdapter().getItemCount());
        clickRow(guides.binding.videoGuideList, 0);
        // The video dialog is found in the guide fragment's child manager under its class name as
        // tag. A null result means the row click opened nothing.
        YoutubeVideoDialog video = (YoutubeVideoDialog) guides.getChildFragmentManager().findFragmentByTag(YoutubeVideoDialog.class.getName());
        assertNotNull("video not shown", video);
        assertEquals("V1", video.getArguments().getString("Youtube_Video_Id"));
    }

    /** The newsletter sheet from the drawer, filled in and sent to the back end. */
    private NewsLetterBottomSheet subscribe(boolean secondConsent) throws Exception {
        // The server is stopped in finally so a failing step never leaves it running. It is also
        // stopped before the caller's checks, so those checks can only look at what the submit has
        // already produced.
        BackendServer server = BackendServer.startForApp();
        try {
            config("newsletterEnabled", true);
            start(false);
            drawer(R.id.join_our_newsLetter);
            NewsLetterBottomSheet sheet = shown(NewsLetterBottomSheet.class);
            // All three notices start hidden, so any notice shown afterwards comes from the
            // submit.
            for (View notice : new View[]{sheet.binding.emailErrorText, sheet.binding.newsletterRequiredText, sheet.binding.requiredMessageText}) {
                assertEquals(View.GONE, notice.getVisibility());
            }
            type(sheet.binding.emailInput, "ann@example.com");
            // The newsletter consent is always on, while the second consent comes from the
            // argument, so subscribe(false) leaves exactly one consent missing.
            sheet.binding.newsletterSwitch.setChecked(true);
            sheet.binding.productConsentSwitch.setChecked(secondConsent);
            click(sheet.binding.subscribeButton);
            return sheet;
        } finally {
            server.stop();
        }
    }

    @Test
    public void job10_newsletterSubscriptionLeadsToGoldenQuestions() throws Exception {
        subscribe(true);
        shown(GoldenQuestionsFragment.class);
    }

    @Test
    public void newsletterWithoutBothConsentsIsNotSent() throws Exception {
        NewsLetterBottomSheet sheet = subscribe(false);
        // The sheet staying attached and the missing questions dialog together show the form was
        // not sent.
        assertTrue(sheet.isAdded());
        assertNull(dialog(GoldenQuestionsFragment.TAG));
        // only the switch left off shows its notice, and turning it on clears it
        assertEquals(View.GONE, sheet.binding.newsletterRequiredText.getVisibility());
        assertEquals(View.VISIBLE, sheet.binding.requiredMessageText.getVisibility());
        sheet.binding.productConsentSwitch.setChecked(true);
        assertEquals(View.GONE, sheet.binding.requiredMessageText.getVisibility());
    }
}

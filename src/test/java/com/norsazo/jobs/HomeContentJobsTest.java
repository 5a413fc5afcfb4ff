package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.YoutubeVideoDialog;
import com.norsazo.stubs.server.BackendServer;
import com.norsazo.views.fragments.GoldenQuestionsFragment;
import com.norsazo.views.fragments.HomeContentFragment;
import com.norsazo.views.fragments.InspirationFragment;
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment;
import com.norsazo.views.fragments.helpcenter.VideoGuideFragment;
import com.norsazo.views.fragments.newsLetter.NewsLetterBottomSheet;
import com.norsazo.views.fragments.newsarticle.ArticleDetailsFragment;
import com.norsazo.views.fragments.newsarticle.ArticlesListFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 6-10: home feed, inspiration and Colour of the Year, articles, video guides, newsletter. */
public class HomeContentJobsTest extends JobBase {
    private RecyclerView feed() {
        return shown(HomeContentFragment.class).binding.recyclerView;
    }

    @Test
    public void job6_homeFeedRowsToolsAndArticlesViewAll() {
        config("newsletterEnabled", true);
        start(false);
        RecyclerView feed = feed();
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) types.add(feed.getAdapter().getItemViewType(i));
        // find colour, visualize, my project, inspiration, articles and videos, newsletter
        assertEquals(Arrays.asList(0, 1, 6, 4, 5, 7), types);
        assertEquals(3, ((RecyclerView) row(feed, 4).findViewById(R.id.home_list_rv)).getAdapter().getItemCount());
        assertEquals("Colour wall", text(row(feed, 0).findViewById(R.id.colour_tool_tv_1)));
        click(row(feed, 4).findViewById(R.id.item_list_view_all));
        shown(ArticlesListFragment.class);
    }

    @Test
    public void job7_inspirationViewAllThenColourOfTheYear() {
        start(false);
        click(row(feed(), 3).findViewById(R.id.item_list_view_all));
        InspirationFragment inspiration = shown(InspirationFragment.class);
        assertEquals(2, inspiration.binding.recyclerView.getAdapter().getItemCount());
        clickRow(inspiration.binding.recyclerView, 0);
        ColourOfTheYearFragment year = shown(ColourOfTheYearFragment.class);
        assertEquals("Colour of the Year", text(year.binding.titleText));
    }

    @Test
    public void job8_drawerArticlesOpensAnArticle() {
        start(false);
        drawer(R.id.navigation_item_video);
        ArticlesListFragment list = shown(ArticlesListFragment.class);
        assertEquals(3, list.binding.recyclerView.getAdapter().getItemCount());
        clickRow(list.binding.recyclerView, 0);
        assertEquals("Five colours for calm bedrooms", text(shown(ArticleDetailsFragment.class).binding.titleText));
    }

    @Test
    public void job9_drawerVideoGuidePlaysAGuide() {
        config("videoSectionEnabled", true);
        start(false);
        drawer(R.id.navigation_item_video_guide);
        VideoGuideFragment guides = shown(VideoGuideFragment.class);
        assertEquals(2, guides.binding.videoGuideList.getAdapter().getItemCount());
        clickRow(guides.binding.videoGuideList, 0);
        YoutubeVideoDialog video = (YoutubeVideoDialog) guides.getChildFragmentManager().findFragmentByTag(YoutubeVideoDialog.class.getName());
        assertNotNull("video not shown", video);
        assertEquals("V1", video.getArguments().getString("Youtube_Video_Id"));
    }

    /** The newsletter sheet from the drawer, filled in and sent to the back end. */
    private NewsLetterBottomSheet subscribe(boolean secondConsent) throws Exception {
        BackendServer server = BackendServer.startForApp();
        try {
            config("newsletterEnabled", true);
            start(false);
            drawer(R.id.join_our_newsLetter);
            NewsLetterBottomSheet sheet = shown(NewsLetterBottomSheet.class);
            type(sheet.binding.emailInput, "ann@example.com");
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
        assertTrue(sheet.isAdded());
        assertNull(dialog(GoldenQuestionsFragment.TAG));
    }
}

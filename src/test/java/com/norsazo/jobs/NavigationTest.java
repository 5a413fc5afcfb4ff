/*
 * Checks that each bottom tab and each drawer item brings up its fragment after a launch that is
 * not a first run. Both tests pass pairs of a tab number or view id and a fragment class to
 * opens(). opens() first proves the fragment is absent, then runs the tap and waits for the
 * fragment. Each table therefore lists distinct screens, because opens() fails when its screen is
 * already showing before the tap.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.views.fragments.ColourAccuracyFragment;
import com.norsazo.views.fragments.HomeContentFragment;
import com.norsazo.views.fragments.InspirationFragment;
import com.norsazo.views.fragments.SearchFragment;
import com.norsazo.views.fragments.ThirdPartyListFragment;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment;
import com.norsazo.views.fragments.colours.ColourSelectionFragment;
import com.norsazo.views.fragments.helpcenter.VideoGuideFragment;
import com.norsazo.views.fragments.login.LoginFragment;
import com.norsazo.views.fragments.myideas.MyIdeasFragment;
import com.norsazo.views.fragments.newsLetter.NewsLetterBottomSheet;
import com.norsazo.views.fragments.newsarticle.ArticlesListFragment;
import com.norsazo.views.fragments.products.ProductsMainFragment;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;
import com.norsazo.views.fragments.stores.StoreFinderFragment;

import org.junit.Test;

/** Job 1's navigation: each bottom tab and each drawer item opens its screen. */
public class NavigationTest extends JobBase {
    /**
     * shown() is expected to throw while the screen is missing. If it returns instead, fail()
     * raises an AssertionError ending in "before the tap", which the catch would otherwise
     * swallow. That message is rethrown, and any other AssertionError counts as the expected
     * absence.
     */
    private void opens(Runnable tap, Class<? extends Fragment> screen) {
        try {
            shown(screen);
            fail(screen.getSimpleName() + " shown before the tap");
        } catch (AssertionError notYet) {
            if (notYet.getMessage().endsWith("before the tap")) throw notYet;
        }
        tap.run();
        assertNotNull(shown(screen));
    }

    @Test
    public void eachTabOpensItsScreen() {
        start(false);
        shown(HomeContentFragment.class);
        // Home is checked first as the launch screen. The entries pair tab numbers 1, 2, 3 and 5
        // with the fragment each must show.
        Object[][] tabs = {{1, ProductsMainFragment.class}, {2, ColourSelectionFragment.class}, {3, MyIdeasFragment.class}, {5, VisualizerFragment.class}};
        for (Object[] t : tabs) opens(() -> tab((Integer) t[0]), (Class<? extends Fragment>) t[1]);
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        config("loginEnabled", true);
        config("ecommerceSupported", true);
        // The two config flags and the shop base URL are written before start(false), the launch
        // that reads them.
        app.getSharedPreferences("norsazo_configurations", 0).edit().putString("solidusBaseUrl", "https://shop.example/").commit();
        start(false);
        Object[][] items = {{R.id.navigation_item_inspiration, InspirationFragment.class}, {R.id.navigation_item_video, ArticlesListFragment.class},
            {R.id.navigation_item_colorofYear, ColourOfTheYearFragment.class}, {R.id.navigation_item_store, StoreFinderFragment.class},
            {R.id.navigation_item_product_color, SearchFragment.class}, {R.id.navigation_item_video_guide, VideoGuideFragment.class},
            {R.id.navigation_item_cart, ShoppingCartFragment.class}, {R.id.navigation_item_accuracy, ColourAccuracyFragment.class},
            {R.id.tv_about, ThirdPartyListFragment.class}, {R.id.join_our_newsLetter, NewsLetterBottomSheet.class},
            {R.id.navigation_my_account, LoginFragment.class}, {R.id.navigation_item_visualizer, VisualizerFragment.class},
            {R.id.navigation_item_products, ProductsMainFragment.class}, {R.id.navigation_item_colourselect, ColourSelectionFragment.class},
            {R.id.navigation_item_my_ideas, MyIdeasFragment.class}};
        for (Object[] item : items) opens(() -> {
            // Each tap opens the drawer without animation, taps the item and closes the drawer. It
            // then idles so the new screen's transaction runs before opens() looks for it.
            activity.binding.drawerLayout.openDrawer(Gravity.START, false);
            click(activity.findViewById((Integer) item[0]));
            activity.binding.drawerLayout.closeDrawer(Gravity.START, false); // the close ends (Robolectric draws no animation frames)
            idle();
        }, (Class<? extends Fragment>) item[1]);
    }
}

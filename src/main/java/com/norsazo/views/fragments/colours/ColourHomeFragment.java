/*
 * Tabbed colour screen built on a ViewPager and a TabLayout, with its tabs chosen in onViewCreated
 * by the FLOW_INITIATOR argument. The visualizer flow gets two tabs, home gets
 * ColourPagerAdapter.homeTabs, and any other value gets a single tab with a product's colours.
 * onCreate copies the idea, product and collection arguments into fields, and each flow packs them
 * into its tabs' bundles. The toolbar's back, close and cart buttons call back into this fragment
 * as ToolbarActions. Video guide loading is split between showHowToVideo and subscribeColorFinder,
 * gated by the howToVideoPlayedColor preference and the current tab, and every subscription lives
 * in disposables until onStop.
 */
package com.norsazo.views.fragments.colours;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.u0;
import androidx.appcompat.widget.y0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.tasks.dispatch.AnalyticsEvents;
import app.tasks.text.MessageBuilder;

import com.norsazo.adapters.ColourPagerAdapter;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.TabbedPagerBaseBinding;
import com.norsazo.framework.base.BackHandlingFragment;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.ToolsMenuListener;
import com.norsazo.framework.base.YoutubeVideoDialog;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.ColorCollectionUtils;
import com.norsazo.utils.AppUtils;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.VideoGuideViewModel;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.views.fragments.producttocolours.AllColorsForProducts;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import androidx.databinding.DataBindingUtil;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * Tabbed colour screen whose tabs depend on the FLOW_INITIATOR argument: "visualizer", "home" or a
 * product flow.
 */
public class ColourHomeFragment extends BaseFragment implements BackHandlingFragment, ToolsMenuListener,
        BaseFragment.ToolbarActions {
    public static final int INITIAL_VALUE = 0;

    /**
     * Read from "idea_id"; a positive value makes the home flow pass idea details to its tabs and
     * show the how-to video.
     */
    public int ideaId;

    public String ideaName;

    public String ideaSpace;

    public TabbedPagerBaseBinding binding;

    /**
     * Created in onCreate with the "norsazo_preferences" name; showHowToVideo and
     * subscribeColorFinder both read howToVideoPlayedColor from it, so they need onCreate to have
     * run.
     */
    public SharedPreferenceManager preferences;

    /**
     * Built from the activity in onCreate; here only onBeforeClose reads it, for the feedback
     * switch.
     */
    public SwitchUtils networkUtils;

    public boolean pagerSetUp;

    /**
     * Null until onViewCreated sets up a flow, which onActivityResult checks before using it.
     */
    public ColourPagerAdapter pagerAdapter;

    /**
     * Raw list of parcelables from "product_colors", passed unchanged into the product flow's
     * bundles.
     */
    public ArrayList productColors;

    public int selectedHueBarIndex;

    public int selectedPalettePosition;

    public String productId;

    public String selectedColorUid;

    /**
     * collectionId and collectionName are forwarded only to ColoursVisualizerFragment in the
     * visualizer flow.
     */
    public int collectionId;

    public String collectionName;

    public static int selectedTab;

    /**
     * Follows the selected tab position; subscribeColorFinder loads anything only while it is 0.
     */
    public int currentTab;

    /**
     * Created in the constructor and never replaced; clear in onStop disposes its contents but
     * leaves it usable for later adds.
     */
    public CompositeDisposable disposables;

    /**
     * From "isFromBottomSheet"; when true the toolbar is hidden and no toolbar actions are wired.
     */
    public boolean fromBottomSheet;

    public VideoGuideViewModel viewModel;

    /**
     * 0 until the home flow first runs and sets it to 2; no other code here changes it.
     */
    public int lastFlow;

    public int savedPage;

    public ColourHomeFragment() {
        super();
        // Starting at tab 0 means the first tab, the one subscribeColorFinder serves, counts as
        // current before any selection.
        this.currentTab = 0;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void openVisualizer() {
        // Does nothing when detached; the visualizer is shown in MainActivity's base container.
        if (getActivity() != null) {
            ((MainActivity)getActivity()).showFragmentInBase(new VisualizerFragment());
        }
    }

    @Override
    public final void onBeforeClose() {
        // Needs both an attached activity and feedback enabled; the two campaign names are sent as
        // one list.
        if (getActivity() != null && networkUtils.isFeedbackEnabled()) {
            ArrayList<String> campaignList = new ArrayList<>();
            campaignList.add("saveProduct");
            campaignList.add("addToCart");
            ((MainActivity) getActivity()).lorroviaUtils.showCampaigns(campaignList);
        }
    }

    @Override
    public final void hideSearch() {
    }

    /**
     * Clears the activity's isBackNavigation flag before logging the tap and showing the cart
     * under "ecommerce_fragment".
     */
    @Override
    public final void onCartButtonClicked() {
        ((MainActivity)this.getActivity()).isBackNavigation = false;
        AnalyticsEvents.logEvent("TopNavigationShoppingCart", "TopBar|ShoppingCart");
        ((MainActivity)this.getActivity()).showFragment(new ShoppingCartFragment(), "ecommerce_fragment");
    }

    @Override
    public final void onBackButtonClicked() {
        // Takes the same path as the system back key.
        requireActivity().onBackPressed();
    }

    @Override
    public final void onCloseButtonClicked() {
        MainActivity mainActivity = (MainActivity) requireActivity();
        // The visible child's onBeforeClose runs before either closing path below, so it can act
        // before its views go.
        if (mainActivity.currentFragment != null) {
            Fragment currentFragment = mainActivity.currentFragment.getVisibleChildFragment();
            if (currentFragment != null && currentFragment instanceof BackHandlingFragment) {
                ((BackHandlingFragment) currentFragment).onBeforeClose();
            }
        }
        // With a colour detail, newsletter or overlay open, closing only clears child fragments
        // and leaves the product list back stack as it is.
        if (mainActivity.isColourDetailOpen || mainActivity.isNewsletterShown || mainActivity.isOverlayShown) {
            mainActivity.currentFragment.clearChildFragments();
            return;
        }
        // This is the child manager of the activity's current fragment, not this fragment's own;
        // with flags 0 the named entry itself stays on the stack.
        FragmentManager childFragmentManager = mainActivity.currentFragment.getChildFragmentManager();
        // Pops the child back stack back to the "ProductListFragmentTAG" entry.
        childFragmentManager.popBackStack("ProductListFragmentTAG", 0);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from getActivity in onCreate, where the fragment is already attached.
        networkUtils = new SwitchUtils(getActivity());
        // Without arguments every field keeps its default: 0, null or false.
        if (getArguments() != null) {
            ideaId = getArguments().getInt("idea_id");
            ideaName = getArguments().getString("idea_name");
            ideaSpace = getArguments().getString("idea_space");
            productColors = getArguments().getParcelableArrayList("product_colors");
            // getInt returns 0 for a missing key, so the product flow then starts at hue bar index
            // 0 and palette position 0.
            selectedHueBarIndex = getArguments().getInt("selected_hue_bar_index");
            selectedPalettePosition = getArguments().getInt("selected_pallete_position");
            productId = getArguments().getString("product_id");
            selectedColorUid = getArguments().getString("selected_color_uid");
            ColorCollectionUtils.ColorCollectionInfo collectionInfo = ColorCollectionUtils.getDefaultCollection(
                    requireContext());
            // These two reads use the default collection as their fallback, but the results are
            // discarded.
            getArguments().getString("collectionId", collectionInfo.collectionId);
            getArguments().getString("collection_type_id", collectionInfo.collectionTypeId);
            // An int key separate from the string "collectionId" read above.
            collectionId = getArguments().getInt("selected_collection_id");
            collectionName = getArguments().getString("selected_collection_name");
            fromBottomSheet = getArguments().getBoolean("isFromBottomSheet");
        }
        // Created whether or not there are arguments, so the video methods can always read it
        // after onCreate.
        preferences = new SharedPreferenceManager(this.getActivity(), "norsazo_preferences", 0);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        binding = (TabbedPagerBaseBinding) DataBindingUtil.inflate(inflater, R.layout.layout_color_home, container, false);

        // Logged on each view creation; onViewCreated logs a second screen name,
        // "color_container".
        AnalyticsTracker.getInstance().trackScreen(ColourHomeFragment.class, "colour_section");

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Stores the current page when the view goes away, because the binding is recreated
            // along with the next view.
            savedPage = binding.viewPager.getCurrentItem();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The pending flag is cleared before posting, so one pending refresh posts the 100 ms task
        // only once even if onResume repeats.
        if ((MainActivity) this.getActivity() != null
                && ((MainActivity) this.getActivity()).isRefreshPending()) {
            ((MainActivity) this.getActivity()).setRefreshPending(false);
            (new Handler()).postDelayed(new u0(this, 6), 100L);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cleared on every stop, so guide subscriptions end when the fragment leaves the screen
        // and come back only through new calls.
        CompositeDisposable bCompositeDisposable = this.disposables;
        if (bCompositeDisposable != null) {
            bCompositeDisposable.clear();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 101 is passed on only when the selected tab is ColourOfTheYearFragment, after
        // that tab's title is recorded as "launch_page".
        if (requestCode == 101) {
            // Null until onViewCreated has run, so an early result is dropped.
            if (pagerAdapter != null) {
                Fragment currentFragment = pagerAdapter.getItem(binding.tabLayout.getSelectedTabPosition());
                if (currentFragment instanceof ColourOfTheYearFragment) {
                    // Written into this fragment's own arguments bundle, so it stays with the
                    // fragment's saved state.
                    getArguments().putString("launch_page", MessageBuilder.start("").append(
                            pagerAdapter.getPageTitle(binding.tabLayout.getSelectedTabPosition())).toString());
                    currentFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        } else {
            View dialogView = YoutubeVideoDialog.contentView;
            // Request 100 with result 0 re-checks whether the colour finder guide should be
            // loaded.
            if (requestCode == 100 &&  resultCode == 0) {
                subscribeColorFinder();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before any flow branch, since showHowToVideo and subscribeColorFinder read it
        // through the field.
        viewModel = new ViewModelProvider(this).get(VideoGuideViewModel.class);
        ViewPager colorTabPager = binding.viewPager;

        // getArguments() is read without a null check, so this fragment needs arguments in every
        // flow.
        if ("visualizer".equalsIgnoreCase(getArguments().getString("FLOW_INITIATOR"))) {
            // The white tab bar and container are set only in this flow.
            binding.tabLayout.setBackgroundColor(Color.WHITE);
            binding.tabContainer.setBackgroundColor(Color.WHITE);

            FragmentManager fragmentManager = this.getChildFragmentManager();
            Context context = this.getContext();
            int selectedCollectionId = this.collectionId;
            String collectionName = this.collectionName;
            // LinkedHashMap keeps insertion order, so the ColoursVisualizerFragment entry comes
            // before MyIdeasColoursFragment.
            LinkedHashMap fragmentAndTabNames = new LinkedHashMap();
            Bundle colorsVisualiserBundle = new Bundle();
            colorsVisualiserBundle.putString("FLOW_INITIATOR", "visualizer");
            colorsVisualiserBundle.putInt("selected_collection_id", selectedCollectionId);
            colorsVisualiserBundle.putString("selected_collection_name", collectionName);

            Fragment coloursVisualizerFragment = new ColoursVisualizerFragment();
            coloursVisualizerFragment.setArguments(colorsVisualiserBundle);
            fragmentAndTabNames.put(com.google.android.play.core.appupdate.d_2.s(context,
                    "akzo_letscolour_colourpalette_allcolours"), coloursVisualizerFragment);
            MyIdeasColoursFragment myIdeasColoursFragment = new MyIdeasColoursFragment();
            fragmentAndTabNames.put(com.google.android.play.core.appupdate.d_2.s(context,
                    "akzo_letscolour_colourpalette_mycolours"), myIdeasColoursFragment);

            // Assigned inline, so the field and the pager share the one adapter that
            // onActivityResult later reads.
            colorTabPager.setAdapter(pagerAdapter = new ColourPagerAdapter(fragmentManager, fragmentAndTabNames));

            pagerAdapter.notifyDataSetChanged();
            TabLayout layoutColorTab = binding.tabLayout;
            // Keeps the tab strip following page swipes.
            colorTabPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(layoutColorTab));

        } else if ("home".equalsIgnoreCase(getArguments().getString("FLOW_INITIATOR"))) {
            // The home adapter is reused when the view is rebuilt within the same flow (lastFlow
            // 2), so tab fragments are not created again.
            if (pagerAdapter == null || lastFlow != 2) {
                // A non-positive ideaId builds the home tabs without idea details and skips the
                // how-to video.
                if (this.ideaId > 0) {
                    pagerAdapter = new ColourPagerAdapter(this.getChildFragmentManager(),
                            ColourPagerAdapter.homeTabs(this.getContext(), this.ideaId, this.ideaName, this.ideaSpace));
                } else {
                    // Idea id 0 and a null name are the no-idea form of homeTabs; ideaSpace is
                    // still passed.
                    pagerAdapter = new ColourPagerAdapter(this.getChildFragmentManager(),
                            ColourPagerAdapter.homeTabs(this.getContext(), 0, null, this.ideaSpace));
                }
            }

            if (ideaId > 0) {
                // An empty string is the only value showHowToVideo acts on.
                showHowToVideo("");
            }

            lastFlow = 2;
            colorTabPager.setAdapter(pagerAdapter);

            pagerAdapter.notifyDataSetChanged();
            TabLayout layoutColorTab = binding.tabLayout;
            colorTabPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(layoutColorTab));

            // Posted to the pager's message queue, so it runs after this method and the setup
            // below have finished.
            colorTabPager.post(new androidx.fragment.app.strictmode.b_2(2, this, colorTabPager));
        } else {
            // Product flow: the product's colour list and current selection go into a single
            // AllColorsForProducts tab.
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            Context context = this.getContext();
            ArrayList productColors = this.productColors;
            int selectedHueBarIndex = this.selectedHueBarIndex;
            int selectedPalettePosition = this.selectedPalettePosition;
            String productId = this.productId;
            String selectedColorUid = this.selectedColorUid;
            Bundle allColoursBundle = new Bundle();
            allColoursBundle.putParcelableArrayList("all_colours_for_product", productColors);
            allColoursBundle.putBoolean("args_from_product_details", true);
            allColoursBundle.putInt("selected_hue_bar_index", selectedHueBarIndex);
            allColoursBundle.putInt("selected_pallete_position", selectedPalettePosition);
            allColoursBundle.putString("selected_color_uid", selectedColorUid);
            Bundle productBundle = new Bundle();
            productBundle.putBoolean("args_from_product_details", true);
            productBundle.putString("product_id", productId);
            productBundle.putParcelableArrayList("all_colours_for_product", productColors);
            AllColorsForProducts allColorsFragment = AllColorsForProducts.getInstance(allColoursBundle);
            LinkedHashMap fragmentAndTabNames = new LinkedHashMap();
            fragmentAndTabNames.put(com.google.android.play.core.appupdate.d_2.s(context,
                    "akzo_letscolour_colourpalette_allcolours"), allColorsFragment);

            colorTabPager.setAdapter(pagerAdapter = new ColourPagerAdapter(childFragmentManager, fragmentAndTabNames));
            pagerAdapter.notifyDataSetChanged();
            TabLayout layoutColorTab = binding.tabLayout;
            colorTabPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(layoutColorTab));
            // Unlike home, the product flow always asks for the video, whatever the idea id.
            showHowToVideo("");
        }

        // Keeps up to three pages on each side alive, so tab fragments keep their state while the
        // user switches tabs.
        colorTabPager.setOffscreenPageLimit(3);
        // The delayed tasks at 500 ms and 1000 ms run once for the life of this fragment instance,
        // not once per view, because pagerSetUp is never reset.
        if (!pagerSetUp) {
            new Handler().postDelayed(new y0(this, 4), 500L);
            new Handler().postDelayed(new androidx.activity.g(this, 8), 1000L);
            pagerSetUp = true;
        }

        // Runs after every branch has set an adapter, so the tabs are filled from that adapter's
        // pages and titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        if (fromBottomSheet) {
            binding.toolbarLayout.toolbar.setVisibility(View.GONE);
        } else {
            binding.toolbarLayout.toolbar.setVisibility(View.VISIBLE);
            // No title is passed, the cart button appears only when e-commerce is supported, the
            // activity's cart count is shown, and this fragment handles the buttons.
            showToolbarWithCloseAndCartButton(
                    binding.toolbarLayout.getRoot(),
                    null,
                    CartViewModel.isEcommerceSupported(this.requireContext()),
                    ((MainActivity) this.requireActivity()).cartItemCount,
                    this
            );
        }
        AnalyticsTracker.getInstance().trackScreen(ColourHomeFragment.class, "color_container");
        // Added to the tab layout of the new binding, so each view creation puts one listener on a
        // fresh tab layout.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabUnselected(TabLayout.Tab callback) {
                // do nothing
            }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // Keeps currentTab in step with the selection; subscribeColorFinder loads the
                // guide only when it is 0.
                binding.viewPager.setCurrentItem(tab.getPosition());
                currentTab = tab.getPosition();
                subscribeColorFinder();
                // tab.getText() is dereferenced here before the null check below, so a tab with no text
                // fails at this line.
                if (tab.getText().equals(com.google.android.play.core.appupdate.d_2.s(getContext(),
                        "akzo_letscolour_colourpalette_mycolours"))) {
                    AnalyticsTracker.getInstance().trackEvent((Bundle) null, "more_colours_to_my_colours");
                }
                // The three screen-view names are matched to the tab title ignoring case; any
                // other title logs nothing.
                if (tab.getText() != null) {
                    if (com.google.android.play.core.appupdate.d_2.s(ColourHomeFragment.this.getContext(),
                            "key_colour_trends").equalsIgnoreCase(tab.getText().toString())) {
                        androidx.appcompat.d_2.n("Screen View", "View", "coloroftheyear");
                    } else if (com.google.android.play.core.appupdate.d_2.s(ColourHomeFragment.this.getContext(),
                            "akzo_letscolour_colourpalette_allcolours").equalsIgnoreCase(tab.getText().toString())) {
                        androidx.appcompat.d_2.n("Screen View", "View", "colours");
                        // Selecting this tab asks for the how-to video again each time.
                        showHowToVideo("");
                    } else if (com.google.android.play.core.appupdate.d_2.s(ColourHomeFragment.this.getContext(),
                            "scanner_colour_picker_title").equalsIgnoreCase(tab.getText().toString())) {
                        androidx.appcompat.d_2.n("Screen View", "View", "colorpicker");
                    }
                }
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
                // do nothing
            }
        });
    }

    /**
     * Only an empty argument does anything. If the video has not been played, the dialog is shown
     * while the fragment is attached; otherwise the guide is subscribed.
     */
    public final void showHowToVideo(String howToVideoPlayedColor) {
        // The argument must be non-null; every call in this class passes an empty string.
        if (howToVideoPlayedColor.equals("")) {
            // False when the key has never been written, so on a first run the video dialog path
            // is taken.
            if (!preferences.getBoolean("howToVideoPlayedColor", false)) {
                if (isAdded()) {
                    // Subscribes the "colorfinder" guide through AppUtils with this fragment's
                    // child manager and preferences; the disposable joins disposables, so onStop
                    // ends it.
                    disposables.add(AppUtils.subscribeVideoGuide(
                            viewModel,
                            getChildFragmentManager(),
                            "colorfinder",
                            getActivity(),
                            preferences,
                            true,
                            null
                    ));
                }
            } else {
                // Once the video has been played, the guide is loaded directly, subject to
                // subscribeColorFinder's own checks.
                subscribeColorFinder();
            }
        }
    }

    /**
     * Loads the "colorfinder" guide only when attached, when video guides are enabled, on the
     * first tab, and after the how-to video has been played.
     */
    public final void subscribeColorFinder() {
        if (getActivity() == null) {
            return;
        }
        // A new SwitchUtils on each call rather than the networkUtils field.
        if (!new SwitchUtils(getActivity()).isVideoGuideEnabled()) {
            return;
        }
        if (currentTab == 0) {
            if (preferences.getBoolean("howToVideoPlayedColor", false)) {
                // Null before onViewCreated, in which case nothing is loaded.
                VideoGuideViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Observable videoGuide = viewModel.getVideoGuide("colorfinder");
                    androidx.room.d_2 guideConsumer = new androidx.room.d_2(9);
                    Consumer<Object> defaultConsumer = Functions.emptyConsumer();
                    Action defaultAction = Functions.EMPTY_ACTION;
                    // Every hook except doOnNext is a no-op, and the error consumer is empty, so a
                    // failed load ends the stream without any effect.
                    Disposable disposable = videoGuide
                        .doOnNext(guideConsumer)
                        .doOnError(defaultConsumer)
                        .doOnComplete(defaultAction).subscribe(Functions.emptyConsumer(), defaultConsumer);
                    // Added to disposables, which is cleared in onStop, so the subscription does
                    // not outlive the visible fragment.
                    disposables.add(disposable);
                }
            }
        }
    }

}

/*
 * Builds the home landing screen as a vertical RecyclerView whose rows are LandingHomeItem entries
 * added in a fixed order in onViewCreated. The order is: colour tools, a visualize button, the
 * user's projects, recently viewed items when any exist, inspiration, articles and videos, and a
 * newsletter row when enabled. Rows that need stored data are added empty and filled later by
 * RxJava subscriptions that load on io and deliver on the main thread. Each subscription goes into
 * one CompositeDisposable that is cleared in onDestroyView. The fragment passes itself as every
 * adapter listener and turns row actions into screen changes on MainActivity, so it must be hosted
 * by that activity or the casts throw.
 */
package com.norsazo.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.InspirationAdapter2;
import com.norsazo.adapters.LandingHomeAdapter;
import com.norsazo.ar.views.fragments.ColorPickerARFragmentNew;
import com.norsazo.ar.views.fragments.LandingItemConsumer;
import com.norsazo.ar.views.fragments.MultiPurposeCallback;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.databinding.RecyclerBaseBinding;
import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.HomeNavigationCallbacks;
import com.norsazo.model.LandingHomeItem;
import com.norsazo.persistance.repository.ViewAllObserver;
import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.ColorCollectionUtils;
import com.norsazo.utils.RecentlyViewedUtils;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.ToolsSequenceStore;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment2;
import com.norsazo.views.fragments.newsarticle.ArticlesListFragment;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementing every adapter callback interface lets one instance be handed to LandingHomeAdapter
 * for all its listener slots.
 */
public class HomeContentFragment extends BaseFragment implements LandingHomeAdapter.VisualizerButtonViewHolder.VisualizerButtonListener, LandingHomeAdapter.HueBarViewHolder.HueBarListener, HomeNavigationCallbacks, LandingHomeAdapter.HomeItemClickListener, LandingHomeAdapter.HomeFragmentHost, InspirationAdapter2.ItemListener, LandingHomeAdapter.HomeNavigationListener, LandingHomeAdapter.HomeFeedbackListener {
    /**
     * Fixed at zero by the static block. FragmentCallback reads it in its list-loaded branch.
     */
    public static final int selectedPosition;
    public RecyclerBaseBinding binding;
    /**
     * Assigned at the end of onViewCreated. Loader results are posted to the main thread, so they
     * arrive after this field is set and can call notifyDataSetChanged on it.
     */
    public LandingHomeAdapter adapter;
    public AuthRepository configHelper;
    /**
     * Holds every subscription started in onViewCreated. It is cleared rather than disposed, so it
     * stays usable when the view is created again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ArrayList items = new ArrayList();
    public SpaceManager networkChecker;
    public SwitchUtils newsletterPrefs;
    /**
     * Replaced and reversed in place in onViewCreated, so the rows show entries in the opposite
     * order to what RecentlyViewedUtils returns.
     */
    public ArrayList recentItems = new ArrayList();
    public ToolsSequenceStore viewModel;

    /** The sign-in state the landing rows read, and the way to the sign-in screen. */
    public AuthRepository getLoginState() {
        return AuthRepository.getInstance(getContext());
    }

    /**
     * Returns the same AuthRepository as getLoginState, fetched through getInstance on every call.
     */
    public AuthRepository getNavigator() {
        return getLoginState();
    }

    static {
        selectedPosition = 0;
    }

    @Override
    public final void closeMainMenu() {
        ((MainActivity) requireActivity()).binding.drawerLayout.closeDrawers();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding must exist before onViewCreated, which attaches the layout manager and
        // adapter to its recyclerView.
        this.binding = (RecyclerBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_landing_home, viewGroup, false);
        AnalyticsTracker.getInstance().logScreenView(HomeFragment.class, "home");
        // onViewCreated reads the tools sequence and repositories from this view model, so it has
        // to be fetched here first.
        this.viewModel = getViewModel(ToolsSequenceStore.class);
        // The shared static ErrorCallbackConsumer.target points at the most recently created home
        // view.
        com.norsazo.utils.ErrorCallbackConsumer.target = this;
        ColorCollectionUtils.initialize(requireContext());
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).updatePreferencesButton();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        // Skips the cast when the fragment is already detached, where requireActivity would throw
        // IllegalStateException.
        if (getActivity() != null) {
            ((MainActivity) requireActivity()).hideOneTrustButton();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Clearing before super cancels pending loads, so their callbacks no longer touch the
        // adapter or rows of a destroyed view.
        this.disposables.clear();
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getActivity() != null) {
            // In-app messages are unsuppressed only once is_first_time is stored as false; a
            // missing key counts as a first launch.
            if (!((MainActivity) requireActivity()).preferenceManager.getBoolean("is_first_time", true)) {
                FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false);
            }
            // When there is no activity, recentItems keeps its previous list, which starts empty,
            // so no recently viewed row is added.
            Collections.reverse(recentItems = RecentlyViewedUtils.getRecentlyViewedItems(getActivity()));
        }
        Context context = requireContext();
        newsletterPrefs = new SwitchUtils(context);
        configHelper = AuthRepository.getInstance(getContext());
        networkChecker = SpaceManager.getInstance(requireContext());
        IdeaViewModel ideaViewModel = new ViewModelProvider(this).get(IdeaViewModel.class);
        requireContext();
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        // 1 is LinearLayoutManager.VERTICAL.
        manager.setOrientation(1);
        ArrayList list = new ArrayList<>();
        int findColorTypeId = LandingHomeItem.ViewType.FIND_COLOR.getViewTypeId();
        LandingHomeItem findColorItem = new LandingHomeItem(findColorTypeId);
        // The colour-tool row is filled synchronously from the view model; the rows below that
        // need stored data are filled by subscriptions.
        findColorItem.setData(this.viewModel.getToolsSequence());
        list.add(findColorItem);
        int visualizeTypeId = LandingHomeItem.ViewType.VISUALIZE_BUTTON.getViewTypeId();
        list.add(new LandingHomeItem(visualizeTypeId));
        int projectTypeId = LandingHomeItem.ViewType.MY_PROJECT.getViewTypeId();
        LandingHomeItem projectItem = new LandingHomeItem(projectTypeId);
        // projectItem is added empty and handed to ViewAllObserver, which receives each emission
        // of all ideas.
        list.add(projectItem);
        Observable<List<MyIdeaCustomClass>> allIdeas = this.viewModel.myIdeaNameRepository.getAllIdeas();
        Scheduler backgroundScheduler = Schedulers.io();
        io.reactivex.Observable ideasOnMain = allIdeas.subscribeOn(backgroundScheduler).observeOn(AndroidSchedulers.mainThread());
        ViewAllObserver ideasObserver = new ViewAllObserver(1, this, projectItem);
        io.reactivex.functions.Consumer emptyConsumer = Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
        io.reactivex.Observable ideasWithNext = ideasOnMain.doOnNext(ideasObserver);
        MultiPurposeCallback errorCallback = new MultiPurposeCallback(7);
        // All work happens in doOnNext and doOnError. Errors reach MultiPurposeCallback first and
        // then the empty error consumer, so they end the stream without crashing.
        Disposable ideasDisposable = ideasWithNext.doOnError(errorCallback).subscribe(emptyConsumer, emptyConsumer, emptyAction);
        this.disposables.add(ideasDisposable);
        // With no recently viewed items the row is omitted, so the inspiration, article and
        // newsletter rows each sit one position earlier.
        if (!recentItems.isEmpty()) {
            int recentTypeId = LandingHomeItem.ViewType.RECENTLY_VIEWED.getViewTypeId();
            LandingHomeItem recentItem = new LandingHomeItem(recentTypeId);
            recentItem.setData(recentItems);
            list.add(recentItem);
        }
        int inspirationTypeId = LandingHomeItem.ViewType.INSPIRATION.getViewTypeId();
        LandingHomeItem inspirationItem = new LandingHomeItem(inspirationTypeId);
        list.add(inspirationItem);
        ToolsSequenceStore toolsStore = this.viewModel;
        // Trends pass through a flatMap before LandingItemConsumer fills the inspiration row;
        // errors go to an empty consumer and are ignored.
        Observable trends = toolsStore.trendsCollectionRepository.getAllTrends().flatMap((io.reactivex.functions.Function) new androidx.room.a0(toolsStore, 5))
                .subscribeOn(backgroundScheduler).observeOn(AndroidSchedulers.mainThread());
        LandingItemConsumer trendsConsumer = new LandingItemConsumer(this, inspirationItem, 2);
        io.reactivex.functions.Consumer<Throwable> errorConsumer = Functions.emptyConsumer();
        this.disposables.add(trends.subscribe(trendsConsumer, errorConsumer));
        int articleTypeId = LandingHomeItem.ViewType.ARTICLE_VIDEO.getViewTypeId();
        LandingHomeItem articleItem = new LandingHomeItem(articleTypeId);
        list.add(articleItem);
        io.reactivex.Maybe articles = this.viewModel.newsArticleRepository.getAllNewsArticleVideosHome().subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread());
        // FragmentCallback type 0 writes the loaded articles into articleItem and refreshes the
        // adapter. If the Maybe completes empty, the row is left without data.
        FragmentCallback articlesCallback = new FragmentCallback(0, this, articleItem);
        Disposable articlesDisposable = articles.doOnSuccess(articlesCallback).subscribe(emptyConsumer, emptyConsumer);
        this.disposables.add(articlesDisposable);
        // The newsletter row is always last when present, because it is appended after every other
        // row.
        if (newsletterPrefs.isNewsletterEnabled()) {
            int newsletterTypeId = LandingHomeItem.ViewType.NEWSLETTER.getViewTypeId();
            list.add(new LandingHomeItem(newsletterTypeId));
        }
        // After the list, the same fragment fills all seven listener slots.
        this.adapter = new LandingHomeAdapter<>(list, this, this, this, this, this, this, this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void openWelcomeFragment() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showFragmentInBase(new VisualizerFragment());
        }
    }

    /**
     * Codes: 2 opens the AR colour picker; 3 logs colour_nix_sensor_open and requests Bluetooth
     * permission; 4 opens ColourScannerPlusFragment2; 5 does nothing. Any other value logs
     * colour_wall_open and opens the colour fragment.
     */
    public final void openColourTool(int i) {
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        AnalyticsTracker.getInstance().logEvent("colour_wall_open");
                        ((MainActivity) requireActivity()).openColourFragment();
                    }
                    return;
                }
                AnalyticsTracker.getInstance().logEvent("colour_finder_open");
                ((MainActivity) requireActivity()).showFragmentInBase(new ColourScannerPlusFragment2());
                return;
            }
            AnalyticsTracker.getInstance().logEvent("colour_nix_sensor_open");
            ((MainActivity) requireActivity()).requestBluetoothPermission();
            return;
        }
        AnalyticsTracker.getInstance().logEvent("colour_picker_open");
        MainActivity mainActivity2 = (MainActivity) requireActivity();
        mainActivity2.getClass();
        mainActivity2.showFragmentInBase(new ColorPickerARFragmentNew());
    }

    public final void openViewAllScreen(int i) {
        if (getActivity() == null) {
            return;
        }
        // The two checks are independent ifs on row type ids; a type matching neither does
        // nothing.
        if (i == LandingHomeItem.ViewType.INSPIRATION.getViewTypeId()) {
            AnalyticsTracker.getInstance().logEvent("inspiration_view_all");
            ((MainActivity) requireActivity()).showFragmentInBase(new InspirationFragment());
        }
        if (i == LandingHomeItem.ViewType.ARTICLE_VIDEO.getViewTypeId()) {
            AnalyticsTracker.getInstance().logEvent("article_view_all");
            ((MainActivity) requireActivity()).showFragmentInBase(new ArticlesListFragment());
        }
    }
}

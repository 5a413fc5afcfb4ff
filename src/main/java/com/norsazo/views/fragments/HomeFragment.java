/*
 * Home screen that fills a vertical list from the view model's repository and shows a card of
 * recently viewed items plus a colour scanner button. Android runs onCreateView, then
 * onViewCreated, then onActivityCreated. The first inflates the binding, the second attaches an
 * empty HomeAdapter and builds the recently viewed card, and the third wires the scanner button
 * and either starts the load or refills the adapter from the items list kept on the fragment. The
 * Rx load is held in disposabless, which onStop clears and onResume may restart while items is
 * still null, and the scanner subscription lasts from onActivityCreated until onDestroyView.
 */
package com.norsazo.views.fragments;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.adapters.HomeAdapter;
import com.norsazo.adapters.RecentlyViewedAdapter;
import com.norsazo.ar.views.fragments.ThrowableConsumer;
import com.norsazo.ar.views.fragments.ViewModelResultConsumer;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentHomeBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseFragmentListener;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.ColorCollectionUtils;
import com.norsazo.utils.DeviceUtils;
import com.norsazo.utils.RecentlyViewedUtils;
import com.norsazo.views.activities.ConnectionStateObserver;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.viewmodels.fragmentviewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements
        HomeAdapter.OnItemSelectedListener, BaseFragmentListener, RecentlyViewedAdapter.OnRecentlyViewedClickListener {
    public static final int UNSET = 0;
    public FragmentHomeBinding binding;
    public HomeViewModel homeViewModel;
    /**
     * A non-null value makes onActivityCreated refill the adapter instead of loading, and keeps
     * onResume from starting another load.
     */
    public List<Object> items;
    public HomeAdapter adapter;
    /**
     * Passed together with items to HomeAdapter.setData on every populateAdapter call.
     */
    public HashMap ideasMap = new HashMap();
    public AuthRepository connectionChecker;
    /**
     * Holds the home item load's subscription; a size() of zero is how onResume tells that no load
     * is registered.
     */
    public io.reactivex.disposables.CompositeDisposable disposabless = new io.reactivex.disposables.CompositeDisposable();
    /** Follows the activity's permission subject while this fragment's view lives. */
    public ConnectionStateObserver permissionObserver;

    /**
     * Called from onCreateView each time the view is built, so the search button is hidden again
     * whenever the fragment comes back from the back stack.
     */
    @Override
    public final void prepareActivity() {
        ((MainActivity) requireActivity()).hideSearchButton();
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same HomeViewModel instance outlives configuration
        // changes and view recreation.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager(getContext(), "norsazo_configurations", Context.MODE_PRIVATE);
        ColorCollectionUtils.initialize(requireContext());

        binding.bannerView.setVisibility(View.GONE);
        if (getActivity() != null) {
            // The flag is read once here to decide whether to follow the activity's permission
            // subject; when it is false or missing, the button only gets the disabled icon and no
            // subscription is made.
            if (new SharedPreferenceManager(getContext(), "norsazo_configurations", Context.MODE_PRIVATE).getBoolean("colourScannerEnabled", false)) {
                // Each value the subject emits becomes the button's enabled state; the observer is
                // kept so that onDestroyView can dispose its subscription.
                permissionObserver = new ConnectionStateObserver(obj -> bluetoothButtonError((Boolean) obj));
                ((MainActivity) getActivity()).permissionSubject.subscribe(permissionObserver);
            } else {
                binding.colourScannerButton.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.ic_nix_option_disabled));
            }
        }
        binding.colourScannerButton.setOnClickListener(view -> {
            if (getActivity() != null) {
                // The flag is read again at click time, and the Bluetooth permission request runs
                // only when it is true.
                SharedPreferenceManager sharedPreferenceManager1 = new SharedPreferenceManager(getContext(), "norsazo_configurations", Context.MODE_PRIVATE);
                boolean obj = sharedPreferenceManager1.getBoolean("colourScannerEnabled", false);
                if (obj) ((MainActivity) getActivity()).requestBluetoothPermission();
            }
        });
        // onViewCreated has already created adapter, so populateAdapter can use it here; on first
        // creation items is null, so the load starts instead.
        if (items == null) getAllHomeItemsInSequence();
        else populateAdapter();
    }

    /**
     * Sets the scanner button's enabled state from the emitted value: true enables it, false
     * disables it.
     */
    private void bluetoothButtonError(final Boolean isPermissionGranted) {
        binding.colourScannerButton.setEnabled(isPermissionGranted);
    }

    private void getAllHomeItemsInSequence() {
        HomeViewModel viewModel = homeViewModel;
        io.reactivex.Observable allHomeItemsInSequence = viewModel.repository.getAllHomeItemsInSequence();
        // Each emission from the repository is flat-mapped through an f_2 built with 2, the view
        // model and the source observable, and the fragment subscribes to the resulting
        // observable.
        io.reactivex.Observable homeItems = allHomeItemsInSequence.flatMap(new com.adyen.checkout.mbway.f_2(2, viewModel, allHomeItemsInSequence));
        // Built with this fragment and 3, it runs in doOnNext on each emitted result, before the
        // subscriber's own empty consumer.
        ViewModelResultConsumer onItemsLoaded = new ViewModelResultConsumer(this, 3);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // Result handler first, then the error handler, then subscribe
        io.reactivex.Observable withResultHandler =
                homeItems.doOnNext(onItemsLoaded);
        // Receives any error from the chain, which ends the subscription.
        ThrowableConsumer onError = new ThrowableConsumer(7);
        io.reactivex.disposables.Disposable disposable =
                withResultHandler.subscribe(emptyConsumer, onError);
        // The disposable stays here after the chain ends, whether it succeeds or fails, so size()
        // stays 1 and onResume will not start another load until onStop has cleared it.
        disposabless.add(disposable);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = (FragmentHomeBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // Logged once per view creation under "home"; populateAdapter logs a second screen,
        // "ideas", each time it fills the list.
        AnalyticsTracker.getInstance().trackScreen(HomeFragment.class, "home");
        prepareActivity();
        return binding.getRoot();
    }
    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) ((MainActivity) getActivity()).updatePreferencesButton();
        // All three checks matter: a null items means nothing is loaded, a null homeViewModel
        // means onActivityCreated has not run yet, and a size() of zero means no load is
        // registered.
        if (items == null && homeViewModel != null && disposabless.size() == 0) getAllHomeItemsInSequence();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (disposabless != null) {
            // Disposing in onStop means an unfinished load is dropped; items stays null, so
            // onResume starts it again.
            disposabless.clear();
        }
        if (getActivity() != null) ((MainActivity) getActivity()).hideOneTrustButton();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The observer exists only when the scanner flag was on, so it may be null; disposing here
        // stops emissions from reaching the binding of a destroyed view.
        if (permissionObserver != null && permissionObserver.disposable != null) permissionObserver.disposable.dispose();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is created on each view creation, before onActivityCreated runs, and
        // populateAdapter relies on it.
        adapter = new HomeAdapter(this);
        binding.homeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.homeRecyclerView.setAdapter(adapter);
        connectionChecker = AuthRepository.getInstance(getContext());
        // All three branches show and build the recently viewed card; only a login-enabled user
        // with a refresh token keeps loggedInSection visible, and showRecentlyViewed hides the
        // card again when it has nothing to show.
        if (connectionChecker.isLoginEnabled()) {
            if (connectionChecker.hasRefreshToken()) {
                binding.recentlyViewedContainer.setVisibility(View.VISIBLE);
                showRecentlyViewed();
            } else {
                binding.loggedInSection.setVisibility(View.GONE);
                binding.recentlyViewedContainer.setVisibility(View.VISIBLE);
                showRecentlyViewed();
            }
        } else {
            binding.loggedInSection.setVisibility(View.GONE);
            binding.recentlyViewedContainer.setVisibility(View.VISIBLE);
            showRecentlyViewed();
        }
    }

    @Override
    public final void openVisualizer() {
        // Opens the visualizer through the activity's base container, and does nothing when the
        // fragment is detached.
        if (getActivity() != null) ((MainActivity) getActivity()).showFragmentInBase(new VisualizerFragment());
    }

    /**
     * Rebuilds the card from scratch: earlier children are removed, and with an empty list the
     * container is hidden and nothing is added.
     */
    public final void showRecentlyViewed() {
        if (getContext() != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.white_bg_color));
            gradientDrawable.setStroke(2, androidx.core.content.ContextCompat.getColor(getContext(), R.color.consumer_app_green));
            // The eight values are the x and y radii of the four corners, all 20 px, which gives
            // evenly rounded corners around the 2 px stroke.
            gradientDrawable.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});

            binding.recentlyViewedContainer.removeAllViews();
            LinearLayout textContainer = null;
            View rightArrowIndicatorIcon;
            final LayoutInflater mInflater;
            mInflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            final ArrayList recentlyViewedItems = RecentlyViewedUtils.getRecentlyViewedItems(getContext());
            int maxVisibleItemCount;
            if (recentlyViewedItems.isEmpty()) {
                binding.recentlyViewedContainer.setVisibility(View.GONE);
                return;
            }
            int counter = recentlyViewedItems.size();
            // Phones show up to 3 items and tablets up to 6 before the arrow appears.
            maxVisibleItemCount = 3;
            if (DeviceUtils.isTablet(getContext())) {
                maxVisibleItemCount = 6;
            }

            final View itemLayout = mInflater.inflate(R.layout.layout_recently_viewed_mutliple_element_item, null);

            textContainer = itemLayout.findViewById(R.id.recently_viewed_item_container);
            rightArrowIndicatorIcon = itemLayout.findViewById(R.id.right_arrow_indicator_iv);
            // Most recent item first
            Collections.reverse(recentlyViewedItems);

            final RecyclerView recentlyViewedItemRecyclerView = itemLayout.findViewById(R.id.recently_viewed_item_recyclerview_container);
            final RecentlyViewedAdapter adapter = new RecentlyViewedAdapter(getContext(), recentlyViewedItems, this);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

            recentlyViewedItemRecyclerView.setHasFixedSize(true);
            recentlyViewedItemRecyclerView.setLayoutManager(layoutManager);
            recentlyViewedItemRecyclerView.setAdapter(null);
            recentlyViewedItemRecyclerView.setAdapter(adapter);

            // With 4 items a phone shows the arrow (4 > 3), while a tablet does not (4 ≤ 6).
            if (counter > maxVisibleItemCount) {
                rightArrowIndicatorIcon.setVisibility(View.VISIBLE);

            }

            // The card is attached only when the inflated layout has the text container, which
            // then takes the rounded background.
            if (textContainer != null) {
                textContainer.setBackground(gradientDrawable);
                binding.recentlyViewedContainer.addView(itemLayout);
            }
        }
    }

    /**
     * Needs adapter from onViewCreated and passes it the current items and ideasMap;
     * notifyDataSetChanged then redraws every row.
     */
    public final void populateAdapter() {
        adapter.setData(items, ideasMap, getContext());
        adapter.notifyDataSetChanged();
        AnalyticsTracker.getInstance().trackScreen(HomeFragment.class, "ideas");
    }
}

/*
 * Hosts the store finder screen and fills three containers with map, search and info child
 * fragments. All three children share one args Bundle, which carries the GPS flag, the user's
 * coordinates and the selected filter codes. Location moves from the permission check to
 * fetchLocationUpdates, then into the StoreLocationHelper callback and on to handleGpsToggle. When
 * online, handleGpsToggle rebuilds the children at once; when offline, it shows an error sheet and
 * the rebuild waits for onConfirm. Filter picks rebuild the children through
 * applyLocationPreference. Two RxBus streams drive title and button changes and the timed search,
 * and viewDestroyedSignal ends both.
 */
package com.norsazo.views.fragments.stores;

import app.ui.clicks.BundleBuilder;
import app.ui.click.ActionClickDispatcher;
import app.ui.click.ActionClickListener;
import app.ui.click.ClickDispatcher2;
import app.ui.click.ClickDispatcher5;
import app.ui.click.TaggedCallback;
import app.ui.click.ViewClickDispatcher;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.adapters.DismissClickListener;
import com.norsazo.ar.views.fragments.LineItemClickHandler;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.MapBindingBase;
import com.norsazo.entity.stores.StoreSubFilter;
import com.norsazo.framework.base.AlertViewDialog;
import com.norsazo.framework.base.BackHandlingFragment;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.FragmentCallbacks;
import com.norsazo.utils.ConsumerDispatcher;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.viewmodels.fragmentviewmodel.StoreFilterViewModel;
import com.norsazo.views.ErrorBottomSheet;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.StoreFilterBottomSheet;
import com.norsazo.views.fragments.stores.interfaces.StoreCallbacks;
import com.norsazo.views.fragments.stores.utils.RxBus;
import com.norsazo.views.fragments.stores.utils.StoreLocationHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.d_2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class StoreFinderFragment extends BaseStoreFragment implements FragmentCallbacks, BackHandlingFragment, BaseFragment.FilterActions, StoreFilterBottomSheet.FilterCallback, NetworkUtils.DialogListener {
    public static final int INITIAL_VALUE = 0;
    /**
     * Set in onCreateView; every toolbar, button and visibility change goes through it, so those
     * calls fail before the view exists.
     */
    public MapBindingBase binding;
    public StoreFilterViewModel viewModel;
    public AlertViewDialog permissionDialog;
    /**
     * These hold the most recent fix from onLocationFound and stay at 0.0 until one arrives.
     */
    public double userLatitude;
    public double userLongitude;
    /**
     * These are boxed copies, filled only when GPS is on, and passed into args.
     */
    public Double latitude;
    public Double longitude;
    public List<StoreSubFilter> filters;
    public Context context;
    public SwitchUtils connectivityHelper;
    public ArrayList resultList;
    /**
     * Set on the first search trigger, so later triggers start no second ticker while it stays
     * true.
     */
    public boolean searchStarted = false;
    /**
     * The same Bundle instance is reused across rebuilds, so filter codes and GPS values set
     * earlier persist into every later set of children.
     */
    public Bundle args = new Bundle();
    /**
     * Boxed and false by default; it is unboxed when passed to applyLocationPreference.
     */
    public Boolean useGps = false;
    private ArrayList<Object> observerList = new ArrayList<>();
    /**
     * Holds the store-filter subscription made in onViewCreated.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public StoreLocationHelper locationHelper;
    /**
     * Holds the twenty-tick search subscription; onDestroy disposes it.
     */
    public LambdaObserver searchSubscription;
    /**
     * Emits once in onDestroyView. A PublishSubject gives no replay, so only the bus subscriptions
     * already made through takeUntil end on it.
     */
    private final PublishSubject<Boolean> viewDestroyedSignal = PublishSubject.create();
    /**
     * The last picks from the filter sheet.
     */
    public List<StoreSubFilter> filterOptions = new ArrayList<>();
    /** The search child's box, set when that child is made. */
    public com.norsazo.framework.base.SimpleSearchEditText searchController;

    /** Shows the search child's result list (list title) or hides it (finder title). */
    public final void showStoreList(boolean show) {
        binding.toolbarInclude.toolbarTitle.setText(d_2.s(requireContext(), show ? "homepage_store_list" : "productdetails_Findastore"));
        // The list view is looked up through the activity rather than the binding, so getActivity
        // must not be null here.
        getActivity().findViewById(R.id.rvSearchResults).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shows the map's list and GPS buttons, or hides them. */
    public final void initScreen(boolean showControls) {
        int visibility = showControls ? View.VISIBLE : View.GONE;
        binding.listButton.setVisibility(visibility);
        binding.gpsButton.setVisibility(visibility);
    }

    /** Keeps the sheet's picks for the next sheet and rebuilds the children with their codes. */
    @Override
    public void onFilterSelected(ArrayList selectedFilters) {
        filterOptions = selectedFilters;
        ArrayList<String> codes = new ArrayList<>();
        // Each element is cast to StoreSubFilter, so any other element type throws
        // ClassCastException.
        for (Object filter : selectedFilters) codes.add(((StoreSubFilter) filter).getCode());
        // This replaces the previous codes. An empty pick stores an empty list rather than
        // removing the key.
        args.putStringArrayList("FILTER_CODES", codes);
        // The rebuild reuses the current useGps, so the GPS choice stays as it was while the new
        // codes reach every child.
        applyLocationPreference(useGps);
    }

    /**
     * The tag selects the container and the title. SEARCH_MAP_TAG goes to search_component with
     * the list title, MAP_COMP_TAG goes to map_component, and any other tag goes to
     * info_component; both of the latter get the finder title.
     */
    public final void showFragment(BaseStoreFragment baseStoreFragment, String tag, Bundle bundle) {
        if (bundle != null) {
            baseStoreFragment.setArguments(bundle);
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        baseStoreFragment.setArguments(bundle);
        if (TextUtils.equals(tag, "SEARCH_MAP_TAG")) {
            binding.toolbarInclude.toolbarTitle.setText(d_2.s(requireContext(), "homepage_store_list"));
            fragmentTransaction.replace(R.id.search_component, baseStoreFragment, tag);
        } else if (TextUtils.equals(tag, "MAP_COMP_TAG")) {
            binding.toolbarInclude.toolbarTitle.setText(d_2.s(requireContext(), "productdetails_Findastore"));
            fragmentTransaction.replace(R.id.map_component, baseStoreFragment, tag);
        } else {
            binding.toolbarInclude.toolbarTitle.setText(d_2.s(requireContext(), "productdetails_Findastore"));
            fragmentTransaction.replace(R.id.info_component, baseStoreFragment, tag);
        }
        // No back stack entry is added, so these replacements are not undone by the child back
        // stack pop in onBackPressed; commit also runs later, not before this method returns.
        fragmentTransaction.commit();
    }

    @Override
    public void onConfirm() {
        applyLocationPreference(useGps);
    }

    /**
     * Rebuilds the map, search and info children in that order. Because the info call runs last,
     * the finder title is always the one left showing.
     */
    public final void applyLocationPreference(boolean isOn) {
        useGps = isOn;
        args.putBoolean("USE_GPS", useGps);
        // When GPS is off, nothing removes USER_LAT and USER_LONG, so values from an earlier on
        // state stay in args.
        if (useGps) {
            // Before any fix, turning GPS on sends 0.0 and 0.0 to the children.
            latitude = userLatitude;
            longitude = userLongitude;
            args.putDouble("USER_LAT", latitude);
            args.putDouble("USER_LONG", longitude);
        }
        binding.toolbarInclude.toolbarTitle.setText(d_2.s(requireContext(), "productdetails_Findastore"));
        showFragment(new StoreListMapFragment(), "MAP_COMP_TAG", args);
        showFragment(new StoreSearchFragment(), "SEARCH_MAP_TAG", args);
        showFragment(new StoreInfoFragment(), "INFO_MAP_TAG", args);
    }

    /**
     * useGps is stored before the connectivity check, so a later onConfirm reapplies this choice.
     */
    public final void handleGpsToggle(boolean isOn) {
        useGps = isOn;
        if (NetworkUtils.isOnline(getContext())) {
            applyLocationPreference(isOn);
        } else {
            if (getActivity() != null) {
                permissionDialog = new AlertViewDialog();
                // The message is two texts, each followed by a period, for example "A." plus "B."
                // giving "A.B.".
                String errorMessage = d_2.s(context, "akzo_storelocator_network_error_msg")
                        + "." + d_2.s(context, "akzo_storelocator_connection_error_msg") + ".";
                Bundle bundle = BundleBuilder.of("description", errorMessage);
                ErrorBottomSheet bottomSheet = new ErrorBottomSheet();
                bottomSheet.setArguments(bundle);
                // Casting to MainActivity throws if the fragment is hosted by another activity.
                FragmentManager fragmentManager = ((MainActivity) requireContext()).getSupportFragmentManager();
                // The sheet calls back into onConfirm, which reapplies the stored useGps value.
                bottomSheet.dialogListener = this;
                bottomSheet.show(fragmentManager, ErrorBottomSheet.TAG);
            }
        }
    }

    /**
     * The request is made only when neither permission is granted; holding either one goes
     * straight to fetching.
     */
    public final void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The request code 44 must match the case in onRequestPermissionsResult.
            requestPermissions(new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 44);
        } else {
            fetchLocationUpdates();
        }
    }

    /**
     * gpsCallback is told whether GPS is enabled by one of three paths. With Play services, it
     * gets true at once if the GPS provider is on; if the provider is off, a settings check runs
     * and its success and failure listeners respond. Without Play services, the helper's tracker
     * provider state decides between true and false.
     */
    public final void fetchLocationUpdates() {
        StoreLocationHelper helper = locationHelper;
        LineItemClickHandler gpsCallback = new LineItemClickHandler(this, 6);
        Context helperContext = helper.context;
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(helperContext) == ConnectionResult.SUCCESS) {
            LocationManager locationManager = (LocationManager) helperContext.getSystemService(Context.LOCATION_SERVICE);
            SettingsClient settingsClient = LocationServices.getSettingsClient(helperContext);
            // High accuracy with a 10000 ms interval and a 2000 ms fastest interval is used here
            // only to build the settings check request.
            LocationRequest request = LocationRequest.create();
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            request.setInterval(10000L);
            request.setFastestInterval(2000L);
            LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                    .addLocationRequest(request)
                    .build();
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                gpsCallback.onLocationEnabled(true);
            } else {
                // GPS is off: let Play services check the location settings
                Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(settingsRequest);
                // The helper was built from getContext() in onCreate, so this cast relies on that
                // context being the activity; activity-scoped listeners are removed when the
                // activity stops.
                Activity activity = (Activity) helperContext;
                task.addOnSuccessListener(activity, new LineItemClickHandler(gpsCallback, 7));
                task.addOnFailureListener(activity, new TaggedCallback(this, 10));
            }
        } else if (helper.gpsTracker.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gpsCallback.onLocationEnabled(true);
        } else {
            gpsCallback.onLocationEnabled(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 44: {
                // Only the first result is checked, which is coarse location given the request
                // order; coarse location alone is enough for fetching.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Coarse permission is checked again before fetching, even though the first
                    // result already reported it granted.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        fetchLocationUpdates();
                    }
                } else {
                    if (getActivity() != null) {
                        // The rationale check uses permissions[1], which is fine location given
                        // the request order. The length and empty checks cover a cancelled
                        // request, which arrives with empty arrays.
                        boolean shouldProvideRationale = permissions.length >= 2 && permissions[1] != null && !permissions[1].isEmpty() && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[1]);

                        // Both branches show the same message but wire different button listeners,
                        // and both reuse the dialog made in onCreateView.
                        if (!shouldProvideRationale) {
                            permissionDialog.show(getActivity(), d_2.s(context, "akzo_storelocator_device_location_permission_msg"));
                            permissionDialog.positiveButton.setOnClickListener(new PositiveClickListener(this, 0));
                            permissionDialog.negativeButton.setOnClickListener(new NegativeClickListener(this, 0));
                        } else {
                            permissionDialog.show(getActivity(), d_2.s(context, "akzo_storelocator_device_location_permission_msg"));
                            permissionDialog.positiveButton.setOnClickListener(new ViewClickDispatcher(this, 21));
                            permissionDialog.negativeButton.setOnClickListener(new ClickDispatcher2(this, 25));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 999 is handled. OK retries fetching, any other result shows a fresh dialog, and
        // other request codes are ignored after super.
        switch (requestCode) {
            case 999:
                if (resultCode == Activity.RESULT_OK) {
                    fetchLocationUpdates();
                } else {
                    if (getActivity() != null) {
                        permissionDialog = new AlertViewDialog();
                        permissionDialog.show(getActivity(), d_2.s(context, "akzo_storelocator_device_location_permission_msg"));
                        permissionDialog.positiveButton.setOnClickListener(new ClickDispatcher5(this, 18));
                        permissionDialog.negativeButton.setOnClickListener(new ClickDispatcher2(this, 27));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Stores getContext() rather than the parameter. onDestroy clears it, so later uses of
        // context get null.
        this.context = getContext();
    }

    @Override
    public boolean onBackPressed() {
        // Tracking runs on every back press, before any branch.
        trackSearchScreen();
        // The branches go in priority order: first hide the search results or empty view and
        // restore the finder title, then pop the child back stack, then pop this fragment from its
        // parent. Returning true marks the back press as handled in every case.
        if (getActivity().findViewById(R.id.rvSearchResults).getVisibility() == View.VISIBLE ||
                getActivity().findViewById(R.id.llEmptyView).getVisibility() == View.VISIBLE) {
            binding.toolbarInclude.toolbarTitle.setText(d_2.s(requireContext(), "productdetails_Findastore"));
            getActivity().findViewById(R.id.edStoreSearch).clearFocus();
            getActivity().findViewById(R.id.rvSearchResults).setVisibility(View.GONE);
            getActivity().findViewById(R.id.llEmptyView).setVisibility(View.GONE);
        } else if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        } else {
            getFragmentManager().popBackStack();
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper is created here, before any view exists, so a fix can arrive before or after
        // the children are built.
        super.onCreate(savedInstanceState);
        //Initialize Core Location Helper
        locationHelper = new StoreLocationHelper(getContext(), new StoreCallbacks() {
            /** With the user's location the children are rebuilt to list the stores by distance. */
            @Override
            public void onLocationFound(android.location.Location fix) {
                userLatitude = fix.getLatitude();
                userLongitude = fix.getLongitude();
                // The isAdded guard drops fixes that arrive after detach. Each fix that gets
                // through turns GPS on and rebuilds all three children with the new coordinates.
                if (isAdded()) handleGpsToggle(true);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initScreen and the label call, which both read it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_finder, container, false);
        binding.listButton.setText(d_2.s(requireContext(), "homepage_store_list"));
        permissionDialog = new AlertViewDialog();
        initScreen(true);
        // The view model is scoped to this fragment, so it is kept across view recreation but not
        // shared with other fragments.
        viewModel = new ViewModelProvider(this).get(StoreFilterViewModel.class);
        androidx.appcompat.d_2.n("Screen View", "View", "stores");
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the search subscription is disposed here; the disposables are not cleared, and the
        // bus observers end when the view is destroyed.
        context = null;
        if (searchSubscription != null) {
            searchSubscription.dispose();
        }

    }

    @Override
    public void onDestroyView() {
        // The signal is sent before super so both bus subscriptions stop while the view still
        // exists.
        viewDestroyedSignal.onNext(true);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both bus subscriptions last until this view is destroyed.
        RxBus.getInstance().searchTrigger.takeUntil(viewDestroyedSignal).subscribe(new StoreFinderSearchObserver(this));
        //Default sets the search view
        showFragment(new StoreSearchFragment(), "SEARCH_MAP_TAG", args);
        showToolbarWithFilterButton(view, d_2.s(requireContext(), "productdetails_Findastore"), this);
        checkLocationPermission();
        binding.gpsButton.setScaleType(ImageView.ScaleType.CENTER);
        binding.gpsButton.setOnClickListener(new DismissClickListener(3));
        binding.listButton.setOnClickListener(new ActionClickDispatcher(this, 18));
        // Each filter emission goes to the handler; errors reach an empty consumer, so a failed
        // load shows nothing.
        disposables.add(viewModel.getStoreFilters().doOnNext(new ConsumerDispatcher(this, 11)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
        connectivityHelper = new SwitchUtils(getContext());
        resultList = new ArrayList();
        RxBus.getInstance().storeEvents.takeUntil(viewDestroyedSignal).subscribe(new StoreFinderEventObserver(this));
        binding.searchThisAreaButton.setOnClickListener(new ActionClickListener(this, 19));
    }

    @Override
    public void trackSearchScreen() {
        // connectivityHelper is set in onViewCreated, so this call would fail on a back press
        // before that runs.
        if (getActivity() != null) {
            if (connectivityHelper.isEnabled()) {
                ((MainActivity) getActivity()).lorroviaUtils.setPendingCampaign("storeSearch");
            }
        }
    }
}

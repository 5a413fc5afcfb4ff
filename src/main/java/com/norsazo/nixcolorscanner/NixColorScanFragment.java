/*
 * Runs the color-sensor screen. It connects a Nix device through the process-wide
 * NixScannerManager, loads the saved color palette collections, starts measurements and reacts to
 * the manager's callbacks for connection, disconnection, progress, results and errors. The
 * fragment sets itself as the manager's callback in onViewCreated, onResume and onActivityResult,
 * and clears that callback in onPause. onViewCreated decides what to do from the Bluetooth adapter
 * and from scanState, which is copied from NixPermissionUtils.state: state 1 connects or reuses a
 * connection, and state 2 starts a scan. Results end in onScanComplete, and the error dialogs
 * mostly disconnect and pop the parent fragment's child back stack.
 */
package com.norsazo.nixcolorscanner;

import app.ui.clicks.BundleBuilder;
import app.tasks.dispatch.AnalyticsEvents;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.NixConnectBaseBinding;
import com.norsazo.entity.colors.Color;
import com.norsazo.nixcolorscanner.customviews.ErrorDialog;
import com.norsazo.nixcolorscanner.customviews.ScanStatusView;
import com.norsazo.nixcolorscanner.interfaces.ScannerCallback;
import com.norsazo.nixcolorscanner.utils.NixPermissionUtils;
import com.norsazo.nixcolorscanner.viewmodels.NixViewModel;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.DeviceUtils;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.views.SuggestionBottomSheet;
import com.norsazo.views.activities.MainActivity;
import com.nixsensor.universalsdk.Device;
import com.nixsensor.universalsdk.DeviceScanner;
import com.nixsensor.universalsdk.MeasurementData;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.g;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import androidx.databinding.DataBindingUtil;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class NixColorScanFragment extends BaseFragment implements ScannerCallback, SuggestionBottomSheet.SuggestionListener {
    public static final int STATE_IDLE = 0;
    /**
     * Each constructor builds this listener with a different second argument: 5 for the
     * no-argument constructor and 6 for the device constructor. onCreateView attaches the same
     * instance to both the scan button and the disconnect button.
     */
    public final View.OnClickListener clickListener;
    /**
     * Set in onCreate. showProgressPercent checks only that it is non-null, so any progress
     * reported before onCreate is dropped.
     */
    public String batteryTitle;
    public NixViewModel viewModel;
    public NixConnectBaseBinding binding;
    /**
     * Starts at 1, and onActivityResult sets it to 1, 2 or 3. Only a value other than 1 makes
     * onDeviceConnected show the connected message with the tick icon.
     */
    public int launchType = 1;
    /**
     * Set to true for launch types 2 and 3. While it is true, onViewCreated skips a fresh connect,
     * and it is reset to false at the end of that method.
     */
    public boolean pendingLaunch = false;
    /**
     * Set only for launch type 3. The next onDeviceDisconnected then closes the screen instead of
     * showing the bottom sheet, and clears this flag.
     */
    public boolean closeOnDisconnect = false;
    /**
     * Holds the palette subscriptions. onStop clears it, which cancels any palette load still
     * running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * startScan measures only when this map is non-empty, and hands this same map instance to the
     * manager.
     */
    public final HashMap colorMap = new HashMap<>();
    public List<Color> colors = new ArrayList<>();
    /**
     * Mirrors NixPermissionUtils.state. In onViewCreated, 1 leads to the connect path and 2 starts
     * a scan, and any other value does neither.
     */
    public int scanState = 0;
    /**
     * Holds a packed ARGB int from Color.rgb, or 0 when there is no result or the match lists are
     * empty.
     */
    public int scannedColor = 0;
    /**
     * Captured in onCreate, so it is null in both constructors. Several methods cast it to
     * MainActivity.
     */
    public Context context;
    public ScanStatusView scanStatusView;
    public SwitchUtils switchUtils;
    /**
     * The device and scanManager fields are set only by the device constructor. With the
     * no-argument constructor they stay null, so onCreate does not create the DeviceScanner.
     */
    public Device device;
    public NixScannerManager scanManager;

    public NixColorScanFragment() {
        clickListener = new a.a.a.a.b.h.m(this, 5);
    }

    public NixColorScanFragment(Device paramDevice) {
        clickListener = new a.a.a.a.b.h.m(this, 6);
        this.device = paramDevice;
        if (paramDevice != null) {
            Context context = this.context;
            // The manager is a process-wide singleton. The scanner is created in onCreate, once a
            // context is available, while cached results are cleared for every fragment built with a
            // device.
            if (NixScannerManager.instance == null) {
                NixScannerManager.instance = new NixScannerManager();
            }
            NixScannerManager.cachedResults.clear();
            this.scanManager = NixScannerManager.instance;
        }
    }

    // forward the reported percentage to the title
    @Override
    public final void updateProgress(int value) {
        this.showProgressPercent(value);
    }

    // show status if device is connecting
    public final void showConnectingStatus() {
        // Clearing the compound drawables removes the tick that onDeviceConnected puts on the same
        // statusText, so a connecting message never carries a stale icon.
        ScanStatusView scanStatusView = this.scanStatusView;
        String text = com.google.android.play.core.appupdate.d_2.s(context, "scanner_connecting_device_msg");
        scanStatusView.statusText.setText(text);
        scanStatusView.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        scanStatusView.show();
    }

    public final void showProgressPercent(int percent) {
        // A percent of -1 is skipped. For example, 80 sets the name text to the sensor title text
        // followed by " 80%".
        if (batteryTitle != null && percent != -1) {
            try {
                // requireContext throws IllegalStateException once the fragment is detached, and
                // that exception is caught below.
                String title = com.google.android.play.core.appupdate.d_2.s(requireContext(),
                        "scanner_sikkens_color_sensor_title") + " " + percent + "%";
                binding.nixNameText.setText(title);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    // start scan
    public final void startScan() {
        // The scanning message is shown before any checks. Measuring needs both a connected
        // manager and a non-empty palette map; otherwise the code falls through to the end of the
        // method.
        this.scanStatusView.setMessage(com.google.android.play.core.appupdate.d_2.s(this.context, "scanner_devicescanning"));
        this.scanStatusView.show();
        if (this.scanManager.isConnected) {
            HashMap colorMap = this.colorMap;
            if (colorMap != null && !colorMap.isEmpty()) {
                // The button stays unclickable while a measurement runs. It is made clickable
                // again only in onScanComplete or showAmbientLightError.
                this.binding.scanButton.setClickable(false);

                try {
                    NixScannerManager manager = this.scanManager;
                    Device device = this.device;
                    HashMap scanColorMap = this.colorMap;
                    List<Color> scanColors = this.colors;
                    if (device != null) {
                        // The current palette map and color list are given to the manager before
                        // device.measure is called with that same manager.
                        manager.colorMap = scanColorMap;
                        manager.colors = scanColors;
                        device.measure(manager);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

                // Returning here keeps the status view on screen while the device measures.
                return;
            }
        }

        // Without a connection or palettes, the scan ends at once as an empty result:
        // onScanComplete(null, null) sets scannedColor to 0 and makes the button clickable again.
        this.scanStatusView.dismiss(null);
        this.onScanComplete(null, null);
    }

    // called once the device is connected
    @Override
    public final void onDeviceConnected() {
        NixScannerManager manager = this.scanManager;
        Device device = this.device;
        // The manager always takes this device, even a null one, but isConnected is set only when
        // the device is non-null.
        manager.device = device;
        if (device != null) {
            manager.isConnected = Boolean.TRUE;
        }

        Context context = this.context;
        // The context must be a MainActivity. Its permissionSubject receives TRUE here and FALSE
        // in onDeviceDisconnected.
        if (context != null) {
            ((MainActivity) context).permissionSubject.onNext(Boolean.TRUE);
        }

        if (this.launchType != 1) {
            ScanStatusView statusView = this.scanStatusView;
            String connectedText = com.google.android.play.core.appupdate.d_2.s(this.context, "scanner_device_connected_msg");
            statusView.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nix_tick, 0, 0, 0);
            // This is 5 dp converted to pixels and rounded up. For example, a density of 2.75
            // gives 13.75, which becomes 14 px.
            statusView.statusText.setCompoundDrawablePadding((int) Math.ceil(Resources.getSystem().getDisplayMetrics().density * 5.0F));
            statusView.statusText.setText(connectedText);
            // The connected text and icon are set just before the dismiss call on the same view.
            statusView.dismiss(null);
        }

        this.showProgressPercent(this.scanManager.getBatteryLevel());
        Device activeDevice = this.scanManager.device;
        AnalyticsEvents.logEvent("nix_active_device", activeDevice != null ? activeDevice.getName() : "");
        // Once connected, the palettes are loaded and the status view is shown again while they
        // load.
        this.loadColorPalettes();
    }

    // update view when device disconnected
    @Override
    public final void onDeviceDisconnected(String message) {
        Context context = this.context;
        if (context != null) {
            ((MainActivity) context).permissionSubject.onNext(Boolean.FALSE);
        }

        // State 4 marks a disconnect. When onViewCreated later reads it, 4 is neither 1 nor 2, so
        // it neither connects nor scans.
        NixPermissionUtils.state = 4;
        AnalyticsEvents.logError(message);
        // This branch runs only after launch type 3. It closes the screen, marks a refresh pending
        // on MainActivity, and sends the target fragment request code 10 with RESULT_OK and
        // LAUNCH_TYPE 3, the same shape that onActivityResult accepts.
        if (this.closeOnDisconnect) {
            this.scanStatusView.dismiss(null);
            this.isVisible();
            if (this.getParentFragment() != null) {
                NixScannerManager manager = this.scanManager;
                if (manager != null) {
                    manager.disconnect();
                }
                // The manager is disconnected and the back stack is popped only when this fragment
                // sits inside a parent fragment.
                this.getParentFragment().getChildFragmentManager().popBackStack();
            }

            ((MainActivity) this.context).setRefreshPending(true);
            this.closeOnDisconnect = false;
            if (this.getTargetFragment() != null) {
                this.getTargetFragment().onActivityResult(10, -1, new Intent().putExtra("LAUNCH_TYPE", 3));
            }
            return;
        }

        String description = com.google.android.play.core.appupdate.d_2.s(this.context, "scanner_device_diconnected_msg");
        String tag = SuggestionBottomSheet.TAG;
        Bundle arguments = BundleBuilder.create("description", description);
        SuggestionBottomSheet bottomSheet = new SuggestionBottomSheet();
        bottomSheet.setArguments(arguments);
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        // The listener is assigned before show, so the sheet's actions can reach this fragment.
        bottomSheet.listener = this;
        bottomSheet.show(supportFragmentManager, SuggestionBottomSheet.TAG);
    }

    public final void loadColorPalettes() {
        this.scanStatusView.show();
        Context context = this.requireContext();
        // Missing collection ids give an empty set, which is then passed to the repository query
        // as an empty id set.
        Set stringSet = new SharedPreferenceManager(context, "norsazo_configurations", 0)
                .getStringSet("colourPaletteCollections", new HashSet<>());
        ArrayList collectionIds = new ArrayList<>(stringSet);
        // The query runs on the io scheduler, and its emissions and errors are delivered on the
        // main thread.
        Observable colorsObservable = this.viewModel.repository.getAllColorsForCollectionIds(new HashSet<>(collectionIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Each emitted value goes to the handler built from this fragment and the id list. The
        // empty consumers and actions below do nothing, so only this handler and the error path
        // take any action.
        com.norsazo.nixcolorscanner.j onColors = new com.norsazo.nixcolorscanner.j(this, collectionIds, 0);
        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        Observable withColors = colorsObservable
            .doOnNext(onColors)
            .doOnError(emptyConsumer)
            .doOnComplete(emptyAction);
        Consumer<Throwable> onError = Throwable::printStackTrace;
        Disposable disposable = withColors
            .doOnNext(emptyConsumer)
            .doOnError(onError)
            .doOnComplete(emptyAction).subscribe(emptyConsumer, error -> this.scanStatusView.dismiss(null));
        // Adding the subscription to the composite ties its life to onStop.
        this.disposables.add(disposable);
    }

    @Override
    public final void onScanCancelled() {
    }

    // show scanned details
    @Override
    public final void onScanComplete(MeasurementData result, retrofit2.adapter.rxjava2.d_2 matches) {
        // The button is made clickable again first, whatever the outcome.
        binding.scanButton.setClickable(true);
        // deviceScanner is static and is read without a null check, so it must already have been
        // created in onCreate by a fragment that had a manager.
        if (NixScannerManager.deviceScanner.getState() == DeviceScanner.SCANNING) {
            NixScannerManager.deviceScanner.stop();
        }

        // State 3 records that a scan has finished.
        NixPermissionUtils.state = 3;
        Device activeDevice = this.scanManager.device;
        AnalyticsEvents.logEvent("nix_scan", activeDevice != null ? activeDevice.getName() : "");

        // Feature tracking runs only when the fragment has an activity and switchUtils reports
        // enabled.
        if ((MainActivity) this.getActivity() != null && this.switchUtils.isEnabled()) {
            ((MainActivity) this.getActivity()).lorroviaUtils.trackFeature("colorSensor");
        }

        if (matches != null) {
            // When both lists in matches are empty, the color is 0 even if a measurement exists.
            if (((List) matches.b).isEmpty() && ((List) matches.a).isEmpty()) {
                this.scannedColor = 0;
            } else if (result != null) {
                int[] rgb = result.toRgbValue();
                // Color.rgb packs the values with alpha 255. For example, [200, 100, 50] becomes
                // 0xFFC86432.
                this.scannedColor = android.graphics.Color.rgb(rgb[0], rgb[1], rgb[2]);
            } else {
                this.scannedColor = 0;
            }

            // Both branches dismiss the status view with the same kind of object built from this
            // fragment and matches. They differ only in the rule that sets scannedColor.
            this.scanStatusView.dismiss(new g(1, this, matches));
        } else {
            if (result != null) {
                int[] rgb = result.toRgbValue();
                this.scannedColor = android.graphics.Color.rgb(rgb[0], rgb[1], rgb[2]);
            } else {
                this.scannedColor = 0;
            }

            this.scanStatusView.dismiss(new g(1, this, matches));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with RESULT_OK (-1) and a non-null Intent is handled, and only while
        // a manager is present. A missing
        // LAUNCH_TYPE extra falls into the first branch because its default is 1, so the default
        // of 3 in the last branch is never reached for an absent extra.
        if (requestCode == 10 && resultCode == -1 && data != null && this.scanManager != null) {
            this.scanManager.callback = this;
            if (data.getIntExtra("LAUNCH_TYPE", 1) == 1) {
                this.launchType = 1;
                // Launch type 1 re-reads the shared state, so the next onViewCreated continues
                // from it.
                this.scanState = NixPermissionUtils.state;
            } else if (data.getIntExtra("LAUNCH_TYPE", 1) == 2) {
                // Launch types 2 and 3 both disconnect and set pendingLaunch. Only type 3 also
                // sets closeOnDisconnect, so the disconnect that follows closes the screen.
                this.launchType = 2;
                this.scanManager.disconnect();
                this.pendingLaunch = true;
            } else if (data.getIntExtra("LAUNCH_TYPE", 3) == 3) {
                this.launchType = 3;
                this.scanManager.disconnect();
                this.pendingLaunch = true;
                this.closeOnDisconnect = true;
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = this.getContext();
        // The context is taken here because the constructors run before the fragment is attached.
        this.context = context;
        if (this.scanManager != null && NixScannerManager.deviceScanner == null) {
            // The DeviceScanner is created once per process and kept in a static field, so it is
            // given the application context rather than the activity.
            NixScannerManager.deviceScanner = new DeviceScanner(context.getApplicationContext());
        }
        this.batteryTitle = com.google.android.play.core.appupdate.d_2.s(context, "scanner_battery_title");
        this.switchUtils = new SwitchUtils(this.getContext());
        AnalyticsTracker.getInstance().trackScreen(NixColorDetectorScreen.class, "nix_color_detector");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives view recreation. Inflating only the first time adds the status view
        // and the click listeners once.
        if (this.binding == null) {
            this.scanState = NixPermissionUtils.state;
            this.binding = (NixConnectBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_start_nix_color_scan, container, false);
            ScanStatusView statusView = new ScanStatusView(this.getContext());
            this.scanStatusView = statusView;
            ConstraintLayout containerLayout = this.binding.containerLayout;
            if (statusView.getParent() != null) {
                ((ConstraintLayout) statusView.getParent()).removeView(statusView);
            }
            statusView.setId(View.generateViewId());
            // LayoutParams(0, 0) means match-constraint. In the connects below, 3, 4, 6 and 7 are
            // ConstraintSet TOP, BOTTOM, START and END, and 0 is PARENT_ID, so the status view
            // fills the container.
            containerLayout.addView(statusView, new ConstraintLayout.LayoutParams(0, 0));
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.connect(statusView.getId(), 3, 0, 3, 0);
            constraintSet.connect(statusView.getId(), 4, 0, 4, 0);
            constraintSet.connect(statusView.getId(), 6, 0, 6, 0);
            constraintSet.connect(statusView.getId(), 7, 0, 7, 0);
            constraintSet.applyTo(containerLayout);
            // The status view stays hidden until a later show call.
            this.scanStatusView.setVisibility(View.GONE);
            this.binding.scanButton.setOnClickListener(this.clickListener);
            this.binding.disconnectButton.setOnClickListener(this.clickListener);
        }

        return this.binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        NixScannerManager manager = this.scanManager;
        // Clearing the callback on pause and setting it again in onResume stops the manager from
        // calling a paused fragment.
        if (manager != null) manager.callback = null;

    }

    @Override
    public final void onResume() {
        super.onResume();
        NixScannerManager manager = this.scanManager;
        if (manager != null) manager.callback = this;

    }

    @Override
    public final void onStop() {
        super.onStop();
        // clear, unlike dispose, leaves the composite usable, so loads started after a restart can
        // still be added.
        this.disposables.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.showToolbar(this.binding.toolbar.getRoot(),
                com.google.android.play.core.appupdate.d_2.s(this.requireContext(), "homepage_sensor_text"));
        this.binding.scanButton.setText(com.google.android.play.core.appupdate.d_2.s(this.requireContext(), "scanner_scan_title"));
        this.binding.disconnectButton.setText(com.google.android.play.core.appupdate.d_2.s(this.requireContext(), "scanner_statusdisconnectbutton"));
        // Any device discovery still running is stopped before the screen decides what to do.
        if (NixScannerManager.deviceScanner.getState() == DeviceScanner.SCANNING) {
            NixScannerManager.deviceScanner.stop();
        }

        // The ViewModel is scoped to the activity, so other fragments of the same activity share
        // it.
        this.viewModel = new ViewModelProvider(this.getActivity()).get(NixViewModel.class);
        this.scanState = NixPermissionUtils.state;
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        defaultAdapter.isEnabled();
        // With Bluetooth off, the manager disconnects and, when this fragment is nested in a
        // parent, the back stack is popped.
        if (defaultAdapter.isEnabled()) {
            if (this.device != null) {
                int state = this.scanState;
                if (state != 1) {
                    if (state == 2) {
                        this.scanState = 2;
                        this.startScan();
                    }
                } else {
                    Device connectedDevice = this.scanManager.device;
                    if (connectedDevice != null) {
                        connectedDevice.getName();
                    }

                    // A fresh connect happens only when the manager is not connected and no launch
                    // is pending. manager.device is cleared so that onDeviceConnected sets it, and
                    // the callback is set before connect is called.
                    if (!this.scanManager.isConnected && !pendingLaunch) {
                        this.scanManager.device = null;
                        Bundle eventBundle = BundleBuilder.create("device_name", this.device.getName());
                        AnalyticsTracker.getInstance().trackEvent(eventBundle, "nix_device_connect");
                        NixScannerManager manager = this.scanManager;
                        Device device = this.device;
                        manager.callback = this;
                        this.showConnectingStatus();
                        device.connect(manager);
                    } else {
                        // Otherwise the existing connection is reused: the battery percentage is
                        // shown and the palettes are loaded without reconnecting.
                        NixScannerManager manager = this.scanManager;
                        manager.callback = this;
                        this.showProgressPercent(manager.getBatteryLevel());
                        this.loadColorPalettes();
                    }

                    // State 2 is recorded after either branch, so a later scan request goes
                    // straight to startScan.
                    this.scanState = 2;
                }
            }
        } else if (this.getParentFragment() != null) {
            NixScannerManager manager = this.scanManager;
            if (manager != null) {
                manager.disconnect();
            }

            this.getParentFragment().getChildFragmentManager().popBackStack();
        }

        // The pending flag lasts for only one onViewCreated.
        pendingLaunch = false;
    }

    // dialog width as a fraction of the screen width
    public final int getDialogWidth() {
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        // For example, a 1080 px wide phone gives 1026 px, and a 1600 px wide tablet gives 1280
        // px.
        return (int) (point.x * (DeviceUtils.isTablet(context) ? 0.8 : 0.95));
    }

    // show color detector error
    @Override
    public final void showErrorMessage(String errorLocal) {
        // The error string passed in is only logged; the dialog always shows the connection-error
        // text.
        AnalyticsEvents.logError(errorLocal);
        ErrorDialog dialog = new ErrorDialog(this.context);
        dialog.width = this.getDialogWidth();
        dialog.listener = new ErrorDialog.ClickListener() {
            @Override
            public final void onCloseClick(ImageView view) {
                // The close icon runs the same steps as the action button.
                onClick(view);
            }

            @Override
            public final void onClick(View view) {
                dialog.dismiss();
                // If the fragment is not visible or not nested in a parent, the dialog is only
                // dismissed.
                if (NixColorScanFragment.this.isVisible() && NixColorScanFragment.this.getParentFragment() != null) {
                    NixScannerManager manager = NixColorScanFragment.this.scanManager;
                    if (manager != null) {
                        manager.disconnect();
                    }
                    NixColorScanFragment.this.getParentFragment().getChildFragmentManager().popBackStack();
                }
            }
        };
        dialog.show(R.drawable.ic_nix_error,
                com.google.android.play.core.appupdate.d_2.s(this.context, "scanner_connection_error_msg"), "");
        dialog.actionButton.setText(com.google.android.play.core.appupdate.d_2.s(this.context, "workspace_ok"));
    }

    // show connection error
    @Override
    public final void showConnectionError() {
        // Unlike showErrorMessage, this logs the displayed connection-error text itself.
        AnalyticsEvents.logError(com.google.android.play.core.appupdate.d_2.s(this.context, "scanner_connection_error_msg"));
        ErrorDialog dialog = new ErrorDialog(this.context);
        dialog.width = this.getDialogWidth();
        dialog.listener = new ErrorDialog.ClickListener() {
            @Override
            public final void onCloseClick(ImageView view) {
                onClick(view);
            }

            @Override
            public final void onClick(View view) {
                dialog.dismiss();
                if (NixColorScanFragment.this.isVisible() && NixColorScanFragment.this.getParentFragment() != null) {
                    NixScannerManager manager = NixColorScanFragment.this.scanManager;
                    if (manager != null) {
                        manager.disconnect();
                    }
                    NixColorScanFragment.this.getParentFragment().getChildFragmentManager().popBackStack();
                }
            }
        };
        dialog.show(R.drawable.ic_nix_error,
                com.google.android.play.core.appupdate.d_2.s(this.context, "scanner_connection_error_msg"), "");
        dialog.actionButton.setText(com.google.android.play.core.appupdate.d_2.s(this.context, "workspace_ok"));
    }

    // show ambient light error
    @Override
    public final void showAmbientLightError(String error) {
        // The measurement has ended, so the button is made clickable again and the status view is
        // dismissed before the dialog opens.
        this.binding.scanButton.setClickable(true);
        this.scanStatusView.dismiss(null);
        AnalyticsEvents.logError(error);
        ErrorDialog dialog = new ErrorDialog(this.context);
        dialog.width = this.getDialogWidth();
        dialog.listener = new ErrorDialog.ClickListener() {
            @Override
            public final void onCloseClick(ImageView view) {
                // Closing only dismisses the dialog and keeps the connection.
                dialog.dismiss();
            }

            @Override
            public final void onClick(View view) {
                dialog.dismiss();
                NixColorScanFragment fragment = NixColorScanFragment.this;
                int idleState = NixColorScanFragment.STATE_IDLE;
                // Retrying goes through startScan, which shows the scanning status again and
                // checks the connection and palettes again.
                fragment.startScan();
            }
        };
        dialog.show(R.drawable.ic_nix_ambient_light,
                com.google.android.play.core.appupdate.d_2.s(this.context, "scanner_ambient_light_error_msg"),
                com.google.android.play.core.appupdate.d_2.s(this.context, "scanner_error_ambientlightdescription"));
        dialog.actionButton.setText(com.google.android.play.core.appupdate.d_2.s(this.context, "scanner_scan_again_title"));
    }

    // show device unsupported
    @Override
    public final void showUnsupportedError(String errorCode) {
        // Both buttons disconnect and close the screen, the same flow as the other fatal errors.
        AnalyticsEvents.logError(errorCode);
        ErrorDialog dialog = new ErrorDialog(this.context);
        dialog.width = this.getDialogWidth();
        dialog.listener = new ErrorDialog.ClickListener() {
            @Override
            public final void onCloseClick(ImageView view) {
                onClick(view);
            }

            @Override
            public final void onClick(View view) {
                dialog.dismiss();
                if (NixColorScanFragment.this.isVisible() && NixColorScanFragment.this.getParentFragment() != null) {
                    NixScannerManager manager = NixColorScanFragment.this.scanManager;
                    if (manager != null) {
                        manager.disconnect();
                    }
                    NixColorScanFragment.this.getParentFragment().getChildFragmentManager().popBackStack();
                }
            }
        };
        dialog.show(R.drawable.ic_nix_error,
                com.google.android.play.core.appupdate.d_2.s(this.context, "scanner_device_not_supported_error_msg"), "");
        dialog.actionButton.setText(com.google.android.play.core.appupdate.d_2.s(this.context, "workspace_ok"));
    }
}

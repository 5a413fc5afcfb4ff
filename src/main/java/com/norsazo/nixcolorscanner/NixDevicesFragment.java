/*
 * Lists nearby colour sensor devices found by the shared NixScannerManager and opens a
 * NixColorScanFragment when a device is chosen or one is already connected. On the first view
 * creation it requests the scanner permissions, or starts scanning if they are already held. Later
 * view creations restart the scanner and pop the parent's child back stack instead. Each device
 * found is appended to the list behind the RecyclerView adapter, and tapping a device replaces
 * this screen with the scan fragment. A hint with a link span is set on noDeviceHintView each time
 * the view is created.
 */
package com.norsazo.nixcolorscanner;

import app.ui.click.ClickDispatcher4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nixsensor.universalsdk.Device;
import com.nixsensor.universalsdk.DeviceScanner;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.NixDeviceListBaseBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.nixcolorscanner.adapter.NixDeviceAdapter;
import com.norsazo.nixcolorscanner.interfaces.NixDeviceCallbacks;
import com.norsazo.nixcolorscanner.utils.NixPermissionUtils;
import com.norsazo.utils.AppUtils;

import java.util.ArrayList;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

public final class NixDevicesFragment extends BaseFragment implements NixDeviceCallbacks {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Set to false on the first onViewCreated, so later calls on the same instance take the
     * restart-and-pop path instead of the permission check.
     */
    public boolean firstLoad = true;
    public NixScannerManager scanner;
    public NixDeviceListBaseBinding binding;
    public NixDeviceAdapter deviceAdapter;
    /**
     * The same list object is handed to deviceAdapter, and onDeviceFound notifies the adapter
     * after each append.
     */
    public ArrayList devices = new ArrayList<>();
    public Context context;

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is captured here and later given to DeviceScanner by openScanner.
        context = getContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (NixDeviceListBaseBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_nix_devices_list_fragment, container, false);
        AnalyticsTracker.getInstance().trackScreen(NixDevicesFragment.class, "nix_scan_device");
        // The method reference gives the adapter a way to call connectDevice with a Device.
        deviceAdapter = new NixDeviceAdapter(devices, this::connectDevice);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), 1, false);
        binding.deviceRecyclerView.setLayoutManager(mLayoutManager);
        binding.deviceRecyclerView.setAdapter(deviceAdapter);
        binding.refreshIcon.setImageResource(R.drawable._ic_refresh_icon);
        binding.secondaryView.setVisibility(View.GONE);
        binding.actionButton.setOnClickListener(new ClickDispatcher4(this, 6));
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showToolbar(binding.toolbar.getRoot(),
                com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_sensor_text"));
        if (firstLoad) {
            firstLoad = false;
            if (!NixPermissionUtils.hasPermissions(getActivity())) {
                // Request code 100 must match the check in onRequestPermissionsResult, which opens
                // the scanner only when every permission is granted.
                requestPermissions(NixPermissionUtils.permissions(), 100);
            } else {
                openScanner();
            }
        } else if (getParentFragment() != null) {
            // scanner is still null here if openScanner has not run on this instance, so the
            // restart is skipped in that case.
            NixScannerManager scannerManager = scanner;
            if (scannerManager != null) {
                scannerManager.restart();
            }

            getParentFragment().getChildFragmentManager().popBackStack();
        }

        String message = com.google.android.play.core.appupdate.d_2.s(requireContext(), "scanner_get_device_msg");
        String notFoundMsg = com.google.android.play.core.appupdate.d_2.s(requireContext(),
                "scanner_no_device_hint_msg");
        // The full hint is the not-found text, a space, and then the get-device text.
        // makeLinkSpannable also receives that second part and the hyperlink separately.
        notFoundMsg = notFoundMsg + " " + message;
        String hyperlink = com.google.android.play.core.appupdate.d_2.s(requireContext(), "scanner_getdeviceurl");
        binding.noDeviceHintView.setText(AppUtils.makeLinkSpannable(requireActivity(),
                notFoundMsg,
                message,
                hyperlink));

        // Without LinkMovementMethod, clickable spans in a TextView do not respond to taps.
        binding.noDeviceHintView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as from a cancelled request, counts as not granted.
        boolean allGranted = grantResults.length > 0;

        for (int result : grantResults) {
            // Each result is ANDed into the flag. For example, [GRANTED, DENIED] gives true and
            // then false, so a single denial keeps the scanner closed.
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }

        if (requestCode == 100) {
            if (allGranted) {
                openScanner();
            } else if (Build.VERSION.SDK_INT < 31) {
                Toast.makeText(
                        requireContext(),
                        com.google.android.play.core.appupdate.d_2.s(getActivity(),
                                "permissions_nix_location_bluetooth"),
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(
                        requireContext(),
                        com.google.android.play.core.appupdate.d_2.s(getActivity(), "permissions_nix_bluetooth"),
                        Toast.LENGTH_LONG).show();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void openScanner() {
        Context context = this.context;
        // The shared manager and its DeviceScanner are created together on the first call only.
        // Later calls reuse both, along with the context supplied the first time.
        if (NixScannerManager.instance == null) {
            NixScannerManager.instance = new NixScannerManager();
            NixScannerManager.deviceScanner = new DeviceScanner(context);
        }
        // Each open empties the shared foundSensors. This fragment's own devices list is left as
        // it is.
        NixScannerManager.foundSensors.clear();
        scanner = NixScannerManager.instance;
        // If a device is already connected, scanning is skipped and the scan fragment opens
        // directly on that device.
        if (scanner.isConnected && scanner.device != null) {
            FragmentManager supportFragmentManager = getFragmentManager();
            NixColorScanFragment scanFrag = new NixColorScanFragment(scanner.device);
            FragmentTransaction transactionFragmentManager =
                    supportFragmentManager.beginTransaction();
            transactionFragmentManager.replace(R.id.child_fragment_container, scanFrag, null);
            // The back stack entry is named after this class, so popping it returns to this list.
            transactionFragmentManager.addToBackStack(NixDevicesFragment.class.getName());
            transactionFragmentManager.commit();
        } else {
            // Passes this fragment, which implements NixDeviceCallbacks, including onDeviceFound.
            scanner.start(this);
        }
    }

    public final void connectDevice(Device device) {
        NixPermissionUtils.state = 1;
        NixColorScanFragment scanFrag = new NixColorScanFragment(device);
        // With this fragment as target and request code 11, any result the scan fragment sends to
        // its target arrives in onActivityResult below.
        scanFrag.setTargetFragment(this, 11);
        // The container is replaced rather than added to, and addToBackStack lets back navigation
        // restore this list.
        getFragmentManager().beginTransaction().replace(R.id.child_fragment_container, scanFrag, null)
                .addToBackStack(NixDevicesFragment.class.getName()).commit();
    }

    @Override
    public final void onDeviceFound(Device device) {
        // Devices are appended with no duplicate check, and then the whole adapter is refreshed.
        devices.add(device);
        deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a non-null Intent restarts the scanner and pops the parent's child
        // back stack. Any other result does nothing beyond the superclass call.
        if (resultCode == Activity.RESULT_OK && data != null) {
            NixScannerManager scannerManager = scanner;
            if (scannerManager != null) {
                scannerManager.restart();
            }

            if (getParentFragment() != null) {
                getParentFragment().getChildFragmentManager().popBackStack();
            }
        }
    }
}

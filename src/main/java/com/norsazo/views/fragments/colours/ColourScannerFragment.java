/*
 * Entry screen for the colour tools: it launches the AR colour picker, the Colour Scanner Plus
 * screen, or the scanner device list. The scan button first asks for the NixPermissionUtils
 * permissions with request code 100, then for Bluetooth to be turned on with request code 12.
 * onRequestPermissionsResult and onActivityResult continue that chain, so every successful path
 * ends in the same device-list launch. onCreateView shows or hides the sections based on one
 * configuration preference and two SwitchUtils preferences.
 */
package com.norsazo.views.fragments.colours;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norsazo.ar.views.fragments.ColorPickerARFragment;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.databinding.FragmentColorPickerTabBinding;
import com.norsazo.nixcolorscanner.NixDevicesFragment;
import com.norsazo.nixcolorscanner.utils.NixPermissionUtils;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.AppUtils;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment;
import androidx.databinding.DataBindingUtil;

public class ColourScannerFragment extends Fragment implements View.OnClickListener {
    /**
     * Cast to MainActivity for each device-list launch, so it must be that activity.
     */
    public Context context;
    public int ideaId;
    public String ideaName;
    public SwitchUtils prefs;

    public void onActivityResult(int i, int i2, Intent data) {
        super.onActivityResult(i, i2, data);
        // 12 is the Bluetooth enable request started from onClick or onRequestPermissionsResult,
        // and -1 is RESULT_OK. Any other result code only shows a toast asking the user to enable
        // Bluetooth.
        if (i == 12) {
            if (i2 == -1) {
                // state is set to 1 immediately before each of the three device-list launches.
                NixPermissionUtils.state = 1;
                NixDevicesFragment nixDevicesFragment = new NixDevicesFragment();
                ((MainActivity) this.context).showFragmentInBase(nixDevicesFragment);
                androidx.appcompat.d_2.n("Start Tool", "Click", "Color Scanner Tool");
                return;
            }
            // A toast duration of 1 is LENGTH_LONG.
            Toast.makeText(getContext(), com.google.android.play.core.appupdate.d_2.s(getContext(), "scanner_enable_bluetooth_msg"), 1).show();
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnScanDevices) {
            // The steps run in order: missing permissions are requested first, then disabled
            // Bluetooth triggers the enable prompt, and only when both are satisfied is the device
            // list shown directly.
            if (!NixPermissionUtils.hasPermissions(getActivity())) {
                requestPermissions(NixPermissionUtils.getPermissions(), 100);
            } else if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 12);
            } else {
                NixPermissionUtils.state = 1;
                NixDevicesFragment nixDevicesFragment = new NixDevicesFragment();
                ((MainActivity) this.context).showFragmentInBase(nixDevicesFragment);
                androidx.appcompat.d_2.n("Start Tool", "Click", "Color Scanner Tool");
            }
        } else if (id != R.id.btn_colour_scanner_plus) {
            if (id == R.id.launch_button) {
                androidx.appcompat.d_2.n("Start Tool", "Click", "Color Scanner Tool");
                ((MainActivity) getActivity()).showFragmentInBase(ColorPickerARFragment.getInstance(this.ideaId, this.ideaName));
            }
        } else {
            // This event is logged with no bundle before the plus screen opens.
            AnalyticsTracker.getInstance().logEvent(null, "colour_scanner_plus_launched");
            ColourScannerPlusFragment colourScannerPlusFragment = new ColourScannerPlusFragment();
            ((MainActivity) getActivity()).showFragmentInBase(colourScannerPlusFragment);
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Stored here because onActivityResult and the permission result run later and rely on
        // this context.
        this.context = getContext();
        if (getArguments() != null) {
            this.ideaId = getArguments().getInt("idea_id");
            this.ideaName = getArguments().getString("idea_name");
        }
        // prefs must exist before onCreateView reads it, and onCreate runs before onCreateView in
        // the fragment lifecycle.
        this.prefs = new SwitchUtils(getContext());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentColorPickerTabBinding binding = (FragmentColorPickerTabBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_color_picker_tab, container, false);
        binding.launchButton.setOnClickListener(this);
        binding.scanDevicesButton.setOnClickListener(this);
        // The scanner section is hidden unless colourScannerEnabled is true. A missing key reads
        // false and so hides it, but the scan button's listener is set either way.
        if (!new SharedPreferenceManager(requireContext(), "norsazo_configurations", 0).getBoolean("colourScannerEnabled", false)) {
            binding.scannerHeader.setVisibility(View.GONE);
            binding.scannerLayout.setVisibility(View.GONE);
        }
        // The hint and the link text are joined with a space, and the link part points to the
        // configured URL string. LinkMovementMethod is needed for the span to receive taps.
        if (this.prefs.preferences.getBoolean("showColorSensorPurchaseLink", false)) {
            binding.deviceLinkText.setVisibility(View.VISIBLE);
            String linkText = com.google.android.play.core.appupdate.d_2.s(requireContext(), "scanner_get_device_msg");
            String msgText = com.google.android.play.core.appupdate.d_2.s(requireContext(), "scanner_no_device_hint_msg") + " " + linkText;
            binding.deviceLinkText.setText(AppUtils.makeLinkSpannable(requireActivity(), msgText, linkText, com.google.android.play.core.appupdate.d_2.s(requireContext(), "scanner_getdeviceurl")));
            binding.deviceLinkText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The plus button gets a click listener only when its section is made visible here.
        if (this.prefs.preferences.getBoolean("colourScannerPlusEnabled", false)) {
            binding.scannerPlusHeader.setVisibility(View.VISIBLE);
            binding.scannerPlusLayout.setVisibility(View.VISIBLE);
            binding.scannerPlusButton.setOnClickListener(this);
        }
        return binding.getRoot();
    }

    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        // Starts true and ANDs in whether each result is 0 (PERMISSION_GRANTED). An empty results
        // array leaves it true.
        boolean isAllPermissionGranted = true;
        for (int i : iArr) {
            isAllPermissionGranted &= i == 0;
        }
        // Only request code 100 is handled, but the superclass is still called for every code.
        if (requestCode == 100) {
            if (isAllPermissionGranted) {
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 12);
                } else {
                    NixPermissionUtils.state = 1;
                    NixDevicesFragment nixDevicesFragment = new NixDevicesFragment();
                    ((MainActivity) this.context).showFragmentInBase(nixDevicesFragment);
                    androidx.appcompat.d_2.n("Start Tool", "Click", "Color Scanner Tool");
                }
            } else if (Build.VERSION.SDK_INT < 31) {
                Toast.makeText(requireContext(), com.google.android.play.core.appupdate.d_2.s(getActivity(), "permissions_nix_location_bluetooth"), 1).show();
            } else {
                Toast.makeText(requireContext(), com.google.android.play.core.appupdate.d_2.s(getActivity(), "permissions_nix_bluetooth"), 1).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, strArr, iArr);
    }
}

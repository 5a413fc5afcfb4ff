/*
 * Camera screen host that chooses between an ArFragment and a plain CameraFragment once per
 * fragment instance, and places it in R.id.frame only after camera permission is granted. onCreate
 * makes the choice from ARCore availability, a global switch and a device list. onStart checks the
 * permission and then attaches the child, shows a dialog, or requests the permission with code
 * 200, whose result comes back to onRequestPermissionsResult. While its view lives, the activity
 * window is fullscreen and the activity's navigation, drawer, cart and search controls are hidden;
 * onDestroyView brings them back.
 */
package com.norsazo.views.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.norsazo.ar.ar_utils.ARGlobals;
import com.norsazo.ar.ar_utils.ARUtils;
import com.norsazo.ar.views.fragments.ArFragment;
import com.norsazo.ar.views.fragments.CameraFragment;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.LayoutPageVisualizerBinding;
import com.norsazo.framework.base.AlertViewDialog;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseListener;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.analytics.AnalyticsTracker;
import com.google.ar.core.ArCoreApk;

import java.util.Arrays;
import java.util.function.Predicate;

public class VisualizerFragment extends BaseFragment implements BaseListener {

    public static final String TAG = VisualizerFragment.class.getName();
    public LayoutPageVisualizerBinding binding;
    /**
     * Only CAMERA is requested, so a permission result normally has a single entry.
     */
    public String[] cameraPermissions = {Manifest.permission.CAMERA};

    // Devices that get the plain camera view even when ARCore is installed
    public String[] arUnsupportedDevices = {
            "Realme 9 Pro 5G",
            "Samsung Galaxy TAB A9+ 64GB",
            "Samsung Galaxy TAB A9+ 128GB",
            "Motorola moto g52",
            "Motorola moto g(9)",
            "moto g71 5G",
            "RMX3471",
            "MOTO G62 5G",
            "Motorola moto g84 5G",
            "Motorola moto g82 5G",
            "Motorola moto g(30)",
            "Motorola Moto g10",
            "Motorola Moto g62 5G",
            "Samsung Galaxy A23",
            "CPH2467",
            "Motorola edge 30 neo"
    };

    /**
     * Created in onCreate with this fragment's arguments, and reused by every attach in onStart
     * and onRequestPermissionsResult.
     */
    public BaseFragment cameraFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwitchUtils switchUtils = new SwitchUtils(getActivity());
        boolean hasArCore = false;
        // Only SUPPORTED_INSTALLED counts; any other result, including a check still in progress
        // or ARCore not being installed, leads to the plain camera.
        if (ArCoreApk.getInstance().checkAvailability(getActivity())
                == ArCoreApk.Availability.SUPPORTED_INSTALLED) {
            hasArCore = true;
        }
        Log.d(TAG, "has_arcore = " + hasArCore);
        // ArFragment is chosen only when ARGlobals.USE_ARCORE is set, ARCore is installed and no
        // name matches arUnsupportedDevices; failing any of these gives CameraFragment.
        if (ARGlobals.USE_ARCORE && hasArCore) {
            boolean isUnsupportedDevice = false;
            String deviceName = android.os.Build.DEVICE;
            String deviceModel = android.os.Build.MODEL;
            String deviceBrand = android.os.Build.BRAND;
            String deviceManufacturer = android.os.Build.MANUFACTURER;
            String deviceProduct = android.os.Build.PRODUCT;
            String deviceOS = System.getProperty("os.version");
            String oss = android.os.Build.VERSION.BASE_OS;
            // 21 candidate names combine model, device, product, brand and manufacturer, some with
            // the os.version property or BASE_OS appended, so a list entry can be written in any
            // of these forms. Example: manufacturer "Acme" with model "X1" gives the candidate
            // "Acme X1".
            String [] modelCallouts = {
                    deviceModel,
                    deviceName + " " + deviceModel,
                    deviceName + " " + deviceModel + " (OS: " + deviceOS + ")",
                    deviceName + " " + deviceModel + " (OS: " + oss + ")",
                    deviceBrand + " " + deviceModel,
                    deviceBrand + " " + deviceModel + " (OS: " + deviceOS + ")",
                    deviceManufacturer + " " + deviceModel,
                    deviceManufacturer + " " + deviceModel + " (OS: " + deviceOS + ")",
                    deviceManufacturer + " " + deviceModel + " (OS: " + oss + ")",
                    deviceManufacturer + " " + deviceProduct,
                    deviceManufacturer + " " + deviceProduct + " (OS: " + deviceOS + ")",
                    deviceManufacturer + " " + deviceProduct + " (OS: " + oss + ")",
                    deviceBrand + " " + deviceProduct,
                    deviceBrand + " " + deviceProduct + " (OS: " + deviceOS + ")",
                    deviceBrand + " " + deviceProduct + " (OS: " + oss + ")",
                    deviceBrand + " " + deviceName,
                    deviceBrand + " " + deviceName + " (OS: " + deviceOS + ")",
                    deviceBrand + " " + deviceName + " (OS: " + oss + ")",
                    deviceManufacturer + " " + deviceName,
                    deviceManufacturer + " " + deviceName + " (OS: " + deviceOS + ")",
                    deviceManufacturer + " " + deviceName + " (OS: " + oss + ")"
            };
            // Each candidate is compared by exact, case-sensitive equals against every list entry,
            // and the first match ends the loop; "Acme X1" would not match an entry "acme x1".
            for (String item : modelCallouts) {
                String inputString = item;
                Predicate<String>
                        pred = device -> device.equals(inputString);
                if (Arrays.stream(arUnsupportedDevices).anyMatch(pred))
                {
                    isUnsupportedDevice = true;
                    break;
                }
            }
            if (isUnsupportedDevice) {
                cameraFragment = new CameraFragment();
                cameraFragment.setArguments(getArguments());
            } else {
                cameraFragment = new ArFragment();
                cameraFragment.setArguments(getArguments());
            }
        } else {
            cameraFragment = new CameraFragment();
            cameraFragment.setArguments(getArguments());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (LayoutPageVisualizerBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_page_visualizer, container, false);
        // Both flags are set on the activity's window, not on this view, so they stay until
        // cleared; onDestroyView clears only FLAG_FULLSCREEN.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        ((MainActivity) getActivity()).hideCartButton();
        ((MainActivity) getActivity()).hideNavigationViews();
        ((MainActivity) getActivity()).lockDrawer();
        ((MainActivity) getActivity()).hideSearchButton();
        AnalyticsTracker.getInstance().trackScreen(VisualizerFragment.class, "visualizer");
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Reverses onCreateView's changes by turning fullscreen off and bringing back the
        // navigation, drawer, cart and search controls; it also calls showMenuBar.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((MainActivity) getActivity()).showMenuBar();
        ((MainActivity) getActivity()).loadNavigationViews();
        ((MainActivity) getActivity()).unlockDrawer();
        ((MainActivity) getActivity()).showCartButton();
        ((MainActivity) getActivity()).showSearchButton();
    }


    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        // Code 200 is the one that onStart and showPermissionDeniedDialog use; any other code goes
        // to the base implementation.
        if (requestCode == 200) {
            // A cancelled request returns empty arrays, so the loop does nothing and no child is
            // attached.
            for (int index = 0; index < grantResults.length; index++) {
                final String permission = permissions[index];
                if (getActivity() != null && grantResults[index] == PackageManager.PERMISSION_DENIED) {//deny
                    // If the system offers no rationale after a denial, as after the user chose
                    // not to be asked again, a preference is stored through ARUtils and the screen
                    // is left. Otherwise the dialog explains and can ask again.
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
                    if (showRationale)
                        showPermissionDeniedDialog();
                    else {
                        ARUtils.saveToPreferences(getActivity());
                        goBack();
                    }
                } else if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {//allow
                    // Same attach as in onStart: cameraFragment replaces whatever is in
                    // R.id.frame, under the tag "CameraFragTag".
                    androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.replace(
                            R.id.frame,
                            cameraFragment,
                            "CameraFragTag"
                    );
                    transaction.commit();
                }
            }

        } else {
            super.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
            );
        }
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so coming back from system settings with the permission now granted
        // attaches the child without a new request.
        if (getActivity() != null) {
            boolean isCameraPermissionGranted =
                    androidx.core.content.ContextCompat.checkSelfPermission(
                            getActivity(),
                            Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED;
            if (isCameraPermissionGranted) {
                androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(
                        R.id.frame,
                        cameraFragment,
                        "CameraFragTag"
                );
                transaction.commit();
            } else {
                boolean isDisabledCamera = false;
                // When ARUtils.getFromPref reports true, no request is made; the dialog instead
                // offers to open this app's settings page.
                if (ARUtils.getFromPref(getActivity())) {
                    isDisabledCamera = true;
                }
                if (isDisabledCamera) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        AlertViewDialog enableCameraLocDialog = new AlertViewDialog();

                        enableCameraLocDialog.show(activity, com.google.android.play.core.appupdate.d_2.s(activity, "permissions_cameradeniedmessage"));
                            enableCameraLocDialog.positiveButton.setText(com.google.android.play.core.appupdate.d_2.s(activity, "permissions_customsettingsbutton"));
                            enableCameraLocDialog.positiveButton.setOnClickListener(enableCameraLocView -> {
                                enableCameraLocDialog.dismiss();
                                if (activity != null) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A "package:" URI with the app's own package name tells the
                                    // app details settings screen which app to show.
                                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            });
                            // Cancel only dismisses the dialog, and the frame stays empty until a
                            // later start finds the permission granted.
                            enableCameraLocDialog.negativeButton.setText(com.google.android.play.core.appupdate.d_2.s(activity, "web_cancelbutton"));
                            enableCameraLocDialog.negativeButton.setOnClickListener(cancelView -> {
                                enableCameraLocDialog.dismiss();
                            });

                    }

                } else {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(
                            getActivity(),
                            Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED) {
                        int PERMISSION_ALL = 200;
                        // Holds the rationale answer, not a grant state: true shows the explaining
                        // dialog first, and false requests the permission straight away with code
                        // 200.
                        boolean isPermissionCameraGranted = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA);
                        if (isPermissionCameraGranted) {
                            showPermissionDeniedDialog();
                        } else {
                            requestPermissions(cameraPermissions, PERMISSION_ALL);
                        }

                    }
                }

            }
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setText(com.google.android.play.core.appupdate.d_2.s(getContext(), "mainmenu_bottomNavBar_Visualizer"));
    }

    /**
     * Leaves the screen through MainActivity.onBackPressed, and does nothing when detached; called
     * when camera access is denied with no rationale left to show.
     */
    public final void goBack() {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) mainActivity.onBackPressed();
    }

    /**
     * OK dismisses the dialog and requests CAMERA again with code 200, so the answer returns
     * through onRequestPermissionsResult; cancel only dismisses and leaves no child attached.
     */
    public final void showPermissionDeniedDialog() {
        if (getActivity() != null) {
            AlertViewDialog permissionDeniedDialog = new AlertViewDialog();

            permissionDeniedDialog.show(getActivity(), com.google.android.play.core.appupdate.d_2.s(getActivity(), "permissions_cameradeniedmessage"));
            permissionDeniedDialog.positiveButton.setText(com.google.android.play.core.appupdate.d_2.s(getActivity(), "workspace_dialogs_ok"));
            permissionDeniedDialog.positiveButton.setOnClickListener(containerView -> {
                permissionDeniedDialog.dismiss();
                requestPermissions(cameraPermissions, 200);
            });
            permissionDeniedDialog.negativeButton.setText(com.google.android.play.core.appupdate.d_2.s(getActivity(), "web_cancelbutton"));
            permissionDeniedDialog.negativeButton.setOnClickListener(cancelView -> {
                permissionDeniedDialog.dismiss();
            });
        }
    }

}

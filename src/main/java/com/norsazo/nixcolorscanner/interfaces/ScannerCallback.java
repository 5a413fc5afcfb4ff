/*
 * NixScannerManager calls onDeviceConnected, onDeviceDisconnected, onScanComplete and
 * showErrorMessage, passing strings such as nix_measurement_failed.
 */
package com.norsazo.nixcolorscanner.interfaces;

import com.nixsensor.universalsdk.MeasurementData;

/** Events of the connected colour sensor, delivered by NixScannerManager to the screen in front. */
public interface ScannerCallback {
    void updateProgress(int percent);

    void onDeviceConnected();

    void onDeviceDisconnected(String message);

    void onScanCancelled();

    /**
     * matches is what ColorMatcher.groupColorsByDistance returned.
     */
    void onScanComplete(MeasurementData result, retrofit2.adapter.rxjava2.d_2 matches);

    void showErrorMessage(String error);

    void showConnectionError();

    void showAmbientLightError(String error);

    void showUnsupportedError(String errorCode);
}

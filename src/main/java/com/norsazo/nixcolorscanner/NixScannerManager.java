/*
 * Wraps the sensor SDK's scanner and device listeners in one object. startScan registers this
 * object with the static deviceScanner, each newly found sensor goes once to the
 * NixDeviceCallbacks, and connection and measurement events go to the ScannerCallback. Before the
 * callback gets a measurement, the measurement is converted from RGB to CIELAB and grouped against
 * the colors list by ColorMatcher. deviceScanner must be assigned before any scan starts.
 */
package com.norsazo.nixcolorscanner;

import androidx.core.graphics.ColorUtils;

import com.nixsensor.universalsdk.Device;
import com.nixsensor.universalsdk.DeviceScanner;
import com.nixsensor.universalsdk.MeasurementData;
import com.norsazo.entity.colors.Color;
import com.norsazo.nixcolorscanner.interfaces.NixDeviceCallbacks;
import com.norsazo.nixcolorscanner.interfaces.ScannerCallback;
import com.norsazo.utils.ColorMatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Process-wide link to the colour sensor: finds sensors, keeps the connected one, measures and
 * matches each measurement against the loaded palette (ΔE up to 2 close, 2 to 5 similar).
 */
public final class NixScannerManager implements DeviceScanner.OnDeviceFoundListener, Device.DeviceStatusListener,
        Device.OnDeviceResultListener {
    public static NixScannerManager instance;
    public static DeviceScanner deviceScanner;
    public static final ArrayList<Device> foundSensors = new ArrayList<>();
    /**
     * Every measurement delivered while a callback is set is appended here; nothing in this class
     * removes entries.
     */
    public static final ArrayList<MeasurementData> cachedResults = new ArrayList<>();

    public ScannerCallback callback;
    public NixDeviceCallbacks deviceCallbacks;
    public Device device;
    public boolean isConnected;
    public HashMap colorMap;
    public List<Color> colors;

    public void startScan(NixDeviceCallbacks callbacks) {
        deviceCallbacks = callbacks;
        deviceScanner.start(this);
    }

    public void start(NixDeviceCallbacks callbacks) {
        startScan(callbacks);
    }

    /**
     * Clearing the found list lets sensors seen before be reported again; no new scan starts if
     * startScan was never called.
     */
    public void restart() {
        deviceScanner.stop();
        foundSensors.clear();
        if (deviceCallbacks != null) startScan(deviceCallbacks);
    }

    public int getBatteryLevel() {
        // -1 when no device is held.
        return device != null ? device.getBatteryLevel() : -1;
    }

    public void disconnect() {
        isConnected = false;
        if (device != null) device.disconnect();
    }

    @Override
    public void onDeviceFound(Device found) {
        // Duplicates are judged by Device.equals, so a sensor that advertises repeatedly is
        // reported once per scan.
        if (foundSensors.contains(found)) return;
        foundSensors.add(found);
        if (deviceCallbacks != null) deviceCallbacks.onDeviceFound(found);
    }

    @Override
    public void onDeviceConnected(Device connected) {
        if (callback != null) callback.onDeviceConnected();
    }

    @Override
    public void onDeviceDisconnected(Device disconnected) {
        isConnected = false;
        if (callback != null) callback.onDeviceDisconnected("nix_device_disconnected");
    }

    @Override
    public void onDeviceResult(Device measured, MeasurementData data) {
        // Without a callback, the measurement is dropped and not even cached.
        if (callback == null) return;
        if (data == null) {
            callback.showErrorMessage("nix_measurement_failed");
            return;
        }
        cachedResults.add(data);
        int[] rgb = data.toRgbValue();
        double[] lab = new double[3];
        // RGBToLAB fills lab with L, a and b, and the grouping by colour difference is done in
        // that space.
        ColorUtils.RGBToLAB(rgb[0], rgb[1], rgb[2], lab);
        callback.onScanComplete(data, ColorMatcher.groupColorsByDistance(lab, colors));
    }
}

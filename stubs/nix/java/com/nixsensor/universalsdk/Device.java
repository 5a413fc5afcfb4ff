// Stand-in for a Nix colour sensor (not served by Maven Central; a Bluetooth device): connects
// and measures a colour, the one set by setMeasuredRgb (a test's own call) or a default beige.
package com.nixsensor.universalsdk;

import android.os.Handler;
import android.os.Looper;

public final class Device {
    static final Device SIMULATED = new Device("00:00:00:00:00:01", "Nix Mini 2");
    private static int[] measuredRgb = {214, 200, 178};
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String id, name;
    private DeviceStatusListener statusListener;

    private Device(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static void setMeasuredRgb(int r, int g, int b) {
        measuredRgb = new int[]{r, g, b};
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public int getBatteryLevel() { return statusListener != null ? 87 : -1; }
    public boolean isConnected() { return statusListener != null; }

    public void connect(DeviceStatusListener listener) {
        statusListener = listener;
        main.post(() -> listener.onDeviceConnected(this));
    }

    public void disconnect() {
        DeviceStatusListener listener = statusListener;
        statusListener = null;
        if (listener != null) main.post(() -> listener.onDeviceDisconnected(this));
    }

    /** Measures once; fails with a null result when not connected. */
    public void measure(OnDeviceResultListener listener) {
        MeasurementData data = isConnected() ? new MeasurementData(measuredRgb.clone()) : null;
        main.postDelayed(() -> listener.onDeviceResult(this, data), 500);
    }

    public interface DeviceStatusListener {
        void onDeviceConnected(Device device);

        void onDeviceDisconnected(Device device);
    }

    public interface OnDeviceResultListener {
        void onDeviceResult(Device device, MeasurementData data);
    }
}

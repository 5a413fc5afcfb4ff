/*
 * NixScannerManager calls this once for each newly found sensor in a scan.
 */
package com.norsazo.nixcolorscanner.interfaces;

import com.nixsensor.universalsdk.Device;

public interface NixDeviceCallbacks {
    void onDeviceFound(Device device);
}

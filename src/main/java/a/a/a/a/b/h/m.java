/*
 * Handles the scan screen's buttons by identity. A click on binding.scanButton starts a scan. A
 * click on any other view disconnects scanManager when one exists, and does nothing when it is
 * null.
 */
package a.a.a.a.b.h;

import android.view.View;

import com.norsazo.nixcolorscanner.NixColorScanFragment;

/** An app click dispatcher R8 parked in this package: the Nix scan screen's scan and disconnect buttons. */
public final class m implements View.OnClickListener {
    public final NixColorScanFragment fragment;

    public m(NixColorScanFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v == fragment.binding.scanButton) {
            fragment.startScan();
        } else if (fragment.scanManager != null) {
            fragment.scanManager.disconnect();
        }
    }
}

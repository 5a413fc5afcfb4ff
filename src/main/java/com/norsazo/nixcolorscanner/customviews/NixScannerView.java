/*
 * A FrameLayout whose handleClick runs scanRequest; the owner sets the runnable.
 */
package com.norsazo.nixcolorscanner.customviews;

import android.content.Context;
import android.widget.FrameLayout;

import app.ui.click.SwitchClickListener;

/** Tap area of the Nix scanner screen: a tap asks its owner for a scan. */
public class NixScannerView extends FrameLayout {
    /**
     * Set by the owner; when it is null, handleClick does nothing.
     */
    public Runnable scanRequest;

    public NixScannerView(Context context) {
        super(context);
        setOnClickListener(new SwitchClickListener(this, 7));
    }

    public void handleClick() {
        if (scanRequest != null) scanRequest.run();
    }
}

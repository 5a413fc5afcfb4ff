/*
 * A LinearLayout whose onPromptClicked hides it and then hands the view itself to promptListener.
 */
package com.norsazo.nixcolorscanner.customviews;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.click.ActionClickDispatcher;

/** Prompt shown over the Nix scanner screen: a tap hides it and tells its listener. */
public class ScannerPromptView extends LinearLayout {
    public View.OnClickListener promptListener;

    public ScannerPromptView(Context context) {
        super(context);
        setOnClickListener(new ActionClickDispatcher(this, 8));
    }

    public void onPromptClicked() {
        // Hidden first, so the listener already sees it gone; with a null listener, it is simply
        // left hidden.
        setVisibility(GONE);
        if (promptListener != null) promptListener.onClick(this);
    }
}

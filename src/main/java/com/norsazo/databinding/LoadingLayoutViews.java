package com.norsazo.databinding;

import android.view.View;

/** The loading spinner of a screen, under the include name (loadingLayout) its callers use. */
public final class LoadingLayoutViews {
    public final View progressBar;

    public LoadingLayoutViews(View progressBar) {
        this.progressBar = progressBar;
    }
}

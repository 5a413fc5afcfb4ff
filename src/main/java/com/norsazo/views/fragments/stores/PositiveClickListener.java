/*
 * Closes the fragment's permissionDialog and starts the system details screen for this app, where
 * the permission can be granted by hand. The screen is addressed by a package URI built from the
 * fragment's own package name, and its result is not awaited here.
 */
package com.norsazo.views.fragments.stores;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/** Location permission refused for good: "OK" opens the app's system settings to grant it there. */
public final class PositiveClickListener implements View.OnClickListener {
    public final StoreFinderFragment fragment;

    public PositiveClickListener(StoreFinderFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.permissionDialog.dismiss();
        fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null)));
    }
}

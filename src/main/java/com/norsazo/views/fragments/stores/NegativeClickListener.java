/*
 * Closes the fragment's permissionDialog, which must already be set when the button is clicked. It
 * then calls handleGpsToggle(false) so the finder proceeds without location.
 */
package com.norsazo.views.fragments.stores;

import android.view.View;

/** Location permission refused: "Cancel" closes the dialog and the store finder goes on without GPS. */
public final class NegativeClickListener implements View.OnClickListener {
    public final StoreFinderFragment fragment;

    public NegativeClickListener(StoreFinderFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.permissionDialog.dismiss();
        fragment.handleGpsToggle(false);
    }
}

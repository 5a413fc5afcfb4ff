/*
 * Configures a bottom sheet dialog as it appears: it swaps in a custom background, sets the peek
 * height to 80% of the screen height, then sets the sheet's state. VisualizerInfoBottomSheet
 * creates one per dialog and passes itself and that dialog, so the listener can check that both
 * are still live.
 */
package com.norsazo.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.norsazo.cooper.sg.dulux.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final VisualizerInfoBottomSheet owner;
    public final Dialog dialog;

    public BottomSheetShowListener(final VisualizerInfoBottomSheet owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onShow(final DialogInterface dialog2) {
        final VisualizerInfoBottomSheet fragment = owner;
        final Dialog dialog3 = dialog;
            // Skips all work if the fragment was detached or the dialog closed before this
            // callback ran, since requireActivity below throws when the fragment is not attached.
            if (fragment.isAdded() && dialog3.isShowing()) {
                final BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog2;
                final FrameLayout bottomSheet = (FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet);

                bottomSheet.setBackgroundResource(R.drawable.bottom_dialog_bg);
                final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                final DisplayMetrics displayMetrics = new DisplayMetrics();
                fragment.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                final int height = displayMetrics.heightPixels;
                // Multiplying before dividing keeps integer precision: a 2400 px tall screen gives
                // 2400 * 80 / 100 = 1920 px.
                final int maxHeight = (height * 80) / 100;
                bottomSheetBehavior.setPeekHeight(maxHeight);
                bottomSheetBehavior.setState(3);
            }
    }
}

/*
 * When a bottom sheet dialog is shown, this listener finds the dialog's design_bottom_sheet frame
 * and sets its background to the bottom_dialog_bg drawable.
 */
package com.norsazo.nixcolorscanner;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.norsazo.cooper.sg.dulux.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialog) {
        int DEFAULT_POSITION = ColourCollectionDialogFragment.DEFAULT_POSITION;
        // The cast throws ClassCastException if this listener is set on a dialog that is not a
        // BottomSheetDialog.
        FrameLayout bottomSheet = ((BottomSheetDialog) dialog)
                .findViewById(R.id.design_bottom_sheet);

        bottomSheet.setBackgroundResource(
                R.drawable.bottom_dialog_bg);
    }
}

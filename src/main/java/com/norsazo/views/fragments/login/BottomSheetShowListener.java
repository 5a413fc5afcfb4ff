/*
 * When a BottomSheetDialog is shown, finds its design_bottom_sheet container and gives it the
 * rounded-corner background. The dialog must be a BottomSheetDialog, since it is cast to one.
 */
package com.norsazo.views.fragments.login;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.norsazo.cooper.sg.dulux.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialog) {
        FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(R.drawable.bottomsheet_rounded_corner);
    }
}

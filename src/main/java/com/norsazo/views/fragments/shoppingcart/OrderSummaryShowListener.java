/*
 * Adjusts the bottom sheet container each time the dialog is shown. It gives the sheet a custom
 * background and sets the peek height to the content layout's current height. It then opens the
 * sheet fully expanded and skips the collapsed state when the sheet is hidden.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.norsazo.cooper.sg.dulux.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OrderSummaryShowListener implements DialogInterface.OnShowListener {
    public final OrderSummaryBottomSheet bottomSheet;

    @Override 
    public final void onShow(DialogInterface dialogInterface) {
        OrderSummaryBottomSheet orderSummaryBottomSheet = this.bottomSheet;
        FrameLayout frameLayout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        frameLayout.setBackgroundResource(R.drawable.bottom_dialog_bg);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        behavior.setPeekHeight(orderSummaryBottomSheet.binding.contentLayout.getHeight());
        // 3 is BottomSheetBehavior.STATE_EXPANDED.
        behavior.setState(3);
        behavior.setSkipCollapsed(true);
    }

    public OrderSummaryShowListener(OrderSummaryBottomSheet bottomSheet) {
        this.bottomSheet = bottomSheet;
    }
}

/*
 * An OnShowListener that finds a BottomSheetDialog's standard sheet frame and forces it fully
 * expanded each time the dialog shows.
 */
package app.ui.click;

import android.content.DialogInterface;
import android.widget.FrameLayout;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Kind 2: once the golden questions sheet is shown, it opens fully (no half-open state). */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final DialogFragment fragment;
    public final int kind;

    public DialogShowListener(DialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The dialog must be a BottomSheetDialog, or this cast throws. If the frame is not found,
        // nothing changes and the sheet keeps its default behaviour.
        FrameLayout sheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
            // With collapsed skipped, hiding the expanded sheet goes straight to hidden and does
            // not stop at the collapsed peek height.
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}

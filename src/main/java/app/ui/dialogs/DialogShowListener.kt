/*
 * Finishes setting up a bottom sheet dialog once it is shown, for one of two owning fragments
 * chosen by kind. For kind 0 it stores the dialog, its sheet frame and its behavior on the
 * PreferenceCenterFragment and sets the sheet size. Any other kind prepares a VendorListFragment's
 * dialog and sets its title from loaded data. Both branches stop the dialog being cancelled and
 * give its key events to a listener.
 */
package app.ui.dialogs

import android.content.DialogInterface
import android.widget.FrameLayout
import app.helpers.UiHelper
import app.model.TextData
import app.ui.fragments.FragmentKeyListener
import app.ui.fragments.VendorListFragment
import com.norsazo.cooper.sg.dulux.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sets up a bottom sheet dialog once it is shown. The dialog can't be cancelled, and a key
 * listener takes over its key events.
 *
 * @param fragment The fragment that owns the dialog
 * @param kind     0 for a [PreferenceCenterFragment], anything else for a [VendorListFragment]
 */
class DialogShowListener(
    @JvmField val fragment: BottomSheetDialogFragment,
    @JvmField val kind: Int
) : DialogInterface.OnShowListener {
    /**
     * Both branches cast dialog to BottomSheetDialog, so a null or different dialog throws.
     */
    override fun onShow(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                val otPreferenceCenter = fragment as PreferenceCenterFragment
                // The dialog is stored on the fragment first because each later step reads it from
                // that field.
                otPreferenceCenter.bottomSheetDialog = dialog as BottomSheetDialog
                otPreferenceCenter.configureDialog(otPreferenceCenter.bottomSheetDialog)
                val findViewById: FrameLayout? =
                    otPreferenceCenter.bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
                otPreferenceCenter.bottomSheetFrame = findViewById
                // If the sheet frame is not found, bottomSheetBehavior keeps whatever value it
                // already had.
                if (findViewById != null) {
                    otPreferenceCenter.bottomSheetBehavior = BottomSheetBehavior.from(findViewById)
                }
                // Neither back-button cancel nor an outside touch closes the sheet.
                otPreferenceCenter.bottomSheetDialog.setCancelable(false)
                otPreferenceCenter.bottomSheetDialog.setCanceledOnTouchOutside(false)
                val behavior = otPreferenceCenter.bottomSheetBehavior
                behavior.H = true
                behavior.B(false)
                otPreferenceCenter.bottomSheetBehavior.C(otPreferenceCenter.sheetSize())
                otPreferenceCenter.bottomSheetDialog.setOnKeyListener(BackKeyListener(otPreferenceCenter, 0))
                return
            }

            // Vendor list dialog, titled from the loaded vendor list data
            else -> {
                val vendorListFragment = fragment as VendorListFragment
                val bottomSheetDialog = dialog as BottomSheetDialog
                // The shared bottom sheet setup runs before the dialog is made non-cancellable.
                UiHelper.setupBottomSheet(vendorListFragment.requireActivity(), bottomSheetDialog)
                bottomSheetDialog.setCancelable(false)
                bottomSheetDialog.setCanceledOnTouchOutside(false)
                val vendorListData = vendorListFragment.viewModel().vendorListData.value
                // The title is set only when vendor list data is loaded and has a title value;
                // otherwise the dialog keeps its current title.
                if (vendorListData != null) {
                    val cookieLabel = vendorListData.titleInfo?.value as TextData?
                    if (cookieLabel != null) {
                        bottomSheetDialog.setTitle(cookieLabel.text)
                    }
                }
                // FragmentKeyListener receives the fragment with kind 3 and handles all key events
                // on this dialog.
                bottomSheetDialog.setOnKeyListener(FragmentKeyListener(vendorListFragment, 3))
                return
            }
        }
    }
}

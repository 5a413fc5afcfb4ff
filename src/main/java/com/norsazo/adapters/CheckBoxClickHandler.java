/*
 * Handles a click in one of two ways, chosen by the type fixed at construction. Type 0 opens the
 * newsletter on the hosting MainActivity with the source "home". Type 1 finds the popup checkbox
 * and sets its checked state. Any other type does nothing.
 */
package com.norsazo.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.nixcolorscanner.NixScannerConstants;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.HomeContentFragment;

public final class CheckBoxClickHandler implements View.OnClickListener {
    public final int type;

    public CheckBoxClickHandler(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                ((MainActivity) androidx.fragment.app.FragmentManager.findFragment(v).requireActivity()).showNewsletter("home");
                return;
            }
            case 1: {
                int defaultFlag = NixScannerConstants.DEFAULT_FLAG;
                // The checkbox sits beside a text or row view, so look it up from the parent in that case
                AppCompatCheckBox checkBox;
                if (!(v instanceof SimpleTextView) && !(v instanceof LinearLayout)) {
                    checkBox = (AppCompatCheckBox) v.findViewById(R.id.checkBoxPopup);
                } else {
                    checkBox = (AppCompatCheckBox) ((View) v.getParent()).findViewById(R.id.checkBoxPopup);
                }

                // When no view with that id is found, the click has no effect.
                if(checkBox != null) {
                    View parentView = ((View)checkBox.getParent());
                    checkBox.setEnabled(true);
                    // The box is enabled first, then checked unless it is already checked and its
                    // parent is enabled. A checked box in an enabled row becomes unchecked, a
                    // checked box in a disabled row stays checked, and an unchecked box becomes
                    // checked.
                    checkBox.setChecked(!checkBox.isChecked() || !parentView.isEnabled() ?  true : false);
                }

                return;
            }
        }
    }
}

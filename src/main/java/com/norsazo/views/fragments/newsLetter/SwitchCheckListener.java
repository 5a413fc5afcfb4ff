/*
 * One checked-change listener serves two screens, chosen by mode. Mode 0 treats the fragment as
 * the newsletter sheet: checking the newsletter switch hides its required notice, and then the
 * submit button is refreshed. Any other mode treats the fragment as a store filter screen. There
 * the switch's tag names a sub-filter code, which is toggled in or out of the selected list, and
 * the apply button is then enabled.
 */
package com.norsazo.views.fragments.newsLetter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.norsazo.entity.stores.StoreSubFilter;
import com.norsazo.views.fragments.stores.StoreClickListener;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged and so also fixes which fragment type the cast expects;
     * a mismatch throws ClassCastException.
     */
    public final int mode;
    public final Fragment fragment;

    public SwitchCheckListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                NewsLetterBottomSheet bottomSheet = (NewsLetterBottomSheet) this.fragment;
                if (isChecked) {
                    if (bottomSheet.binding.newsletterRequiredText.getVisibility() == View.VISIBLE) {
                        bottomSheet.binding.newsletterRequiredText.setVisibility(View.GONE);
                    }
                }
                bottomSheet.updateSubmitButton();
                return;
            }
            default: {
                StoreClickListener storeClickListener = (StoreClickListener) this.fragment;
                // The switch's tag must be set, since toString is called on it; its text is
                // matched against each sub-filter code.
                final String subFilterCode = buttonView.getTag().toString();
                // Stays null when no sub-filter code matches, and is passed on as it is.
                StoreSubFilter filter = null;
                for (StoreSubFilter subFilter : storeClickListener.subFilters) {
                    if (TextUtils.equals(subFilter.getCode(), subFilterCode)) {
                        filter = subFilter;
                        break;
                    }
                }
                // Toggles membership: an already selected filter is removed, otherwise it is
                // added.
                StoreSubFilter selectedFilter = storeClickListener.findSelectedFilter(filter);
                if (selectedFilter != null) {
                    storeClickListener.selectedSubFilters.remove(selectedFilter);
                } else {
                    storeClickListener.selectedSubFilters.add(filter);
                }
                // Enabled after every toggle, even one that brings the selection back to where it
                // started.
                storeClickListener.binding.applyButton.setEnabled(true);
            }
        }
    }
}

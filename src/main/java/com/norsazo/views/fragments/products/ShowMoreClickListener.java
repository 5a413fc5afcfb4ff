/*
 * Flips the page's expanded flag, copies the new value into the datasheet adapter and redraws it,
 * then lets the page relabel the button.
 */
package com.norsazo.views.fragments.products;

import android.view.View;

import com.norsazo.framework.base.SimpleTextView;

/** Shows all datasheets or only the first five again, and relabels the button. */
public final class ShowMoreClickListener implements View.OnClickListener {
    private final ProductDetailsFragment fragment;
    private final SimpleTextView button;

    public ShowMoreClickListener(ProductDetailsFragment fragment, SimpleTextView button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        fragment.setDescriptionExpanded(!fragment.isDescriptionExpanded());
        // The adapter may not exist yet; then only the flag and the label change.
        if (fragment.getDatasheetAdapter() != null) {
            // The flag is read back after the toggle, so the adapter and the page always agree.
            fragment.getDatasheetAdapter().expanded = fragment.isDescriptionExpanded();
            fragment.getDatasheetAdapter().notifyDataSetChanged();
        }
        fragment.updateShowMoreButton(button);
    }
}

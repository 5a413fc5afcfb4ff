/*
 * Keeps the search field's icons in step with its text. After each edit the left search icon
 * stays, and a close icon shows on the right only while the field has text.
 */
package com.norsazo.views.fragments.colours;

import android.text.Editable;
import android.text.TextWatcher;

import com.norsazo.cooper.sg.dulux.R;

public final class SearchIconTextWatcher implements TextWatcher {
    public final ColoursVisualizerFragment.SearchHolder searchState;

    /**
     * Only afterTextChanged acts; this callback and beforeTextChanged do nothing.
     */
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public SearchIconTextWatcher(ColoursVisualizerFragment.SearchHolder searchState) {
        this.searchState = searchState;
    }

    public final void afterTextChanged(Editable s) {
        // For an empty field, passing 0 for the right drawable removes the close icon.
        if (s.toString().isEmpty()) {
            this.searchState.visualizer.binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
        } else {
            this.searchState.visualizer.binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, R.drawable.ic_close_black_colour_detail, 0);
        }
    }
}

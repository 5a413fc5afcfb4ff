/*
 * When the dropdown is dismissed and AddressFragment has set clearPrimaryFields, it empties both
 * primary autofill fields and resets the flag. Each time the flag is set, it therefore clears the
 * fields only once.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.widget.AutoCompleteTextView;

public final class ClearFieldsOnDismissListener implements AutoCompleteTextView.OnDismissListener {

    public final AddressFragment fragment;

    public ClearFieldsOnDismissListener(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        AddressFragment addressFragment = fragment;
        if (addressFragment.clearPrimaryFields) {
            addressFragment.primaryBinding.firstAutofillField.setText("");
            addressFragment.primaryBinding.secondAutofillField.setText("");
            addressFragment.clearPrimaryFields = false;
        }
    }
}

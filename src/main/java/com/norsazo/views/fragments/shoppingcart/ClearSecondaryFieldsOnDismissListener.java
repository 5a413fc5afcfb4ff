/*
 * On dropdown dismissal, if AddressFragment's clearSecondaryFields flag is set, it empties both
 * secondary autofill fields and resets the flag. Later dismissals leave the fields alone until the
 * flag is set again.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.widget.AutoCompleteTextView;

public final class ClearSecondaryFieldsOnDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final AddressFragment fragment;

    public ClearSecondaryFieldsOnDismissListener(AddressFragment addressFragment) {
        this.fragment = addressFragment;
    }

    @Override
    public final void onDismiss() {
        AddressFragment addressFragment = fragment;
        if (addressFragment.clearSecondaryFields) {
            addressFragment.secondaryBinding.firstAutofillField.setText("");
            addressFragment.secondaryBinding.secondAutofillField.setText("");
            addressFragment.clearSecondaryFields = false;
        }
    }
}

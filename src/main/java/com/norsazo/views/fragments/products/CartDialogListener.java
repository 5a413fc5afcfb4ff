/*
 * onClick has an empty body, so the listener only gives the button a handler to call.
 */
package com.norsazo.views.fragments.products;

import android.view.View;

/** Button of the add-to-cart failure dialog: the dialog closes itself, nothing else follows. */
public final class CartDialogListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}

/*
 * onClick does nothing, so any closing is left to the dialog itself.
 */
package com.norsazo.views.fragments.colours;

import android.view.View;

/** Button of the "colour already in this idea" notice: the dialog only informs, so closing it is all. */
public final class ColourExistsDialogListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}

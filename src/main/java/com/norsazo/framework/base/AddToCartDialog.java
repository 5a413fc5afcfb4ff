/*
 * Holder for the views of the added-to-cart dialog; other code fills the fields, and dismiss does
 * nothing until dialog is set.
 */
package com.norsazo.framework.base;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ImageView;

/** Views of the "added to cart" dialog, which the activity builds and shows. */
public class AddToCartDialog {
    public Dialog dialog;
    public ImageView closeButton;
    public Button positiveButton;
    public Button negativeButton;

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}

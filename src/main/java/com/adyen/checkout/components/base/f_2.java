/*
 * A Runnable that, for kind 2, casts target to ColourScannerPlusFragment2 and may show its colour
 * accuracy dialog. Other kinds return at once.
 */
package com.adyen.checkout.components.base;

import androidx.core.view.inputmethod.a_2;

import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment2;

/** An app task R8 parked under this library name (nothing of Adyen). Kind 2: shortly after the scanner's view is made, the colour-accuracy disclaimer with its opt-out, unless the user opted out. */
public final class f_2 implements Runnable {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) return;
        // The && stops at isAdded, so a detached fragment reads no preference. When no value is
        // stored, the default false lets the dialog show.
        ColourScannerPlusFragment2 fragment = (ColourScannerPlusFragment2) target;
        // The screen may have been left within the delay.
        if (fragment.isAdded() && !fragment.preferenceManager.getBoolean(a_2.COLOUR_ACCURACY_OPT_OUT, false))
            fragment.showColourAccuracyDialog(true);
    }
}

/*
 * Stores a checkbox's state when kind is 5. Each toggle writes the checked value, true or false,
 * to the fragment's preferenceManager under COLOUR_ACCURACY_OPT_OUT, so unchecking undoes an
 * earlier opt-out. Other kinds record nothing, and target is cast to ColourScannerPlusFragment2
 * only on the kind-5 path.
 */
package androidx.core.view.inputmethod;

import android.widget.CompoundButton;

import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment2;

/** An app listener R8 parked under this library name (nothing of androidx). Kind 5: the colour-accuracy disclaimer's "don't show again" box of ColourScannerPlusFragment2. */
public final class a_2 implements CompoundButton.OnCheckedChangeListener {
    /** The preference the scanner reads before showing the disclaimer on its own (com.adyen.checkout.components.base.f_2 kind 2). */
    public static final String COLOUR_ACCURACY_OPT_OUT = "dont_show_again_clicked_colour_accuracy";

    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (kind == 5) ((ColourScannerPlusFragment2) target).preferenceManager.setBoolean(COLOUR_ACCURACY_OPT_OUT, checked);
    }
}

/*
 * For kind 2, forwards a checkbox change to the DisclaimerSheet's onCloseClickListener, passing
 * the same button and checked state.
 */
package app.ui.dialogs;

import android.widget.CompoundButton;

import com.norsazo.views.DisclaimerSheet;

/** Checkbox listener picked by kind; 2: a DisclaimerSheet's "don't show again" box, handed on to the sheet's host listener. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (kind == 2) {
            DisclaimerSheet sheet = (DisclaimerSheet) target;
            // If no listener is set, the change is dropped. Other kinds ignore every change and
            // never cast target.
            if (sheet.onCloseClickListener != null) sheet.onCloseClickListener.onCheckedChanged(button, checked);
        }
    }
}

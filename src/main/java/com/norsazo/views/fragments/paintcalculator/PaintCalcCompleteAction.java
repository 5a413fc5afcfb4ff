/*
 * An Action used as the doFinally step of the cart confirm in CartStateObserver; it hides the
 * progress bar of PaintCalculatorFragment2, and code 0 and every other code do the same.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.view.View;

import io.reactivex.functions.Action;

public final class PaintCalcCompleteAction implements Action {

    public final
    PaintCalculatorFragment2 f;

    public final
    int i;

    public PaintCalcCompleteAction(PaintCalculatorFragment2 fragment,int i)
    {
        this.i = i;
        f=fragment;
    }

    @Override
    public final void run() {

        switch (i)
        {
            case 0:f.binding.progressLayout.progressBar.setVisibility(View.GONE);
                break;
            default: {
                f.binding.progressLayout.progressBar.setVisibility(View.GONE);
            }

        }

    }
}

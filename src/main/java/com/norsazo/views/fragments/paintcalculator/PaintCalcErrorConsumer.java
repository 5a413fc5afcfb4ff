/*
 * A Consumer that behaves according to a code. With code 0 it passes the value, as a Throwable, to
 * the fragment's showAddToCartError; with any other code it ignores the value and shows the
 * progress bar.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.view.View;

import io.reactivex.functions.Consumer;

public final class PaintCalcErrorConsumer implements Consumer {

    public final
    PaintCalculatorFragment2 f;

    public final
    int i;

    public PaintCalcErrorConsumer(PaintCalculatorFragment2 fragment,int i)
    {
        this.i = i;
        f =fragment;
    }

    @Override
    public final void accept(Object o) {

        switch(i)
        {
            // The cast means code 0 may only be used where a Throwable is delivered.
            case 0: f.showAddToCartError((Throwable) o);
                break;
            default:

                f.binding.progressLayout.progressBar.setVisibility(View.VISIBLE);

        }

    }
}

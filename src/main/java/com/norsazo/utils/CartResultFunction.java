/*
 * Hides the paint calculator's loader by setting its progress bar to GONE. target must be a
 * PaintCalculatorFragment2, because run casts it, and the kind argument does not change what runs.
 */
package com.norsazo.utils;

import android.view.View;

import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment2;

import io.reactivex.functions.Action;

/** A cart call ended (kind 1: the paint calculator's "add packs to cart"): its loader goes. */
public final class CartResultFunction implements Action {
    private final Object target;

    public CartResultFunction(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        ((PaintCalculatorFragment2) target).binding.loaderLayout.progressBar.setVisibility(View.GONE);
    }
}

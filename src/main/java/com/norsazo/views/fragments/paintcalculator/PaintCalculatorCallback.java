package com.norsazo.views.fragments.paintcalculator;

import io.reactivex.observers.DisposableSingleObserver;

/** Result of a cart call made from the paint estimate. */
public abstract class PaintCalculatorCallback extends DisposableSingleObserver<Object> {
}

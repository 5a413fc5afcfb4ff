/*
 * Mutable holder of a pressed key's action and the name of the target calculator page.
 */
package com.norsazo.views.fragments.paintcalculator;

/** A keypad press sent to the calculator page named by tabName. */
public final class CalculatorEvent {
    public String action;
    public String tabName;
}

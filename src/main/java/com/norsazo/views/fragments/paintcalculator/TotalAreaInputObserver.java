/*
 * Reacts to keypad events for the total-area page. A "calculate" event publishes the trimmed text
 * and clears the field when the text parses above zero; otherwise it shows an error. Any other
 * action is appended to the field under a format rule: at most four characters before a separator,
 * one separator, and one character after it.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.view.View;
import io.reactivex.subjects.PublishSubject;

public final class TotalAreaInputObserver extends io.reactivex.observers.DisposableObserver<Object> {

    public final View view;
    public final PublishSubject<String> subject;
    public final PaintResultViewHolder holder;

    public TotalAreaInputObserver(PaintResultViewHolder holder,
                           View view,
                             PublishSubject<String> subject) {
        this.holder = holder;
        this.view = view;
        this.subject = subject;
    }

    @Override
    public void onNext(Object o) {
        CalculatorEvent calculatorEvent = (CalculatorEvent) o;
        if (calculatorEvent.tabName.equalsIgnoreCase("Total Area")) {
            if (calculatorEvent.action.equalsIgnoreCase("calculate")) {
                // The trimmed text must be non-empty and its d_2.d value above zero, so a blank
                // field or "0" shows the area hint.
                if (holder.binding.totalAreaValue.getText() != null
                        && !holder.binding.totalAreaValue.getText().toString().trim().isEmpty()
                        && androidx.appcompat.d_2.d(view.getContext(),
                        holder.binding.totalAreaValue.getText().toString().trim()) > 0) {
                    // The trimmed text itself is published, not a reformatted number as on the
                    // height-and-width page.
                    String result = holder.binding.totalAreaValue.getText().toString().trim();
                    subject.onNext(result);
                    holder.binding.totalAreaValue.setText("");
                } else {
                    String message = com.google.android.play.core.appupdate.d_2.s(view.getContext(),
                            "paintcalculator_tooltip_areadescription");
                    holder.showError(message);
                }
            } else {

                String edittextValue = holder.binding.totalAreaValue.getText().toString().trim();

                // An empty field or a lone "0" is replaced by the key, so typing 5 over "0" gives
                // "5", not "05".
                if (!edittextValue.isEmpty() && !edittextValue.equalsIgnoreCase("0")) {

                    boolean shouldAdd;
                    String decimalSeparator = com.google.android.play.core.appupdate.d_2.s(view.getContext(),
                            "paintcalculator_measurementseparator");
                    // Once a separator is present, a second separator is refused and only one
                    // character may follow it; if the separator is ".", then "12.5" accepts
                    // nothing more.
                    if (edittextValue.contains(decimalSeparator)) {
                        int dotIndex = edittextValue.lastIndexOf(decimalSeparator);
                        String str = edittextValue.substring(dotIndex + 1);
                        if (calculatorEvent.action.equalsIgnoreCase(decimalSeparator)) {
                                shouldAdd = false;
                        } else {
                                shouldAdd = str.length() < 1;
                        }
                    } else {
                        if (calculatorEvent.action.equalsIgnoreCase(decimalSeparator)) {
                            shouldAdd = true;
                        } else {
                            // Without a separator, the separator is always accepted and other keys
                            // only while the text is shorter than four characters, so "1234"
                            // accepts only the separator.
                            shouldAdd = edittextValue.length() < 4;
                        }
                    }

                    // A refused key leaves the text as it was, and it is still written back below.
                    if (shouldAdd) {
                        edittextValue = edittextValue + calculatorEvent.action;
                    }
                } else {
                    edittextValue = calculatorEvent.action;
                }
                holder.binding.totalAreaValue.setText(edittextValue);
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}

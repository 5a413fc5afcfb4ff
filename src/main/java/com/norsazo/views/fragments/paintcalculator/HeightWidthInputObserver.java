/*
 * Reacts to keypad events for the height-and-width page and ignores events for other tabs. A
 * "calculate" event validates both fields and multiplies them into an area. If the area is
 * positive, it clears the fields and publishes the area text on the value subject. Any other
 * action is treated as a key and appended to whichever field the holder marks as active.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.view.View;
import io.reactivex.subjects.PublishSubject;

public final class HeightWidthInputObserver extends io.reactivex.observers.DisposableObserver<Object> {
    public final HeightWidthViewHolder holder;
    public final View view;
    public final PublishSubject<String> subject;

    public HeightWidthInputObserver(HeightWidthViewHolder holder,
                             View view,
                             PublishSubject<String> subject) {
        this.holder = holder;
        this.view = view;
        this.subject = subject;

    }

    @Override
    public void onNext(Object o) {
        CalculatorEvent calculatorEvent = (CalculatorEvent) o;
        // The match is case-insensitive and must equal the title PaintCalculatorFragment sends for
        // page 1.
        if (calculatorEvent.tabName.equalsIgnoreCase("Height & Width")) {
            if (calculatorEvent.action.equalsIgnoreCase("calculate")) {
                String result = "";
                final CharSequence heightInput = holder.binding.heightValue.getText();
                final CharSequence widthInput = holder.binding.widthValue.getText();
                String errWidth = com.google.android.play.core.appupdate.d_2.s(view.getContext(),
                        "paintcalculator_tooltip_widthdescription");
                String errHeight = com.google.android.play.core.appupdate.d_2.s(view.getContext(),
                        "paintcalculator_tooltip_heightdescription");

                // The active field is validated first, so the error names the field the user is
                // editing; only one dialog appears even when both fields are invalid.
                if (holder.inputType.equalsIgnoreCase("height")) {
                    if (!holder.isPositiveValue(heightInput)) {
                        holder.showError(errHeight);
                    } else if (!holder.isPositiveValue(widthInput)) {
                        holder.showError(errWidth);
                    }
                } else {
                    if (!holder.isPositiveValue(widthInput)) {
                        holder.showError(errWidth);
                    } else if (!holder.isPositiveValue(heightInput)) {
                        holder.showError(errHeight);
                    }
                }

                // Both values are checked again so the area is computed only when each parses
                // above zero; after an error above, result stays empty.
                if (holder.isPositiveValue(heightInput)
                        && holder.isPositiveValue(widthInput)) {
                    double height = androidx.appcompat.d_2.d(view.getContext(),
                            heightInput.toString().trim());
                    double width = androidx.appcompat.d_2.d(view.getContext(),
                            widthInput.toString().trim());
                    // For example, a height of 2.5 and a width of 4 give an area of 10, and the
                    // d_2.r result for 10 is what gets published.
                    double area = width * height;
                    if (area > 0) {
                        result = androidx.appcompat.d_2.r(area);
                    }
                }

                // The fields are cleared only on success, so invalid input stays in place to be
                // corrected.
                if (!result.trim().isEmpty()) {
                    holder.binding.heightValue.setText("");
                    holder.binding.widthValue.setText("");
                    subject.onNext(result);
                }
            } else {
                // Every non-calculate action is passed on as typed text, including the decimal
                // separator.
                if (holder.inputType.equalsIgnoreCase("height")) {
                    HeightWidthViewHolder.appendInput(holder, holder.binding.heightValue,
                            calculatorEvent.action);
                } else {
                    HeightWidthViewHolder.appendInput(holder, holder.binding.widthValue,
                            calculatorEvent.action);
                }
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

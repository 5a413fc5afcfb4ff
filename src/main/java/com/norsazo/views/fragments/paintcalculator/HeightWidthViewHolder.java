/*
 * Holds the height-and-width page of the calculator: two values with units, a delete button and a
 * tap target for each field. It tracks the active field in inputType, showing that field in black
 * and the other in grey. It subscribes a HeightWidthInputObserver to the action subject, so keypad
 * events edit the active field and "calculate" publishes to the value subject. Static helpers
 * enforce the input format and remove the last character, while isPositiveValue and showError
 * support the observer's validation.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.LayoutHeightWidthBinding;
import com.norsazo.views.SuggestionDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import io.reactivex.subjects.PublishSubject;

public final class HeightWidthViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds either "height" or "width"; it starts on height, matching the initial colours set in
     * the constructor.
     */
    public String inputType = "height";
    public final LayoutHeightWidthBinding binding;
    public FragmentActivity fragmentManager;
    public HeightWidthViewHolder(final View view,
                          final PublishSubject<CalculatorEvent> actionSubject,
                          final PublishSubject<String> valuesSubject,
                          FragmentActivity fragmentManager) {
        super(view);
        binding = (LayoutHeightWidthBinding) DataBindingUtil.bind(view);
        this.fragmentManager = fragmentManager;

        int colorBlack = ContextCompat.getColor(view.getContext(), R.color.black_color);
        int colorGrey = ContextCompat.getColor(view.getContext(), R.color.grey_color_opacity_20);

        // Height is highlighted first to match the default inputType.
        setTextColors(colorBlack, colorGrey);
        binding.heightUnit.setText(com.google.android.play.core.appupdate.d_2.s(view.getContext(),
                "paintcalculator_result_paint_unit2"));
        binding.widthUnit.setText(com.google.android.play.core.appupdate.d_2.s(view.getContext(),
                "paintcalculator_result_paint_unit2"));

        // The observer keeps references to this holder and the value subject, and it receives
        // every event published on actionSubject, whichever tab the event is for.
        actionSubject.subscribe(new HeightWidthInputObserver(this,
                view, valuesSubject));

        // Removes the last character of the selected input
        binding.deleteButton.setOnClickListener(v ->
                deleteLast(inputType.equalsIgnoreCase("height") ? binding.heightValue : binding.widthValue));

        binding.heightContainer.setOnClickListener(v -> {
            setTextColors(colorBlack, colorGrey);

            inputType = "height";
        });

        binding.widthContainer.setOnClickListener(v -> {
            // The arguments are swapped here, so width takes the black colour and height the grey.
            setTextColors(colorGrey, colorBlack);

            inputType = "width";
        });
    }

    /**
     * The first colour goes to all three height views and the second to all three width views; the
     * parameter names describe only the default order.
     */
    public final void setTextColors(int colorBlack, int colorGrey) {
        binding.heightLabel.setTextColor(colorBlack);
        binding.heightValue.setTextColor(colorBlack);
        binding.heightUnit.setTextColor(colorBlack);

        binding.widthLabel.setTextColor(colorGrey);
        binding.widthValue.setTextColor(colorGrey);
        binding.widthUnit.setTextColor(colorGrey);
    }

    //region method for different incoming values to calculation fragment from item click event
    public static void appendInput(HeightWidthViewHolder holder, final TextView view, String input) {
        // When the field is null, blank or exactly "0", the input replaces the text outright.
        CharSequence newValue = input;
        CharSequence edittextValue = view.getText();
        if (edittextValue != null && !edittextValue.toString().trim().isEmpty()) {
            if (!edittextValue.toString().equalsIgnoreCase("0")) {
                String editString = edittextValue.toString();
                boolean shouldAdd = false;
                String decimalSeparator = com.google.android.play.core.appupdate.d_2.s(
                        holder.itemView.getContext(), "paintcalculator_measurementseparator");
                // Once a separator is present, a second separator is refused and only one
                // character is allowed after the last separator; if the separator is ".", then
                // "12." accepts "5" but "12.5" accepts nothing more.
                if (editString.contains(decimalSeparator)) {
                    int dotIndex = editString.lastIndexOf(decimalSeparator);
                    String str = editString.substring(dotIndex + 1);
                    if (input.equalsIgnoreCase(decimalSeparator)) {
                        shouldAdd = false;
                    } else {
                        shouldAdd = str.length() < 1;
                    }
                } else {
                    // Without a separator, the separator is always accepted and other keys only
                    // while the text is shorter than two characters, so "12" refuses "3" but
                    // accepts the separator.
                    if (input.equalsIgnoreCase(decimalSeparator)) {
                        shouldAdd = true;
                    } else {
                        shouldAdd = editString.length() < 2;
                    }
                }

                // Refused input leaves the text unchanged, although setText still runs.
                if (shouldAdd) {
                    newValue = new StringBuilder(edittextValue).append(input);
                } else {
                    newValue = edittextValue;
                }
            }
        }
        view.setText(newValue);
    }
    //endregion

    //region method to remove the last character from a edittext
    public static void deleteLast(final TextView view) {
        CharSequence edittextValue = view.getText();

        // Null or blank text is reset to empty; otherwise exactly one trailing character is
        // dropped, even if it is whitespace.
        if (edittextValue != null && !edittextValue.toString().trim().isEmpty()) {
            edittextValue = new StringBuilder(edittextValue).subSequence(0,
                    edittextValue.length() - 1);
        } else {
            edittextValue = "";
        }
        view.setText(edittextValue);
    }

    /**
     * Null or blank text counts as not positive; otherwise the trimmed text goes through d_2.d and
     * the result must be above zero.
     */
    public final boolean isPositiveValue(CharSequence charSequence) {
        boolean isPositiveValue = false;
        if (charSequence != null && !charSequence.toString().trim().isEmpty()) {
            String value = charSequence.toString().trim();
            isPositiveValue = androidx.appcompat.d_2.d(itemView.getContext(), value) > 0;
        }
        return isPositiveValue;
    }

    /**
     * The dialog is shown without a tag on the support fragment manager of the activity passed to
     * the constructor.
     */
    public final void showError(String message) {
        SuggestionDialog dialog = SuggestionDialog.newInstance(message);

        dialog.show(fragmentManager.getSupportFragmentManager(), null);
    }
}

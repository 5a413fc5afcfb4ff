/*
 * Reacts when a checkbox in the result fragment's checkBoxContainer is toggled. It first records
 * the selected state of every tagged checkbox in the container and counts the entries that pass a
 * CartDetailCountPredicate. It then sets the checked and selected flags of the toggled box,
 * forcing both on when that count is exactly one. The toggled button's tag is used as its child
 * index in the container, so each tag must equal the row's position.
 */
package com.norsazo.nixcolorscanner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.model.shoppingcart.cartdetails.CartDetailCountPredicate;

import java.util.ArrayList;
import java.util.List;

public final class CheckBoxSelectionListener implements CompoundButton.OnCheckedChangeListener {

    public final ScanResultFragment owner;

    public CheckBoxSelectionListener(ScanResultFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only children whose checkBoxPopup view exists and carries a tag are recorded, so
        // clickedItems can be shorter than the child count.
        int size = owner.binding.checkBoxContainer.getChildCount();
        List<String> clickedItems = new ArrayList<>();
        int i;
        for (i = 0; i < size; i++) {
            View view = owner.binding.checkBoxContainer.getChildAt(i);
            CheckBox spinner = view.findViewById(R.id.checkBoxPopup);

            if (spinner != null && spinner.getTag() != null) {
                // The selected flag is recorded here, not the checked flag, as the strings "true"
                // or "false" that the predicate is given.
                clickedItems.add(spinner.isSelected() ? "true" : "false");
            }
        }

        long count = clickedItems.stream()
                .filter(new CartDetailCountPredicate(1))
                .count();

        if (buttonView.getTag() != null && owner.binding.checkBoxContainer != null) {
            // The tag is cast to int and used as the child index, so a tag that is not an Integer
            // throws here.
            i = (int) buttonView.getTag();
            if (count == 1L) {
                // The only selected box stays checked
                View view = owner.binding.checkBoxContainer.getChildAt(i);
                CheckBox checkBox = view.findViewById(R.id.checkBoxPopup);
                clickedItems.indexOf("true");
                checkBox.setChecked(true);
                checkBox.setSelected(true);
            } else {
                View view = owner.binding.checkBoxContainer.getChildAt(i);
                CheckBox checkBox = view.findViewById(R.id.checkBoxPopup);
                if (checkBox != null) {
                    // Copies the checked state into the selected flag, which is the flag the loop
                    // above reads on the next toggle.
                    checkBox.setSelected(checkBox.isChecked());
                    checkBox.setChecked(checkBox.isChecked());
                }
            }
        }

        i = ScanResultFragment.DEFAULT_FLAG;
    }
}

/*
 * A check-box list over collection items that keeps each item's isSelected flag in step with a
 * caller-owned selectedItems list. The constructor adds items already flagged, and every toggle
 * updates both the flag and the list.
 */
package com.norsazo.adapters;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.nixcolorscanner.model.CollectionItem;

import java.util.List;

/** Colour collections of a sensor result, each with a check box; checked ones are kept in selectedItems. */
public class ColourAdapter3 extends RecyclerView.Adapter<ColourAdapter3.Holder> {
    public interface SelectionCallback {
    }

    private final List<CollectionItem> items;
    /**
     * Owned by the caller and changed here, so the caller sees selections as they change; contains
     * and remove depend on how CollectionItem defines equality.
     */
    private final List<CollectionItem> selectedItems;

    public ColourAdapter3(List<CollectionItem> items, SelectionCallback callback, List<CollectionItem> selectedItems) {
        this.items = items;
        this.selectedItems = selectedItems;
        // Adds pre-selected items without duplicates, but never removes unselected items already
        // in the list.
        for (CollectionItem item : items) if (item.isSelected && !selectedItems.contains(item)) selectedItems.add(item);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        Holder(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox box = new CheckBox(parent.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(box);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CollectionItem item = items.get(position);
        // Clears the old listener first, so that setChecked on a recycled box does not fire the
        // previous item's handler and change its selection.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(item.name);
        holder.checkBox.setChecked(item.isSelected);
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
            item.isSelected = checked;
            if (checked) {
                if (!selectedItems.contains(item)) selectedItems.add(item);
            } else {
                selectedItems.remove(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

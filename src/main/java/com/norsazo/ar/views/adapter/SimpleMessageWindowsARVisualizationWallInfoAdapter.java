/*
 * RecyclerView adapter that builds its rows in code rather than from layouts. updateAdapter
 * replaces the list, and getItemViewType hands each row's viewType to onCreateViewHolder, which
 * makes a checkbox row for 2 and a bold title over body text for any other value. onBindViewHolder
 * then fills the row according to the class of its data, reading the row's children by position.
 */
package com.norsazo.ar.views.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.ar.models.CheckboxModel;
import com.norsazo.ar.models.Header;
import com.norsazo.ar.models.WallTypeModel;
import com.norsazo.entity.walltype.WallType;

import java.util.ArrayList;
import java.util.List;

/** Rows of the visualizer info sheet: headings, wall types with their description, and the "don't show again" box. */
public final class SimpleMessageWindowsARVisualizationWallInfoAdapter extends RecyclerView.Adapter<SimpleMessageWindowsARVisualizationWallInfoAdapter.Holder> {
    private final Context context;
    private final OnDontShowAgainCheckboxClickedListener listener;
    private final List<WallTypeModel> items = new ArrayList<>();

    public SimpleMessageWindowsARVisualizationWallInfoAdapter(Context context, OnDontShowAgainCheckboxClickedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Copies the rows, so later changes to the caller's list do not reach the adapter until this
     * is called again.
     */
    public void updateAdapter(List<WallTypeModel> rows) {
        items.clear();
        items.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 16 dp side padding and 8 dp top and bottom, converted to pixels by screen density.
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        if (viewType == 2) {
            CheckBox box = new CheckBox(context);
            // Fires on every change of the box, whether it comes from a tap or from code, and
            // passes the new state.
            box.setOnCheckedChangeListener((button, checked) -> listener.onCheckboxClicked(checked));
            row.addView(box);
        } else {
            // Child 0 is the title and child 1 the body; onBindViewHolder relies on this order.
            TextView title = new TextView(context);
            title.setTypeface(title.getTypeface(), Typeface.BOLD);
            row.addView(title);
            row.addView(new TextView(context));
        }
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object data = items.get(position).data;
        LinearLayout row = (LinearLayout) holder.itemView;
        // Rows are filled according to the data's class; data of any other class sets no text.
        if (data instanceof CheckboxModel) {
            ((CheckBox) row.getChildAt(0)).setText(((CheckboxModel) data).text);
        } else if (data instanceof Header) {
            ((TextView) row.getChildAt(0)).setText(((Header) data).title);
            ((TextView) row.getChildAt(1)).setText(((Header) data).message);
        } else if (data instanceof WallType) {
            ((TextView) row.getChildAt(0)).setText(((WallType) data).title);
            ((TextView) row.getChildAt(1)).setText(((WallType) data).description);
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(LinearLayout row) {
            super(row);
        }
    }

    /**
     * Told the box's new state each time it changes.
     */
    public interface OnDontShowAgainCheckboxClickedListener {
        void onCheckboxClicked(boolean checked);
    }
}

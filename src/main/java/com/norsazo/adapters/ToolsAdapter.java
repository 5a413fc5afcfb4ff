/*
 * Builds the tool rows in code and routes a tap to a screen by the tool's feature id.
 * onCreateViewHolder creates the rows and Holder creates their two text views. onBindViewHolder
 * fills them and sets a click listener that calls open with the feature id and the row's activity.
 * Most branches log an analytics event before navigating; the visualizer goes through the listener
 * and every other tool through MainActivity.
 */
package com.norsazo.adapters;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.framework.base.ToolsMenuListener;
import com.norsazo.model.ToolsSequence;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment2;
import com.norsazo.ar.views.fragments.ColorPickerARFragmentNew;
import java.util.List;

/**
 * The colour tools menu: one row (name and description) per tool. Tool 0 opens the visualizer,
 * 2 the live colour picker, 3 the colour sensor, 4 the colour finder, 5 nothing, any other the
 * colour wall.
 */
public final class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.Holder> {
    /**
     * Adds nothing to ToolsMenuListener; open uses only its openVisualizer.
     */
    public interface ToolClickListener extends ToolsMenuListener {
    }

    public final List<ToolsSequence> tools;
    public final ToolClickListener listener;

    public ToolsAdapter(List<ToolsSequence> tools, ToolClickListener listener) {
        this.tools = tools;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Applies 16dp of padding on every side, converted with the screen density: 32 px at
        // density 2.
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ToolsSequence tool = tools.get(position);
        holder.title.setText(tool.getLocaleName());
        holder.description.setText(tool.getDescription());
        // The view's context is cast to MainActivity, so the list must be shown in that activity's
        // context. The tool is captured at bind time.
        holder.itemView.setOnClickListener(v -> open(tool.getFeatureId(), (MainActivity) v.getContext()));
    }

    /**
     * Feature id 1, and any id outside 0 to 5, falls to the default branch and opens the colour
     * wall. Id 5 returns without logging or navigating.
     */
    private void open(int featureId, MainActivity activity) {
        switch (featureId) {
            case 0:
                listener.openVisualizer();
                return;
            case 2:
                AnalyticsTracker.getInstance().logEvent("colour_picker_open");
                activity.showFragmentInBase(new ColorPickerARFragmentNew());
                return;
            case 3:
                AnalyticsTracker.getInstance().logEvent("colour_nix_sensor_open");
                // Only asks for Bluetooth permission here; what happens after the grant is up to
                // MainActivity.
                activity.requestBluetoothPermission();
                return;
            case 4:
                AnalyticsTracker.getInstance().logEvent("colour_finder_open");
                activity.showFragmentInBase(new ColourScannerPlusFragment2());
                return;
            case 5:
                return;
            default:
                AnalyticsTracker.getInstance().logEvent("colour_wall_open");
                activity.openColourFragment();
        }
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView description;

        /**
         * Creates the title and description views itself and adds them in that order, so the row
         * from onCreateViewHolder starts empty.
         */
        public Holder(LinearLayout row) {
            super(row);
            title = new TextView(row.getContext());
            title.setTypeface(Typeface.DEFAULT_BOLD);
            description = new TextView(row.getContext());
            row.addView(title);
            row.addView(description);
        }
    }
}

/*
 * Supplies the calculator pager with two fixed pages: position 0 is a total-area page and position
 * 1 is a height-and-width page. Both view holders get the same action subject, value subject and
 * activity, and they wire themselves to the subjects in their constructors, so the adapter binds
 * nothing per position.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import io.reactivex.subjects.PublishSubject;

public final class CalculatorPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These subjects are shared with the fragment: key and calculate events flow in through
     * actionSubject, and computed area values flow out through valueSubject.
     */
    public PublishSubject<CalculatorEvent> actionSubject;
    public PublishSubject<String> valueSubject;

    private static final int VIEW_TOTAL_AREA = 1;
    private static final int VIEW_HEIGHT_WIDTH = 2;
    /**
     * Passed on to the holders; HeightWidthViewHolder uses its support fragment manager to show
     * error dialogs.
     */
    public FragmentActivity fragmentManager;


    public CalculatorPagerAdapter(String productName,
                           PublishSubject<CalculatorEvent> actionSubject,
                           PublishSubject<String> valueSubject,
                           FragmentActivity fragmentManager) {
        this.actionSubject = actionSubject;
        this.valueSubject = valueSubject;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TOTAL_AREA falls through to the height-and-width layout.
        if (viewType == VIEW_TOTAL_AREA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_total_area, parent,
                    false);

            return new PaintResultViewHolder(view, actionSubject, valueSubject,fragmentManager);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_height_width, parent,
                    false);

            return new HeightWidthViewHolder(view, actionSubject, valueSubject,fragmentManager);
        }

    }

    /**
     * Holders subscribe to the subjects when they are created and keep their own input, so there
     * is no per-position data to bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to VIEW_TOTAL_AREA (1) and every other position maps to
        // VIEW_HEIGHT_WIDTH (2); with a count of 2, that other position is only position 1.
        return position == 0 ? VIEW_TOTAL_AREA : VIEW_HEIGHT_WIDTH;
    }
}

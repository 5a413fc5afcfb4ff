/*
 * Holds the order summary screen's buttons, progress bar and total title, handed in by a subclass,
 * plus three views the constructor finds itself with findViewById on the root.
 */
package com.norsazo.databinding;

import android.view.View;
import com.norsazo.cooper.sg.dulux.R;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_order_summary. */
public abstract class FragmentOrderSummaryBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final AppCompatButton closeButton;
    public final ProgressBar progressBar;
    public final AppCompatTextView totalTitleText;

    /**
     * These three are not part of the subclass's id-to-slot table; findViewById returns null when
     * the root holds no view with that id, so callers should expect null here.
     */
    public AppCompatTextView itemCountText;
    public AppCompatTextView totalText;
    public RecyclerView itemsRecyclerView;
    protected FragmentOrderSummaryBinding(Object bindingComponent, View root, AppCompatButton actionButton, AppCompatButton closeButton, ProgressBar progressBar, AppCompatTextView totalTitleText) {
        super(bindingComponent, root, 0);
        this.itemCountText = root.findViewById(R.id.item_count_text);
        this.totalText = root.findViewById(R.id.total_text);
        this.itemsRecyclerView = root.findViewById(R.id.items_recycler_view);
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.totalTitleText = totalTitleText;
    }
}

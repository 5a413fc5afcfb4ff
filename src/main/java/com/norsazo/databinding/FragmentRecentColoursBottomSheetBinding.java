/*
 * Exposes the recent colours bottom sheet's views: a close button, an empty-state view, the
 * colours list and a set of tooltip controls. A subclass constructor finds them and passes them
 * in, in the order the parameters are listed, and they stay fixed for the life of the binding.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_recent_colours_bottom_sheet. */
public abstract class FragmentRecentColoursBottomSheetBinding extends ViewDataBinding {
    public final AppCompatButton closeButton;
    /**
     * Several views, including this one, tooltipClose2, tooltipContainer2 and tooltipGotIt2, are
     * typed only as View, so code needing a narrower type must cast.
     */
    public final View noColoursView;
    public final RecyclerView recentColoursRecycler;
    public final View tooltipClose2;
    public final LinearLayout tooltipContainer;
    public final View tooltipContainer2;
    public final TextView tooltipGotIt1;
    public final View tooltipGotIt2;
    public final AppCompatButton tooltipMoreButton;
    public final AppCompatButton tooltipNextBtn;
    public final AppCompatTextView tooltipShowTitle;
    public final ImageView tooltipSnowImage;

    /**
     * Parameter order follows the subclass's slots 1 to 12; two adjacent parameters of the same
     * type, such as the two AppCompatButton tooltip buttons, would compile if swapped but bind to
     * the wrong fields.
     */
    protected FragmentRecentColoursBottomSheetBinding(Object bindingComponent, View root, AppCompatButton closeButton, View noColoursView, RecyclerView recentColoursRecycler, View tooltipClose2, LinearLayout tooltipContainer, View tooltipContainer2, TextView tooltipGotIt1, View tooltipGotIt2, AppCompatButton tooltipMoreButton, AppCompatButton tooltipNextBtn, AppCompatTextView tooltipShowTitle, ImageView tooltipSnowImage) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.noColoursView = noColoursView;
        this.recentColoursRecycler = recentColoursRecycler;
        this.tooltipClose2 = tooltipClose2;
        this.tooltipContainer = tooltipContainer;
        this.tooltipContainer2 = tooltipContainer2;
        this.tooltipGotIt1 = tooltipGotIt1;
        this.tooltipGotIt2 = tooltipGotIt2;
        this.tooltipMoreButton = tooltipMoreButton;
        this.tooltipNextBtn = tooltipNextBtn;
        this.tooltipShowTitle = tooltipShowTitle;
        this.tooltipSnowImage = tooltipSnowImage;
    }
}

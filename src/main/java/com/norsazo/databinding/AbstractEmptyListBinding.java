package com.norsazo.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Colour holder: a titled colour list between two separators. */
public abstract class AbstractEmptyListBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final RelativeLayout rlMsgContainer;
    public final View bottomSeparator;
    public final View topSeparator;
    public final TextView subtitleText;
    public final TextView titleText;

    protected AbstractEmptyListBinding(Object bindingComponent, View root, RecyclerView list, RelativeLayout rlMsgContainer, View bottomSeparator, View topSeparator, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, 0);
        this.list = list;
        this.rlMsgContainer = rlMsgContainer;
        this.bottomSeparator = bottomSeparator;
        this.topSeparator = topSeparator;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}

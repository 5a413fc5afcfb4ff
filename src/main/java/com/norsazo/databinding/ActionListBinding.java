package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleTextView;

/** NOBASE */
public abstract class ActionListBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final RecyclerView recyclerView;
    public final SimpleTextView titleText;
    public final SimpleButton actionButton;

    protected ActionListBinding(Object bindingComponent, View root, ImageView closeButton, RecyclerView recyclerView, SimpleTextView titleText, SimpleButton actionButton) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }
}

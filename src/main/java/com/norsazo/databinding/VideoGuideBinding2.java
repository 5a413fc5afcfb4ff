/*
 * Holds the how-to video guide list as one RecyclerView, set once from the constructor, with no
 * observed fields.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** How-to video list page. */
public abstract class VideoGuideBinding2 extends ViewDataBinding {
    public final RecyclerView videoGuideList;

    protected VideoGuideBinding2(Object bindingComponent, View root, RecyclerView videoGuideList) {
        super(bindingComponent, root, 0);
        this.videoGuideList = videoGuideList;
    }
}

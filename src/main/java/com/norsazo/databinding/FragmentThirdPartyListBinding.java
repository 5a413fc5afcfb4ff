/*
 * Holds the list view of the third-party list screen, passed in by a subclass once located; the
 * zero given to ViewDataBinding means nothing observable is tracked.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_third_party_list. */
public abstract class FragmentThirdPartyListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected FragmentThirdPartyListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}

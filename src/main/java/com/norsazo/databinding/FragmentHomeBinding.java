/*
 * Holds typed references to the home page's scanner button, recently viewed row, banner, logged-in
 * section and home list, all set once from the subclass constructor.
 */
package com.norsazo.databinding;

import android.view.View;
import com.norsazo.cooper.sg.dulux.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Home page: top bar, colour scanner button, welcome section, recently viewed row and the home list. */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final ImageView colourScannerButton;
    public final LinearLayout recentlyViewedContainer;
    public final LinearLayout bannerView;
    public final LinearLayout loggedInSection;
    public final RecyclerView homeRecyclerView;
    public final ImageView connectionIcon;

    protected FragmentHomeBinding(Object bindingComponent, View root, ImageView colourScannerButton, LinearLayout recentlyViewedContainer, LinearLayout bannerView, LinearLayout loggedInSection, RecyclerView homeRecyclerView) {
        super(bindingComponent, root, 0);
        this.colourScannerButton = colourScannerButton;
        this.recentlyViewedContainer = recentlyViewedContainer;
        this.bannerView = bannerView;
        this.loggedInSection = loggedInSection;
        this.homeRecyclerView = homeRecyclerView;
        // The connection icon is not a constructor parameter; it is found by id under the root
        // instead. findViewById returns null when no view in the inflated tree has that id, so
        // callers must handle a null field.
        this.connectionIcon = root.findViewById(R.id.connection_icon);
    }
}

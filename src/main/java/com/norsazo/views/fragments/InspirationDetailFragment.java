/*
 * Builds its view in code: a toolbar inflated from a layout, above a scrolling vertical column
 * meant for the colour grids. Once the view exists, the parcelable argument supplies the toolbar
 * title and the trend collection id. TrendsViewModel loads that collection's sub-collections, and
 * each emission goes to a ConsumerDispatcher2 built with this fragment and kind 6; errors are only
 * printed. The subscription sits in disposables until the view is destroyed. Colour-name taps are
 * routed through onSubCollectionClicked, so both callbacks open the same ColorDetailFragment.
 */
package com.norsazo.views.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.norsazo.adapters.ColorListAdapter;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.model.InspirationModelWithColourList;
import com.norsazo.utils.ConsumerDispatcher2;
import com.norsazo.viewmodels.fragmentviewmodel.TrendsViewModel;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColorDetailFragment;

import io.reactivex.disposables.CompositeDisposable;

/** An inspiration collection (argument "inspiration_model"): its name, then a colour grid per sub-collection; a colour (or colour code) opens its detail page. */
public class InspirationDetailFragment extends BaseFragment implements ColorListAdapter.ColorListCallback {
    /**
     * Keeps the two views that later code writes to: the title inside the inflated toolbar and the
     * column for the grids.
     */
    public static final class Binding {
        public final TextView titleText;
        public final LinearLayout colorsContainer;

        Binding(TextView titleText, LinearLayout colorsContainer) {
            this.titleText = titleText;
            this.colorsContainer = colorsContainer;
        }
    }

    public Binding binding;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout colors = new LinearLayout(requireContext());
        colors.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels; for example a density of 2.0 gives 32 px, used on the left, right and
        // bottom but not the top.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        colors.setPadding(pad, 0, pad, pad);
        // attachToRoot is false so the toolbar can be added to root below, where it comes first.
        View toolbar = inflater.inflate(R.layout.toolbar_with_back_button, container, false);
        // txtTitle must exist in toolbar_with_back_button, or findViewById gives null and
        // titleText is null.
        binding = new Binding(toolbar.findViewById(R.id.txtTitle), colors);
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(colors);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(toolbar);
        // Height 0 with weight 1 lets the scroll view take all the height left under the toolbar.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with arguments holding an "inspiration_model" parcelable;
        // requireArguments throws when there are none.
        InspirationModelWithColourList model = requireArguments().getParcelable("inspiration_model");
        showToolbar(view, model.getTrendsCollection().getDisplayName());
        // Scoped to this fragment, so the view model lives as long as the fragment rather than the
        // activity.
        TrendsViewModel viewModel = new ViewModelProvider(this).get(TrendsViewModel.class);
        disposables.add(viewModel.getSubCollections(model.getTrendsCollection().getTrendCollectionId())
                .subscribe(new ConsumerDispatcher2(this, 6), e -> ((Throwable) e).printStackTrace()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the subscription but keeps the container usable, so a recreated view can
        // add to it again.
        disposables.clear();
    }

    @Override
    public void onColorNameClicked(com.norsazo.entity.colors.Color color, String title) {
        // Takes the same path as a sub-collection tap, with the colour's uid as the code.
        onSubCollectionClicked(color.getUid());
    }

    /** A sub-collection colour passes its code. */
    @Override
    public void onSubCollectionClicked(String colorCode) {
        ((MainActivity) requireActivity()).showChildFragment(new ColorDetailFragment(colorCode), "tag_color_detail_page_fragment");
    }
}

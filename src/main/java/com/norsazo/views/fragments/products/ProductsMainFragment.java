/*
 * Hosts the product catalogue as a pager with one tab, whose page is a ProductListFragment.
 * onCreate copies the launch arguments into fields, and onViewCreated packs the same keys into a
 * new Bundle for the child, so both fragments read identical keys. The fragment also answers
 * toolbar actions: it triggers a saveColor campaign event when SwitchUtils reports enabled and
 * opens the visualizer, while the secondary action does nothing.
 */
package com.norsazo.views.fragments.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.norsazo.adapters.ProductsPagerAdapter;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentProductsMainBinding;
import com.norsazo.entity.colors.Color;
import com.norsazo.framework.base.BackHandlingFragment;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.ToolbarActionListener;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.VisualizerFragment;

import java.util.ArrayList;

/**
 * Hosts the product list inside a tabbed view pager.
 */
public class ProductsMainFragment extends BaseFragment
    implements BackHandlingFragment, ToolbarActionListener {

    /**
     * These fields mirror the argument keys so they can be forwarded unchanged to the child list.
     */
    public boolean fromColorDetail, fromIdeaPage;
    public Color color;
    public int ideaId, selectedHueBarIndex;
    public String ideaName, ideaSpace;
    public FragmentProductsMainBinding binding;
    public SwitchUtils accountChecker;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created with the activity in onCreate, before any toolbar action can call isEnabled on
        // it.
        accountChecker = new SwitchUtils(getActivity());
        if (getArguments() != null) {
            fromColorDetail = getArguments().getBoolean("isFromColorDetail");
            fromIdeaPage = getArguments().getBoolean("isFromIdeaPage");
            if (fromColorDetail) {
                color = (Color) getArguments().getParcelable("color_key");
            }

            ideaId = getArguments().getInt("idea_id_key");
            ideaName = getArguments().getString("idea_name_key");
            ideaSpace = getArguments().getString("idea_space_key");
            selectedHueBarIndex = getArguments().getInt("selected_hue_bar_index");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState) {
        binding = (FragmentProductsMainBinding) DataBindingUtil
            .c(inflater, R.layout.fragment_products_main, container,
                null);
        // A screen view is logged each time the view is created, not once per fragment.
        AnalyticsTracker.getInstance().logScreenView(ProductsMainFragment.class, "products");
        androidx.appcompat.d_2.n("Screen View", "View", "products");
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tabLayout
            .setupWithViewPager(binding.viewPager);
        final Bundle args = new Bundle();
        // color stays null unless the screen came from a colour detail; the child only reads it in
        // that case.
        args.putParcelable("color_key", color);
        args.putBoolean("isFromColorDetail", fromColorDetail);
        args.putBoolean("isFromIdeaPage", fromIdeaPage);
        args.putInt("idea_id_key", ideaId);
        args.putString("idea_name_key", ideaName);
        args.putString("idea_space_key", ideaSpace);
        args.putInt("selected_hue_bar_index", selectedHueBarIndex);

        // A new child is built on every view creation and added through the child fragment
        // manager, which makes it a nested fragment.
        final Fragment productList = new ProductListFragment();

        productList.setArguments(args);
        final ProductsPagerAdapter adapter = new ProductsPagerAdapter(
            getChildFragmentManager());

        final String title = com.google.android.play.core.appupdate.d_2.s(getContext(),
            "akzo_products_allproducts");
        // fragments and titles are matched by index, so each added page needs a title at the same
        // position.
        adapter.fragments.add(productList);
        adapter.titles.add(title);

        binding.viewPager.setAdapter(adapter);
    }

    @Override
    public final void triggerLorroviaCampaign() {
        // Does nothing when detached or when the checker is disabled; otherwise it sends a single
        // saveColor action to the activity's lorroviaUtils.
        if (getActivity() != null && accountChecker.isEnabled()) {
            final ArrayList<String> actions = new ArrayList<>();
            actions.add("saveColor");
            ((MainActivity) getActivity()).lorroviaUtils
                .triggerEvents(actions);
        }
    }

    @Override
    public final void openVisualizer() {
        // Shows the visualizer in the activity's base container only while this fragment is
        // attached.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showFragmentInBase(new VisualizerFragment());
        }
    }

    @Override
    public final void onSecondaryAction() {
    }

}

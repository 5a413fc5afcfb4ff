/*
 * Inflates the search layout and sets the toolbar, then waits for the search field's editor
 * action, which is handled by SearchEditorListener holding this fragment. Results come in through
 * onSearchSelected. That method rebuilds the list adapter on every call and switches between the
 * list and an EmptySearchResultFragment child in resultsContainer. openResult opens a row by its
 * tag: a Color goes to ColorDetailFragment, a Products to ProductDetailsFragment with its id and
 * name, and any other tag does nothing.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.play.core.appupdate.d_2;
import com.norsazo.adapters.SearchResultAdapter;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.SearchBinding;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.model.SearchModel;
import com.norsazo.model.SearchResult;
import com.norsazo.viewmodels.fragmentviewmodel.SearchViewModel;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import com.norsazo.views.fragments.products.ProductDetailsFragment;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;

/** Search products and colours (top bar search, drawer item): results open below the search field. */
public class SearchFragment extends BaseFragment {
    public static int UNSET;
    public SearchBinding binding;
    public SearchViewModel viewModel;
    public SearchModel searchModel;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        AnalyticsTracker.getInstance().logScreenView(SearchFragment.class, "main_search");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showToolbar(binding.toolbarLayout.getRoot(), d_2.s(requireContext(), "mainmenu_searchTitle_ProductsAndColours"));
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        binding.searchField.setOnEditorActionListener(new SearchEditorListener(this));
    }

    /**
     * Lists the colours and products found for the query (a row's tag is its colour or product: a tap opens its page),
     * or the empty result. The colour-only results screen (ColourSearchResultsFragment) hands a tapped colour back to
     * the visualizer's colour sheet, so it is not used here.
     */
    public void onSearchSelected(SearchModel model) {
        // A null model and a null colour list both count as no results; this list is the adapter's
        // only source of rows, including product rows.
        ArrayList<SearchResult> results = model == null || model.getAllColorsList() == null ? new ArrayList<>() : model.getAllColorsList();
        binding.resultsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new layout manager and adapter on each call, so earlier results are replaced rather
        // than appended.
        binding.resultsList.setAdapter(new SearchResultAdapter(results, this::openResult));
        binding.resultsList.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
        // Whatever child already sits in the container, which can only be the empty-result
        // fragment from an earlier call.
        Fragment empty = getChildFragmentManager().findFragmentById(binding.resultsContainer.getId());
        if (results.isEmpty()) {
            Bundle args = new Bundle();
            args.putString("search_result_heading", d_2.s(requireContext(), "search_noresults"));
            args.putString("search_result_description", d_2.s(requireContext(), "search_noresults_matching"));
            // A new instance on every empty result, so replace swaps it in even when one is
            // already shown.
            empty = new EmptySearchResultFragment();
            empty.setArguments(args);
            // commit is asynchronous; the swap happens on a later main-thread pass.
            getChildFragmentManager().beginTransaction().replace(binding.resultsContainer.getId(), empty).commit();
        } else if (empty != null) {
            // With results, an earlier empty-result child is removed so only the list shows.
            getChildFragmentManager().beginTransaction().remove(empty).commit();
        }
    }

    void openResult(View row) {
        MainActivity activity = (MainActivity) requireActivity();
        // instanceof is false for a null tag, so an untagged row passes both branches and nothing
        // opens.
        if (row.getTag() instanceof Color) {
            // Opened with the Color object itself, whereas InspirationDetailFragment passes a
            // colour code.
            activity.showFragment(new ColorDetailFragment((Color) row.getTag()), "tag_color_detail_page_fragment");
        } else if (row.getTag() instanceof Products) {
            Bundle bundle = new Bundle();
            bundle.putString("product_key", ((Products) row.getTag()).getProductId());
            bundle.putString("product_name", ((Products) row.getTag()).getName());
            activity.showFragment(ProductDetailsFragment.newInstance(bundle), ProductDetailsFragment.TAG);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        disposables.clear();
    }
}

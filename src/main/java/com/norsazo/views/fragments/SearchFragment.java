package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.SearchBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.model.SearchModel;
import com.norsazo.viewmodels.fragmentviewmodel.SearchViewModel;
import com.norsazo.views.fragments.colours.ColourSearchResultsFragment;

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
        showToolbar(binding.toolbarLayout.getRoot(), com.google.android.play.core.appupdate.d_2.s(requireContext(), "mainmenu_searchTitle_ProductsAndColours"));
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        binding.searchField.setOnEditorActionListener(new SearchEditorListener(this));
    }

    /** Shows the colours found for the query, or the empty result. */
    public void onSearchSelected(SearchModel model) {
        ArrayList<?> results = model == null || model.getAllColorsList() == null ? new ArrayList<>() : model.getAllColorsList();
        Bundle args = new Bundle();
        args.putParcelableArrayList("searchResults", (ArrayList) results);
        ColourSearchResultsFragment fragment = new ColourSearchResultsFragment();
        fragment.setArguments(args);
        getChildFragmentManager().beginTransaction().replace(binding.resultsContainer.getId(), fragment).commit();
    }

    @Override
    public void onStop() {
        super.onStop();
        disposables.clear();
    }
}

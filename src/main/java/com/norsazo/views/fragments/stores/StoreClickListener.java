/*
 * A fragment that doubles as its apply button's click listener. It builds a page holding only that
 * button, disabled at first. On click it hands the selected sub-filters to its
 * StoreFilterViewModel and goes back. findSelectedFilter matches a sub-filter against the current
 * selection, and subscriptions kept in disposables end when the fragment stops.
 */
package com.norsazo.views.fragments.stores;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.norsazo.entity.stores.StoreSubFilter;
import com.norsazo.viewmodels.fragmentviewmodel.StoreFilterViewModel;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;

/** Store filter page: the store filters, their sub-filters as switches, and an apply button that keeps the selection. */
public class StoreClickListener extends Fragment implements View.OnClickListener {
    /**
     * Cleared rather than disposed in onStop, so it can take new subscriptions if the fragment
     * starts again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public StoreFilterViewModel viewModel;
    public List storeList = new ArrayList<>();
    public List<StoreSubFilter> subFilters = new ArrayList<>();
    public List<StoreSubFilter> selectedSubFilters = new ArrayList<>();
    /** The page's views, built in code by onCreateView. */
    public final Binding binding = new Binding();

    public static final class Binding {
        /** Disabled until a sub-filter switch is toggled. */
        public android.widget.Button applyButton;
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        android.widget.LinearLayout root = new android.widget.LinearLayout(requireContext());
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        binding.applyButton = new android.widget.Button(requireContext());
        binding.applyButton.setEnabled(false);
        binding.applyButton.setOnClickListener(this);
        root.addView(binding.applyButton);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model receiving the chosen sub-filters is this
        // page's own.
        viewModel = new ViewModelProvider(this).get(StoreFilterViewModel.class);
    }

    /**
     * Matches by identity or by equal non-null codes and returns the stored entry, or null when
     * nothing matches. For example, a new sub-filter with code "x" finds the selected one with
     * code "x", while a null code matches only the same object.
     */
    public StoreSubFilter findSelectedFilter(StoreSubFilter filter) {
        for (StoreSubFilter selected : selectedSubFilters) {
            if (selected == filter || (selected != null && filter != null && selected.getCode() != null && selected.getCode().equals(filter.getCode()))) return selected;
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        // The list itself is handed over, not a copy, so later changes to selectedSubFilters show
        // in the view model too.
        viewModel.storeSubFilters = selectedSubFilters;
        requireActivity().onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        disposables.clear();
    }
}

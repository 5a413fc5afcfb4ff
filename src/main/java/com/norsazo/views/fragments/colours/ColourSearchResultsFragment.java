/*
 * Shows colour search results handed in through the fragment arguments, or an empty-state view
 * when there are none. onCreate reads the parcelable list stored under "searchResults",
 * onCreateView inflates the data-bound layout, and onViewCreated then chooses between the empty
 * view and a vertical, divided RecyclerView. The list's adapter gets an ActionClickListener built
 * with this fragment, so item clicks go back through it. onStop clears the fragment's disposable
 * container.
 */
package com.norsazo.views.fragments.colours;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.click.ActionClickListener;

import com.norsazo.adapters.SearchResultAdapter;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentColourSearchBinding;
import com.norsazo.model.SearchResult;

import java.util.ArrayList;
import androidx.databinding.DataBindingUtil;
import io.reactivex.disposables.CompositeDisposable;

public final class ColourSearchResultsFragment extends Fragment {

    public static final int INITIAL_VALUE = 0;

    public SearchResultAdapter adapter;

    public ArrayList<SearchResult> searchResults;

    public FragmentColourSearchBinding binding;

    public CompositeDisposable disposables = new CompositeDisposable();

    public ColourSearchResultsFragment() { }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode is set on the host activity's window, not only on this fragment's view, so the
        // layout neither resizes nor pans while the keyboard is open.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Without arguments the field is not assigned here and keeps whatever value it already
        // had.
        if (getArguments() != null) {
            searchResults = getArguments().getParcelableArrayList("searchResults");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = (FragmentColourSearchBinding) DataBindingUtil.inflate(
                inflater, R.layout.fragment_colour_search, container, false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // For an empty list only the visibilities change; neither a layout manager nor an adapter
        // is attached to resultsList.
        if (searchResults.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.resultsList.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.resultsList.setVisibility(View.VISIBLE);
            getContext();
            binding.resultsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

            final ArrayList<SearchResult> searchResults = this.searchResults;
            // The listener gets this fragment and the number 11; the adapter uses it for the
            // clicks it reports.
            final ActionClickListener delegate = new ActionClickListener(this, 11);
            adapter = new SearchResultAdapter(searchResults, delegate);

            binding.resultsList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this.getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
            binding.resultsList.setAdapter(adapter);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        CompositeDisposable bCompositeDisposable = this.disposables;
        if (bCompositeDisposable != null) {
            // clear() disposes every tracked subscription but leaves the container usable, unlike
            // dispose(), so later subscriptions can still be added to it.
            bCompositeDisposable.clear();
        }
    }
}

/*
 * Hosts a colour browsing screen, with an optional search box and collections dropdown above a
 * child container. onCreate reads the selected collection from the arguments and gets a
 * SearchViewModel. onViewCreated shows or hides the search, collections and filter sections
 * according to configuration flags, wires the listeners, then calls showCollectionFragment. That
 * method places an InspirationColorsFragment or an IdeaFragment in base_container. The search
 * listeners reach this fragment through one shared SearchHolder.
 */
package com.norsazo.views.fragments.colours;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentAllColoursVisualizerBaseBinding;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.viewmodels.fragmentviewmodel.SearchViewModel;
import app.ui.click.ActionClickListener2;
import app.ui.click.ClickDispatcher4;
import app.consent.vendors.CallbackDispatcher;
import androidx.databinding.DataBindingUtil;
import io.reactivex.disposables.CompositeDisposable;
import androidx.fragment.app.FragmentTransaction;

public final class ColoursVisualizerFragment extends Fragment {
    public static final int INITIAL_STATE = 0;
    public FragmentAllColoursVisualizerBaseBinding binding;
    public int collectionId;
    public String collectionName;
    /**
     * Cleared in onStop, and CompositeDisposable.clear keeps it reusable afterwards.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public SearchViewModel viewModel;

    /** Gives the search listeners access to the enclosing fragment. */
    public final class SearchHolder {
        /**
         * Both names refer to the same enclosing fragment instance.
         */
        public final ColoursVisualizerFragment visualizer = ColoursVisualizerFragment.this, fragment = visualizer;
        /** The same screen under the name the search listener and the result consumer read. */
        public final ColoursVisualizerFragment owner = ColoursVisualizerFragment.this;

        public SearchHolder() {
        }
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 48 is SOFT_INPUT_ADJUST_NOTHING, so the keyboard neither resizes nor pans the window.
        // The setting applies to the whole activity window, not only this fragment.
        getActivity().getWindow().setSoftInputMode(48);
        if (getArguments() != null) {
            // A missing id reads 0, which showCollectionFragment treats as no collection selected,
            // and a missing name defaults to empty.
            this.collectionId = getArguments().getInt("selected_collection_id");
            this.collectionName = getArguments().getString("selected_collection_name", "");
        }
        this.viewModel = (SearchViewModel) new ViewModelProvider(this).get(SearchViewModel.class);
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (FragmentAllColoursVisualizerBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_all_colours_visualizer_base, container, false);
        return this.binding.getRoot();
    }

    public final void onStop() {
        super.onStop();
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.clear();
        }
    }

    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager(context, "norsazo_configurations", 0);
        // Both flags default to false, so absent configuration hides each section.
        if (Boolean.valueOf(sharedPreferenceManager.getBoolean("colourSearchVisualisationEnabled", false)).booleanValue()) {
            this.binding.searchLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.searchLayout.setVisibility(View.GONE);
        }
        if (Boolean.valueOf(sharedPreferenceManager.getBoolean("collectionsDropdownVisualisationEnabled", false)).booleanValue()) {
            this.binding.collectionsLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.collectionsLayout.setVisibility(View.GONE);
        }
        // The filter bar is hidden only when both flags are false; otherwise its visibility is
        // left unchanged.
        if (!Boolean.valueOf(sharedPreferenceManager.getBoolean("colourSearchVisualisationEnabled", false)).booleanValue() && !Boolean.valueOf(sharedPreferenceManager.getBoolean("collectionsDropdownVisualisationEnabled", false)).booleanValue()) {
            this.binding.filterLayout.setVisibility(View.GONE);
        }
        this.binding.collectionDropdown.setOnClickListener(new ActionClickListener2(this, 15));
        this.binding.actionButton.setOnClickListener(new ClickDispatcher4(this, 15));
        SearchHolder searchHolder = new SearchHolder();
        // The text watcher, the editor action listener and the search action listener all share
        // this one SearchHolder.
        this.binding.searchEditText.addTextChangedListener(new SearchIconTextWatcher(searchHolder));
        this.binding.searchEditText.setOnEditorActionListener(new SearchEditorActionListener(searchHolder));
        this.binding.searchEditText.setOnSearchActionListener(new CallbackDispatcher(searchHolder, 8));
        // Runs on every view creation and replaces whatever child is already in base_container.
        showCollectionFragment();
    }

    public final void showCollectionFragment() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment fragment;
        // A non-zero id shows that collection's colours and puts its name on the dropdown, while 0
        // falls back to IdeaFragment. Either child receives this fragment's arguments.
        if (this.collectionId != 0) {
            this.binding.collectionDropdown.setText(this.collectionName);
            fragment = new InspirationColorsFragment();
            fragment.setArguments(getArguments());
        } else {
            Fragment ideaFragment = new IdeaFragment();
            ideaFragment.setArguments(getArguments());
            fragment = ideaFragment;
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.base_container, fragment, null);
        // commit schedules the replace to run later, not immediately.
        transaction.commit();
    }
}

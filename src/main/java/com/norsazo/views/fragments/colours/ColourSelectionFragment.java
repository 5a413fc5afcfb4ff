/*
 * Builds the colour-selection menu as a vertical list of tool entries. A hand-made first entry,
 * built from two localized strings, comes before the sequences from the ToolsSequenceStore view
 * model. The fragment is the adapter's click listener and the menu listener: it opens
 * VisualizerFragment in the host or hides the host's search button. onCreateView must run before
 * onViewCreated, because it fetches the view model that onViewCreated reads. onResume sets the
 * host's title and onPause hides its header, so both assume the host is MainActivity.
 */
package com.norsazo.views.fragments.colours;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.ToolsAdapter;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.RecyclerBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.ToolsMenuListener;
import com.norsazo.model.ToolsSequence;
import com.norsazo.viewmodels.fragmentviewmodel.ToolsSequenceStore;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.VisualizerFragment;

import java.util.ArrayList;
import androidx.databinding.DataBindingUtil;

public class ColourSelectionFragment extends BaseFragment implements ToolsAdapter.ToolClickListener, ToolsMenuListener {

    public ArrayList toolsList = new ArrayList();

    public ToolsSequenceStore viewModel;

    public RecyclerBinding binding;

    public ToolsAdapter adapter;

    public ColourSelectionFragment() { }

    @Override
    public final void openVisualizer() {
        // When the fragment is detached, the click is ignored and nothing is opened.
        if (getActivity() != null) {
            ((MainActivity)getActivity()).showFragmentInBase(new VisualizerFragment());
        }
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, unlike the
     * null check used in openVisualizer.
     */
    @Override
    public final void hideSearch() {
        ((MainActivity) requireActivity()).hideSearchButton();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (RecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_colour_selection, container, false);
        View view = binding.getRoot();
        // Stored here because onViewCreated pulls the tool sequences from it.
        viewModel = getViewModel(ToolsSequenceStore.class);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        MainActivity mainActivity = (MainActivity)this.getActivity();
        // The title is set again on every resume, paired with onPause hiding the header layout
        // when the fragment leaves the screen.
        mainActivity.showTitle(com.google.android.play.core.appupdate.d_2.s(this.requireContext(), "homepage_colour_selection"));
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((MainActivity)this.getActivity()).binding.headerLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // toolsList is a field that outlives view recreation, so it is emptied first; otherwise a
        // rebuilt view would show every entry twice.
        toolsList.clear();
        String title = com.google.android.play.core.appupdate.d_2.s(this.getContext(), "mainmenu_visualizectatitle");
        String description = com.google.android.play.core.appupdate.d_2.s(this.getContext(), "homepage_visualize_description");
        // This entry is added ahead of the store's sequences, so it always sits at adapter
        // position 0; its first constructor argument is 0.
        ToolsSequence tab = new ToolsSequence(0, title, description);
        toolsList.add(tab);
        toolsList.addAll(viewModel.getToolsSequence());
        requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is given toolsList itself, and this fragment receives its tool clicks.
        adapter = new ToolsAdapter(toolsList, this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }
}

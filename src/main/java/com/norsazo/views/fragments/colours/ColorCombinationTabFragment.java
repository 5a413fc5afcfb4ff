/*
 * Shows the combination schemes of one colour as rows of swatches, and opens a detail page when
 * another colour in a row is tapped. onCreate reads the colour and the idea fields from the
 * arguments. onCreateView then adds up to three rows (tonal, neutral, designer), one for each
 * scheme list that is non-empty. addCombinationRow loads the listed colours from the repository
 * and puts the current colour second. The fragment is passed to each row view as its callback, so
 * taps come back to onColorNameClicked and onSubCollectionClicked.
 */
package com.norsazo.views.fragments.colours;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.adapters.ColorListAdapter;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ColorCombinationTabBinding;
import com.norsazo.entity.colors.Color;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.viewmodels.fragmentviewmodel.ApplicationViewModel;
import com.norsazo.views.ColorHolderView;
import com.norsazo.views.activities.MainActivity;

import java.util.List;
import androidx.databinding.DataBindingUtil;
import io.reactivex.schedulers.Schedulers;

public class ColorCombinationTabFragment extends Fragment implements ColorListAdapter.ColorListCallback {
    public ColorCombinationTabBinding binding;
    public Color color;
    public ApplicationViewModel viewModel;
    public int ideaId;
    public String ideaName;
    public String ideaSpace;

    @Override
    public final void onColorNameClicked(Color color, String collectionUid) {
        // Tapping the colour this page already shows does nothing; uids are compared ignoring
        // case.
        if (!this.color.getUid().equalsIgnoreCase(color.getUid())) {
            ColorDetailFragment fragment = new ColorDetailFragment(color, this.ideaId, this.ideaName, this.ideaSpace);
            MainActivity mainActivity = (MainActivity) this.getActivity();
            mainActivity.showFragment(fragment, "tag_color_detail_page_fragment");
        }

    }

    @Override
    public final void onSubCollectionClicked(String colorCode) {
        if (!this.color.getUid().equalsIgnoreCase(colorCode)) {
            // Only a code is known here, so the detail page is built from that code plus the
            // current colour's collection id, not from a Color object.
            ColorDetailFragment fragment = new ColorDetailFragment(colorCode, this.color.getCollectionId(), this.ideaId, this.ideaName, this.ideaSpace);
            MainActivity mainActivity = (MainActivity) this.getActivity();
            mainActivity.showFragment(fragment, "tag_color_detail_page_fragment");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must supply "color_model", because onCreateView dereferences color without a
        // check.
        if (this.getArguments() != null) {
            this.color = (Color) this.getArguments().getParcelable("color_model");
            this.ideaId = this.getArguments().getInt("idea_id");
            this.ideaName = this.getArguments().getString("idea_name");
            this.ideaSpace = this.getArguments().getString("idea_space");
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (ColorCombinationTabBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_color_detail_page_combination_tab, container, false);
        this.viewModel = new ViewModelProvider(this).get(ApplicationViewModel.class);
        // A scheme list that is null or empty adds no row, so the page shows between zero and
        // three rows.
        if (this.color.getSchemesTonalCombinations() != null && this.color.getSchemesTonalCombinations().size() > 0) {
            this.addCombinationRow(com.google.android.play.core.appupdate.d_2.s(this.getContext(), "akzo_letscolour_colourplayer_combinationschemetonal"), this.color.getSchemesTonalCombinations());
        }

        if (this.color.getSchemesNeutralCombinations() != null && this.color.getSchemesNeutralCombinations().size() > 0) {
            this.addCombinationRow(com.google.android.play.core.appupdate.d_2.s(this.getContext(), "akzo_letscolour_colourplayer_combinationschemeneutral"), this.color.getSchemesNeutralCombinations());
        }

        if (this.color.getSchemesDesignerCombinations() != null && this.color.getSchemesDesignerCombinations().size() > 0) {
            this.addCombinationRow(com.google.android.play.core.appupdate.d_2.s(this.getContext(), "akzo_letscolour_colourplayer_combinationschemedesigner"), this.color.getSchemesDesignerCombinations());
        }

        return this.binding.getRoot();
    }

    public final void addCombinationRow(String title, List<String> combinationColorUids) {
        // blockingGet holds the calling thread, here the one running onCreateView, until the query
        // scheduled on the io scheduler returns its list.
        List colors = (List) ColorRepository.getInstance(this.viewModel.getApplication()).getSetOfCombinationColors(combinationColorUids).subscribeOn(Schedulers.io()).blockingGet();
        // An empty result adds no row. Loaded colours [A, B] become the row [A, current, B].
        if (colors.size() != 0) {
            // The selected colour is shown second in each combination row
            if (colors.size() > 0) {
                colors.add(1, this.color);
            }

            ColorHolderView view = new ColorHolderView(this.requireContext(), 0);
            // Swatches are arranged in three columns.
            view.setColumnSpanCount(3);
            // Passing this makes the fragment the row's click callback.
            view.populate(this, title, colors);
            this.binding.combinationContainer.addView(view);
        }

    }
}

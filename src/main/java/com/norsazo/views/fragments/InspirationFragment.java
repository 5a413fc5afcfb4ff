/*
 * Shows the trend collections in a vertical list, with a progress bar while they load. After the
 * toolbar is set, every trend is fetched from ToolsSequenceStore's trends repository. Each result
 * is flat-mapped through a function built with the store and kind 5, and the outcome goes to
 * ResultConsumer with this fragment and kind 2. On error only the progress bar is hidden. The
 * subscription is kept in disposables and cleared on view teardown.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.RecyclerProgressBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.model.InspirationModelWithColourList;
import com.norsazo.utils.ResultConsumer;
import com.norsazo.viewmodels.fragmentviewmodel.ToolsSequenceStore;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;

/** Inspiration: every trend collection with its colours; a tap opens the collection (or Colour of the Year). */
public class InspirationFragment extends BaseFragment implements com.norsazo.adapters.InspirationAdapter.InspirationItemClickListener {
    public static int mode;
    public RecyclerProgressBinding binding;
    /**
     * Final and created once per fragment instance, so it stays the same list object across view
     * recreations.
     */
    public final ArrayList<InspirationModelWithColourList> inspirationList = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspiration, container, false);
        AnalyticsTracker.getInstance().logScreenView(InspirationFragment.class, "ideas");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showToolbar(binding.toolbarLayout.getRoot(), com.google.android.play.core.appupdate.d_2.s(requireContext(), "collections_title"));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Shown before subscribing; in this class only the error path hides it again.
        binding.progressBar.setVisibility(View.VISIBLE);
        ToolsSequenceStore store = getViewModel(ToolsSequenceStore.class);
        disposables.add(store.trendsCollectionRepository.getAllTrends()
                .flatMap((io.reactivex.functions.Function) new androidx.room.a0(store, 5))
                .subscribe(new ResultConsumer(this, 2), error -> binding.progressBar.setVisibility(View.GONE)));
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView, so the subscription stops while the binding's views
        // still exist.
        disposables.clear();
        super.onDestroyView();
    }
}

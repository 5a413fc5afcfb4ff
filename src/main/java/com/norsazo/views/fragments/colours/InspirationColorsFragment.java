/*
 * Loads the sub-collections of the collection id passed as "selected_collection_id". onCreateView
 * inflates the layout, shows the progress view, creates a five-span GridLayoutManager and builds
 * the adapter with an InspirationCallback bound to this fragment. onViewCreated then subscribes to
 * TrendsViewModel and passes each emission to a ResultConsumer that is given this fragment and a
 * fresh list.
 */
package com.norsazo.views.fragments.colours;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norsazo.adapters.InspirationColorsAdapter;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ColorPaletteBaseBinding2;
import com.norsazo.persistance.repository.InspirationCallback;
import com.norsazo.views.ColorHolderView;
import com.norsazo.views.ResultConsumer;
import com.norsazo.viewmodels.fragmentviewmodel.TrendsViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import androidx.databinding.DataBindingUtil;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class InspirationColorsFragment extends Fragment
{
    public static final int INITIAL_INDEX = 0;
    public GridLayoutManager layoutManager;
    public ArrayList colours = new ArrayList();
    public ColorPaletteBaseBinding2 binding;
    /**
     * Assigned a new composite in each onViewCreated, replacing the previous reference.
     */
    public CompositeDisposable disposables;
    public InspirationColorsAdapter adapter;
    public TrendsViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (ColorPaletteBaseBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_inspiration_colors, container, false);
        this.getActivity().getApplicationContext();
        this.layoutManager = new GridLayoutManager(this.getContext(), 5);
        Context context = this.getContext();
        new ColorHolderView(context);
        // The progress view is shown from the start; nothing in this class hides it.
        this.binding.progressView.setVisibility(View.VISIBLE);

        InspirationCallback callback = new InspirationCallback(this, 3);
        this.adapter = new InspirationColorsAdapter(callback);

        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewModel = new ViewModelProvider(this).get(TrendsViewModel.class);
        CompositeDisposable disposables = new CompositeDisposable();

        this.disposables = disposables;
        ArrayList data = new ArrayList();


        // getArguments must be non-null here; a missing key gives 0 as the collection id.
        int selectedCollectionId = this.getArguments().getInt("selected_collection_id");

        Observable subCollections = this.viewModel.getSubCollections(selectedCollectionId);

        // The consumer is given this fragment and the new empty list, so both are available when
        // results arrive.
        ResultConsumer consumer = new ResultConsumer(3, this, data);
        Consumer<Object> consumer2 = Functions.emptyConsumer();
        Action completeAction = Functions.EMPTY_ACTION;

        // Errors go to an empty consumer, so a failed query changes nothing on screen.
        Disposable disposable = subCollections.doOnNext(consumer).doOnError(consumer2).doOnComplete(completeAction).subscribe(Functions.emptyConsumer(), consumer2);

        this.disposables.add(disposable);
    }


}

/*
 * A bottom sheet that lists trends collections to choose from, built like ColorCollectionSheet but
 * with the selection given as an int. onCreateView inflates the shared list layout, wires the
 * close button, sets the title and hides the action button; onViewCreated attaches a vertical list
 * whose adapter gets collections, selectedIndex and this sheet as its selection listener.
 * collections and selectedIndex are read only there, so they must be set before the view is
 * created. Closing the sheet in any way emits true on dismissSubject.
 */
package com.norsazo.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickDispatcher5;

import com.norsazo.adapters.TrendsCollectionAdapter;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ActionListBinding;
import com.norsazo.entity.colors.TrendsCollection;
import com.google.android.play.core.appupdate.d_2;

import java.util.List;

public class TrendsCollectionSheet
	extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
	implements TrendsCollectionAdapter.CollectionSelectionListener
{
	public static final int DEFAULT_VALUE = 0;
	public TrendsCollectionListener listener;
	public ActionListBinding binding;
	public List<TrendsCollection> collections;
	public RecyclerView recyclerView;
	/**
	 * Int handed to the adapter with the list; 0 unless set.
	 */
	public int selectedIndex;
	public io.reactivex.subjects.PublishSubject<Boolean> dismissSubject = io.reactivex.subjects.PublishSubject.create();

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
	                               Bundle savedInstanceState)
	{
		binding = (ActionListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_bottom_sheet, container, false);

		recyclerView = binding.recyclerView;
		binding.closeButton.setOnClickListener(new ClickDispatcher5(this, 3));
		binding.titleText.setText(d_2.s(getContext(), "colour_collection_dropdown"));
		// Picking from the list is the only action, so the bottom action button is hidden.
		binding.actionButton.setVisibility(View.GONE);
		return binding.getRoot();
	}

	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
		dismissSubject.onNext(true);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		getActivity();
		LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
		recyclerView.setLayoutManager(layoutManager);

		// This sheet is the adapter's CollectionSelectionListener, so selections are reported back
		// to it.
		TrendsCollectionAdapter trendsCollectionAdapter = new TrendsCollectionAdapter(collections,
		                                                                              selectedIndex,
		                                                                              this);
		recyclerView.setAdapter(trendsCollectionAdapter);
	}

	/**
	 * Callback for a chosen trends collection, held in the listener field.
	 */
	public interface TrendsCollectionListener
	{
		void onCollectionSelected(TrendsCollection selectedCollection);
	}
}

/*
 * A bottom sheet that lists colour collections for the user to pick one. onCreateView inflates the
 * shared list layout, sets the title, hides the action button and wires the close button;
 * onViewCreated attaches a vertical list whose adapter gets the collections, the current selection
 * and this sheet as its click listener. collections and selectedCollection are read only in
 * onViewCreated, so they must be set before the view is created. Closing the sheet in any way
 * emits true on dismissSubject.
 */
package com.norsazo.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ActionClickListener2;

import com.norsazo.adapters.ColourCollectionAdapter;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ActionListBinding;
import com.norsazo.entity.colors.Collection;
import com.google.android.play.core.appupdate.d_2;

import java.util.List;

public class ColorCollectionSheet
	extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
	implements ColourCollectionAdapter.CollectionItemClickListener
{
	public static final int DEFAULT_VALUE = 0;
	public ColorCollectionListener listener;
	public ActionListBinding binding;
	/**
	 * Read only when onViewCreated builds the adapter; assigning a new list afterwards does not
	 * reach the adapter already built.
	 */
	public List<Collection> collections;
	public RecyclerView recyclerView;
	/**
	 * The current selection as a String, handed to the adapter along with the list.
	 */
	public String selectedCollection;
	public io.reactivex.subjects.PublishSubject<Boolean> dismissSubject = io.reactivex.subjects.PublishSubject.create();

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
	                               Bundle savedInstanceState)
	{
		// Same layout and binding type as NameListSheet and TrendsCollectionSheet; this sheet has
		// no action of its own, so the action button is hidden below.
		binding = (ActionListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_bottom_sheet, container, false);
		recyclerView = binding.recyclerView;
		binding.closeButton.setOnClickListener(new ActionClickListener2(this, 8));
		binding.titleText.setText(d_2.s(getContext(), "akzo_letscolour_select_colour_collection"));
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
		// A plain LinearLayoutManager lays items out vertically; without one the RecyclerView
		// would show nothing.
		LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
		recyclerView.setLayoutManager(layoutManager);

		ColourCollectionAdapter colourCollectionAdapter = new ColourCollectionAdapter(collections,
		                                                                              selectedCollection,
		                                                                              this);
		recyclerView.setAdapter(colourCollectionAdapter);
	}

	/**
	 * Callback for a chosen collection, held in the listener field.
	 */
	public interface ColorCollectionListener
	{
		void onCollectionSelected(Collection selectedCollection);
	}
}

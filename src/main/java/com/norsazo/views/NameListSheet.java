/*
 * A bottom sheet that shows idea names in a vertical list. onCreateView inflates the shared list
 * layout and wires its close and action buttons, and onViewCreated builds a MyIdeaNameAdapter from
 * names and listener. Both fields are read only at that point, so they must be set before the view
 * is created. Closing the sheet in any way emits true on dismissSubject.
 */
package com.norsazo.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ActionClickListener;
import app.ui.click.SwitchClickListener;

import com.norsazo.adapters.MyIdeaNameAdapter;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ActionListBinding;
import com.norsazo.entity.myidea.MyIdeaName;

import java.util.List;

public class NameListSheet
	extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
{
	public static final int DEFAULT_VALUE = 0;
	public io.reactivex.subjects.PublishSubject<Boolean> dismissSubject = io.reactivex.subjects.PublishSubject.create();
	/**
	 * Passed straight to the adapter; NameListener declares no methods, so here it serves only as
	 * a type to hand along.
	 */
	public NameListener listener;
	public ActionListBinding binding;
	public List<MyIdeaName> names;
	public RecyclerView recyclerView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
	                               Bundle savedInstanceState)
	{
		// Unlike the colour and trends sheets, the title is left as the layout sets it and the
		// action button stays visible.
		binding = (ActionListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_bottom_sheet, container, false);
		recyclerView = binding.recyclerView;
		binding.closeButton.setOnClickListener(new SwitchClickListener(this, 8));
		binding.actionButton.setOnClickListener(new ActionClickListener(this, 6));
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
		// The adapter receives the list and listener as they stand at this moment.
		MyIdeaNameAdapter myIdeaNameAdapter = new MyIdeaNameAdapter(names, listener);
		recyclerView.setAdapter(myIdeaNameAdapter);
	}

	public interface NameListener
	{
	}
}

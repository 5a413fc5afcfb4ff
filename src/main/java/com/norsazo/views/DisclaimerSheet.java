/*
 * A bottom sheet showing a title, a description and an OK button, with an optional "don't show"
 * checkbox row. newInstance puts the three texts into the arguments, and onViewCreated reads them
 * back, clears the background of the sheet's container and wires the OK button and the checkbox.
 * The opt-out row is visible only if showOptOut is true before the view is created. On dismissal
 * the DismissListener, if set, is notified.
 */
package com.norsazo.views;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.clicks.BundleBuilder;
import app.ui.click.ClickDispatcher4;
import app.ui.dialogs.CheckedChangeListener;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.DisclaimerSheetBinding;
import com.google.android.play.core.appupdate.d_2;

public class DisclaimerSheet
	extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
{
	public static final String TAG = DisclaimerSheet.class.getSimpleName();
	public DisclaimerSheetBinding binding;
	public DismissListener listener;
	public android.widget.CompoundButton.OnCheckedChangeListener onCloseClickListener;
	public boolean showOptOut;

	/**
	 * The keys "title", "description" and "dontShowLocalizedText" must match the reads in
	 * onViewCreated, which requires arguments to be present.
	 */
	public static DisclaimerSheet newInstance(String title, String description, String dontShowLocalizedText)
	{
		Bundle args = BundleBuilder.create("description", description, "title", title);
		args.putString("dontShowLocalizedText", dontShowLocalizedText);
		DisclaimerSheet fragment = new DisclaimerSheet();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
	                               Bundle savedInstanceState)
	{
		binding = (DisclaimerSheetBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
		                                                               R.layout.layout_disclaimer_bottomsheet,
		                                                               container, false);
		return binding.getRoot();
	}

	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
		if( listener != null )
		{
			listener.OnDismissBottomSheet();
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// The parent is the container the bottom sheet supplies; its tint mode, tint list and
		// colour are all cleared so that only this layout's own background shows.
		View bottomSheet = (View) view.getParent();
		bottomSheet.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
		bottomSheet.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
		bottomSheet.setBackgroundColor(Color.TRANSPARENT);
		binding.okButton.setText(d_2.s(requireContext(), "akzo_storelocator_okbutton"));
		binding.titleText.setText(getArguments().getString("title"));
		binding.descriptionText.setText(getArguments().getString("description"));
		binding.dontShowText.setText(getArguments().getString("dontShowLocalizedText"));
		binding.okButton.setOnClickListener(new ClickDispatcher4(this, 7));
		// The row's visibility is set both ways, so it follows showOptOut regardless of the layout
		// default.
		if( showOptOut )
		{
			binding.dontShowLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			binding.dontShowLayout.setVisibility(View.GONE);
		}
		binding.dontShowCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
	}

	public interface DismissListener
	{
		void OnDismissBottomSheet();
	}
}

/*
 * A bottom sheet for entering a note's name and description, used both to add a note and to update
 * one. The constructor stores the idea id in the arguments so onCreate can read it back,
 * onCreateView inflates the binding and gets an IdeaViewModel, and onViewCreated fills the texts
 * and wires the name input and the button. The add button starts disabled and dimmed and is
 * enabled by typing a name. In update mode, where isUpdate and note are set before the view is
 * created, the button starts enabled and the inputs are prefilled. Closing the sheet emits true on
 * dismissSubject.
 */
package com.norsazo.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.ui.click.ClickDispatcher2;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.AddNoteSheetBinding;
import com.norsazo.entity.myidea.MyIdeaNote;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.google.android.play.core.appupdate.d_2;

public final class AddNoteSheet
	extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
{
	/**
	 * Threshold for the name length: any length above 0 enables the button.
	 */
	public static final int DEFAULT_VALUE = 0;
	public final io.reactivex.subjects.PublishSubject<Boolean> dismissSubject = io.reactivex.subjects.PublishSubject.create();
	public AddNoteSheetBinding binding;
	public IdeaViewModel viewModel;
	public int noteId;
	public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
	/**
	 * Alpha on the 0–255 scale put on the button background while disabled; 80 of 255 leaves it
	 * about 31% opaque.
	 */
	public int disabledAlpha = 80;
	public MyIdeaNote note;
	public boolean isUpdate = false;


	/**
	 * The id also goes into the arguments under "idea_id", because after re-creation the framework
	 * uses the no-argument constructor and only the arguments survive.
	 */
	public AddNoteSheet(int noteId)
	{
		this.noteId = noteId;
		note = null;
		Bundle args = new Bundle();
		args.putInt("idea_id", noteId);
		setArguments(args);
	}

	/**
	 * Used when the framework re-creates the sheet; noteId is then restored from the arguments in
	 * onCreate.
	 */
	public AddNoteSheet()
	{
		note = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A sheet that the system re-creates gets its idea back from the arguments.
		if (getArguments() != null) noteId = getArguments().getInt("idea_id", noteId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState)
	{
		binding = (AddNoteSheetBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_add_notes_bottom_sheet,
		                                                            container, false);
		// ViewModelProvider(this) scopes the view model to this sheet rather than to its host.
		viewModel = new ViewModelProvider(this).get(IdeaViewModel.class);

		return binding.getRoot();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
		// Emitted after super.onDismiss, whether the sheet was closed by a button, back press or
		// an outside tap.
		dismissSubject.onNext(true);
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		binding.titleText.setText(d_2.s(requireContext(), "homepage_add_note"));
		binding.addButton.setText(d_2.s(requireContext(), "homepage_add_text"));
		// Disabled and dimmed until a name is typed; the update branch below overrides this.
		binding.addButton.setEnabled(false);
		binding.addButton.getBackground().setAlpha(disabledAlpha);

		// In update mode note must be non-null here, since its name and description are read to
		// prefill the inputs.
		if( isUpdate )
		{
			binding.titleText.setText(d_2.s(requireContext(), "homepage_update_note"));
			binding.addButton.setText(d_2.s(requireContext(), "homepage_update_text"));

			binding.noteNameInput.setText(note.getNoteName());
			binding.noteDescInput.setText(note.getNoteDesc());

			binding.addButton.setEnabled(true);
			// A freshly loaded drawable replaces the dimmed background, so the alpha set above no
			// longer applies.
			binding.addButton.setBackground(getResources().getDrawable(R.drawable.bg_sign_in_enable));
		}

		binding.noteNameInput.setHint(d_2.s(requireContext(), "homepage_add_note") + "*");
		binding.noteNameInput.requestFocus();

		binding.noteNameInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Example: typing one character gives length 1 > 0 and enables the button;
				// clearing back to 0 disables and dims it only when adding, so in update mode the
				// button stays enabled even with an empty name.
				if( s.length() > DEFAULT_VALUE )
				{
					binding.addButton.setEnabled(true);
					binding.addButton.setBackground(getResources().getDrawable(R.drawable.bg_sign_in_enable));
				}
				else
				{
					if( !isUpdate )
					{
						binding.addButton.setEnabled(false);
						binding.addButton.getBackground().setAlpha(disabledAlpha);
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});

		binding.addButton.setOnClickListener(new ClickDispatcher2(this, 10));
	}

	@Override
	public int getTheme()
	{
		// Same theme as ConfirmationSheet and MyPhotoActionSheet.
		return R.style.NewProjectBottomSheetDialogTheme;
	}
}

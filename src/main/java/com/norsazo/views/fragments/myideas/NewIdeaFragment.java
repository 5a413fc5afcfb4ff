/*
 * Screen for naming a new idea, with name and description fields, a single-select chip group, and
 * a dialog for entering a new name when the chosen one already exists. onActivityCreated gets the
 * view model and loads room types. onClick routes each button: the done button trims the inputs
 * and sends the name's existence check to IdeaCreatedConsumer, which reaches back into this
 * fragment's public fields. Those fields are shared state, so the dialog fields are usable only
 * after showEnterIdeaDialog. All subscriptions share one CompositeDisposable, which is cleared
 * when the view is destroyed.
 */
package com.norsazo.views.fragments.myideas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.ar.views.fragments.NewIdeaBottomSheetClickListners;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentNewIdeaBinding;
import com.norsazo.databinding.LayoutEnterIdeaBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseScreenListener;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleEditText;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.utils.ConsumerDispatcher2;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.views.fragments.FragmentCallback;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class NewIdeaFragment extends BaseFragment implements View.OnClickListener, ChipGroup.OnCheckedChangeListener, BaseScreenListener {

    public  static  final int DEFAULT_FLAG = 0;



    /**
     * Null when the no-argument constructor is used; onClick checks it to decide how closing
     * works.
     */
    public NewIdeaBottomSheetClickListners clickListener;
    /**
     * Read by IdeaCreatedConsumer when it builds its warning text.
     */
    public String ideaName;
    public IdeaViewModel viewModel;
    public FragmentNewIdeaBinding binding;
    /**
     * This belongs to the dialog layout, not binding.nameEdit, and is null until
     * showEnterIdeaDialog assigns it.
     */
    public SimpleEditText nameEdit;
    /**
     * Created empty in onViewCreated and cleared in onDestroy.
     */
    public ArrayList<Chip> chips;
    public SimpleTextView errorText;
    public SimpleButton continueButton;
    public ChipGroup chipGroup;
    public AlertDialog.Builder dialogBuilder;
    /**
     * Holds the most recent dialog, because each showEnterIdeaDialog call replaces it.
     */
    public AlertDialog dialog;

    /**
     * Shared with the helper consumers and callbacks, which add their subscriptions here.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A null list is skipped because the loop re-checks it, and an empty list does nothing; a
     * stroke width of 0 removes each chip's outline.
     */
    public static void clearChipStrokes(ArrayList<Chip> list) {
        for(int i = 0; list != null && i < list.size(); i++) {
            list.get(i).setChipStrokeWidth(0f);
        }
    }

    /**
     * The system uses this constructor when it recreates the fragment, which leaves clickListener
     * null, so closing then falls back to popping the back stack.
     */
    public NewIdeaFragment() {
    }

    /** Outlines only the chip just checked. */
    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        // All outlines are cleared first so that at most one chip is outlined. If no chip matches
        // checkedId, for example when the selection is cleared, none stays outlined.
        clearChipStrokes(chips);
        Chip chip = group.findViewById(checkedId);
        if (chip != null) {
            chip.setChipStrokeWidth(2f);
        }
    }

    public NewIdeaFragment(NewIdeaBottomSheetClickListners clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scopes the view model to this fragment, so it is kept across configuration changes.
        viewModel = new ViewModelProvider(this).get(IdeaViewModel.class);
        // Room types are loaded on the io scheduler and delivered on the main thread to
        // ConsumerDispatcher2(this, 10); errors go to empty consumers, so a failure shows nothing.
        disposables.add(viewModel.roomTypeRepository.getIdeaRoomTypes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnNext(new ConsumerDispatcher2(this, 10)).doOnError(Functions.emptyConsumer()).doOnComplete(Functions.EMPTY_ACTION).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeButton_dialog:
                // The dialog is dismissed and then unregistered, so DialogRegistry no longer holds
                // it.
                dialog.dismiss();
                DialogRegistry.getInstance().unregister(dialog);
                break;

            case R.id.btn_done:
                // Both values are trimmed, so "  Den  " is checked and passed on as "Den".
                final String name = binding.nameEdit.getText().toString().trim(), desc = binding.descriptionEdit.getText().toString().trim();
                if (name.trim().length() > 0) {
                    // A blank name starts no check; otherwise the result decides in
                    // IdeaCreatedConsumer whether the dialog appears or creation proceeds.
                    disposables.add(viewModel.checkIdeaExists(name).doOnNext(new IdeaCreatedConsumer(this, name, desc)).doOnError(Functions.emptyConsumer()).doOnComplete(Functions.EMPTY_ACTION).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
                }
                break;

            case R.id.btn_add_this_idea:
                // The name is read from the dialog's field without trimming; the check below only
                // rejects names that are blank after trimming.
                final String name2 = nameEdit.getText().toString();
                if (name2 != null && name2.trim().length() > 0) {
                    // The existence result goes to FragmentCallback with 3, this fragment and the
                    // untrimmed name.
                    disposables.add(viewModel.checkIdeaExists(name2).doOnNext(new FragmentCallback(3, this, name2)).doOnError(Functions.emptyConsumer()).doOnComplete(Functions.EMPTY_ACTION).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
                }
                break;

            case R.id.new_idea_close_image_view:
                // With a listener, closing is left to it; without one, a canceled result goes to
                // the target fragment, but only when both a parent and a target are set.
                if (clickListener != null){
                    clickListener.onCloseDialog();
                }else {
                    if (getParentFragment() != null && getTargetFragment() != null) {
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, new Intent());
                    }
                    // Pops the back stack of the manager hosting this fragment, whether a parent
                    // fragment or the activity.
                    getFragmentManager().popBackStack();
                }
                break;

        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the returned root
        // is attached by the fragment itself.
        binding = (FragmentNewIdeaBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_new_idea, container, false);
        AnalyticsTracker.getInstance().trackScreen(NewIdeaFragment.class, "new_project");
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Chips are cleared and the dialog dismissed only when a dialog was ever created. A
        // dismissed dialog is also passed to DialogRegistry.
        if (dialog != null) {
            if (chips != null) {
                chips.clear();
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
                DialogRegistry.getInstance().unregister(dialog);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard from whichever view holds focus; getActivity() must still be non-null
        // here.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // All pending subscriptions, including in-flight existence checks, are cleared with the
        // view, so their results are dropped.
        if (disposables != null)
            disposables.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chip group is built in code with single selection, so at most one chip is checked,
        // and it is added to chipContainer.
        chipGroup = new ChipGroup(getActivity(),null);
        chipGroup.setSingleSelection(true);
        chips = new ArrayList<>();
        binding.chipContainer.addView(chipGroup);
        // Both buttons share onClick, which switches on the view id.
        binding.addButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.descriptionEdit.setHint(com.google.android.play.core.appupdate.d_2.s(getActivity(), "workspace_ideas_ideaDescription"));
        binding.descriptionEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The raw type changes only what the keyboard is told, not the view's own line settings,
        // so the Done action from the IME option can show.
        binding.descriptionEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
        binding.nameEdit.setHint(com.google.android.play.core.appupdate.d_2.s(getActivity(), "workspace_ideas_ideaName"));
        chipGroup.setOnCheckedChangeListener(NewIdeaFragment.this);
        chipGroup.setChipSpacingVertical(20);
        chipGroup.setChipSpacingHorizontal(20);
        //enabling add button according to text box
        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a fully empty string disables the button; whitespace enables it, but
                // btn_done then ignores names that are blank after trimming.
                if (s.toString().isEmpty()) {
                    binding.addButton.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.ic_idea_disabled_button));
                    binding.addButton.setEnabled(false);
                } else {
                    binding.addButton.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.ic_button_background_green_new_ideas));
                    binding.addButton.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public final void showEnterIdeaDialog() {
        // Each call builds a new dialog and reassigns nameEdit, continueButton, errorText and
        // dialog, so the previous dialog's views are no longer referenced.
        dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutEnterIdeaBinding dialogBinding = (LayoutEnterIdeaBinding) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.layout_enter_idea, null, false);
        dialogBuilder.setView(dialogBinding.getRoot());
        nameEdit = dialogBinding.nameEdit;
        continueButton = dialogBinding.continueButton;
        nameEdit.setHint(com.google.android.play.core.appupdate.d_2.s(getActivity(), "workspace_projects_project_nameprojecttitle"));
        errorText = dialogBinding.errorText;
        // Continue and cancel both route through onClick.
        dialogBinding.continueButton.setOnClickListener(this);
        dialogBinding.cancelButton.setOnClickListener(this);
        dialog = dialogBuilder.create();
        // Cancelling by back or by an outside touch unregisters the dialog here, while the close
        // button unregisters it in onClick.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                DialogRegistry.getInstance().unregister(d);
            }
        });
        dialog.show();
        // Registered only after show, so DialogRegistry holds a dialog that is already visible.
        DialogRegistry.getInstance().register(dialog);
    }
}

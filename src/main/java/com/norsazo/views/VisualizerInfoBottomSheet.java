/*
 * Shows an information sheet listing wall types, expanded to 80% of the screen height.
 * onCreateDialog attaches a BottomSheetShowListener that styles and sizes the sheet when it
 * appears. onCreateView inflates the layout, wires the OK button and gets an activity-scoped
 * WallTypeViewModel and the preferences. onViewCreated sizes the content, builds the adapter and
 * subscribes to the wall-type stream, which onDestroyView clears. The adapter's checkbox writes
 * the don't-show-again flag, and dismissSubject emits on every dismiss.
 */
package com.norsazo.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.click.SwitchClickListener;
import com.norsazo.ar.views.adapter.SimpleMessageWindowsARVisualizationWallInfoAdapter;
import com.norsazo.ar.views.fragments.ViewModelResultConsumer;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.VisualizerInfoBottomSheetBinding;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.viewmodels.fragmentviewmodel.WallTypeViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import io.reactivex.internal.functions.Functions;

public final class VisualizerInfoBottomSheet extends BottomSheetDialogFragment
        implements SimpleMessageWindowsARVisualizationWallInfoAdapter.OnDontShowAgainCheckboxClickedListener {
    public static final String TAG = VisualizerInfoBottomSheet.class.getName();
    public final io.reactivex.subjects.PublishSubject<Boolean> dismissSubject = io.reactivex.subjects.PublishSubject.create();
    public boolean dismissible = false;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public SimpleMessageWindowsARVisualizationWallInfoAdapter adapter;
    public ArrayList items = new ArrayList<>();
    public VisualizerInfoBottomSheetBinding binding;
    public WallTypeViewModel viewModel;
    public SharedPreferenceManager preferences;

    public VisualizerInfoBottomSheet(boolean dismissible) {
        this.dismissible = dismissible;
    }

    /**
     * Form used by the framework when the sheet is re-created; it can be dismissed.
     */
    public VisualizerInfoBottomSheet() {
        this(true);
    }

    @Override
    public void onCheckboxClicked(boolean checked) {
        if (checked)
            preferences.setBoolean("dont_show_again_clicked_viz", true);
        else
            preferences.setBoolean("dont_show_again_clicked_viz", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The listener gets both this fragment and the dialog so that, when the dialog appears, it
        // can check that both are still live.
        dialog.setOnShowListener(new BottomSheetShowListener(this, dialog));
        return dialog;
    }

    @Override
    public int getTheme() {
        return R.style.NewProjectBottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        binding = (VisualizerInfoBottomSheetBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_visualizer_info_bottom_sheet, container, false);
        binding.okButton.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "akzo_storelocator_okbutton"));
        // Scoped to the activity, so this sheet shares one WallTypeViewModel with everything else
        // that asks the same activity for it.
        viewModel = new ViewModelProvider(requireActivity()).get(WallTypeViewModel.class);
        // The flag is kept in a private preferences file opened under a fixed name.
        preferences = new SharedPreferenceManager(requireContext(), "norsazo_preferences", Context.MODE_PRIVATE);
        binding.okButton.setOnClickListener(new SwitchClickListener(this, 10));
        return binding.getRoot();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only observers subscribed before the dismissal receive this value.
        dismissSubject.onNext(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** The wall-type stream subscribed in onViewCreated ends with the view. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the wall-type subscription but leaves the container usable, so a
        // re-created view can add a new one in onViewCreated.
        disposables.clear();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout params are edited in place while the view is being set up; a 2000 px tall
        // display gives 2000 * 80 / 100 = 1600 px.
        ViewGroup.LayoutParams params = binding.contentLayout.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int maxHeight = (height * 80) / 100;
        params.height = maxHeight;
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getContext());
        binding.infoRecyclerView.setLayoutManager(layoutmanager);
        adapter = new SimpleMessageWindowsARVisualizationWallInfoAdapter(getContext(), this);
        binding.infoRecyclerView.setAdapter(adapter);

        io.reactivex.Observable wallTypes = viewModel.getWallTypes();
        // Each wall-type result is handled by ViewModelResultConsumer in doOnNext; both subscribe
        // callbacks are empty.
        io.reactivex.disposables.Disposable disposable = wallTypes.doOnNext(new ViewModelResultConsumer(this, 2)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        disposables.add(disposable);
    }
}

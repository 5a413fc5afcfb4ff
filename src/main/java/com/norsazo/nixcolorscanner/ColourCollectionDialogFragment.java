/*
 * Shows a bottom sheet that lists colour collections in a vertical RecyclerView through
 * ColourAdapter3, with this fragment as the adapter's selection callback. The items and
 * selectedItems lists go to the adapter in onViewCreated, so items must be assigned before the
 * view is built. Every dismissal pushes true to selectionSubject, which tells observers the sheet
 * has closed. The done button is wired to an ActionClickListener2 built with this fragment.
 */
package com.norsazo.nixcolorscanner;

import app.ui.click.ActionClickListener2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.adapters.ColourAdapter3;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.nixcolorscanner.model.CollectionItem;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.subjects.PublishSubject;

public class ColourCollectionDialogFragment extends BottomSheetDialogFragment implements ColourAdapter3.SelectionCallback {

    /**
     * Subscribers receive only values emitted after they subscribe, because a PublishSubject does
     * not replay earlier values.
     */
    public final PublishSubject<Boolean> selectionSubject = PublishSubject.create();
    public static final int DEFAULT_POSITION = 0;
    /**
     * Only selectedItems is initialised here. items stays null until it is assigned from outside,
     * and it is passed to the adapter as it stands.
     */
    public List<CollectionItem> items, selectedItems = new ArrayList<>();
    public SimpleTextView titleView;
    public RecyclerView recyclerView;
    public SimpleButton doneButton;
    public SelectionListener listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_nix_colour_collection_bottomsheet, container, false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Installs the listener that replaces the sheet's background once the dialog is shown.
        dialog.setOnShowListener(new BottomSheetShowListener());
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Emits the same value on every dismissal, so subscribers cannot tell a done-button close
        // from any other close.
        selectionSubject.onNext(Boolean.valueOf(true));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.bottom_sheet_recycler_view);
        titleView = view.findViewById(R.id.bottomsheet_title);
        doneButton = view.findViewById(R.id.btnOk);
        titleView.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(),
                "akzo_letscolour_select_colour_collection"));
        doneButton.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(),
                "workspace_projects_new_done"));
        getActivity();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the layout unreversed.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), 1, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // Passing this means the fragment receives the adapter's SelectionCallback calls.
        ColourAdapter3 adapter = new ColourAdapter3(this.items, this, this.selectedItems);
        recyclerView.setAdapter(adapter);
        doneButton.setOnClickListener(new ActionClickListener2(this, 7));
    }

    /**
     * SelectionListener declares no methods, so the listener field holds a reference of this type
     * and nothing more.
     */
    public interface SelectionListener {
    }
}

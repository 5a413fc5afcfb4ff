/*
 * A bottom sheet that lists ideas through IdeaNameAdapter and offers a create button, with taps
 * reported to an IdeaSheetListener. The list and listener must be in place before the view is
 * created, because onViewCreated hands them to the adapter only then. They can be set through a
 * constructor, the setters or setProjectItemDetails. Each dismissal emits true on dismissSubject.
 * When the dialog shows, its sheet container gets the bottom_dialog_bg background.
 */
package com.norsazo.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.adapters.IdeaNameAdapter;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.BottomSheetLayoutNewBinding;
import com.norsazo.entity.myidea.MyIdeaName;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.play.core.appupdate.d_2;
import app.ui.click.ClickDispatcher;

import java.util.List;

public class MyIdeaBottomSheet extends BottomSheetDialogFragment {
  public RecyclerView recyclerView;
  public BottomSheetLayoutNewBinding binding;
  public List<MyIdeaName> ideas;
  public IdeaSheetListener listener;
  public static final int DEFAULT_VALUE = 0;

  /**
   * A PublishSubject keeps no past values, so only observers subscribed before a dismissal receive
   * its true.
   */
  public io.reactivex.subjects.PublishSubject<Boolean> dismissSubject =
      io.reactivex.subjects.PublishSubject.create();

  public MyIdeaBottomSheet() {}

  /** The sheet's button text when it is opened for one project (null: the create-idea text). */
  public String projectTitle;

  /** Opened by a screen for one project; the sheet reads everything else once it is shown. */
  public MyIdeaBottomSheet(android.content.Context context) {}

  /** Lists only this project's idea, with the given title on the sheet's button. */
  public void setProjectItemDetails(String title, com.norsazo.entity.myidea.MyIdeaCustomClass project) {
    this.projectTitle = title;
    // singletonList is fixed-size and immutable, so the sheet lists exactly one idea and that list
    // cannot be added to or removed from.
    this.ideas = java.util.Collections.singletonList(project.getMyIdeaName());
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The listener is attached before the dialog is shown, so the background is applied on the
    // first display.
    dialog.setOnShowListener(new BottomSheetShowListener());
    return dialog;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      final ViewGroup container,
      Bundle savedInstanceState) {
    binding =
        (BottomSheetLayoutNewBinding) androidx.databinding.DataBindingUtil.inflate(
            inflater, R.layout.bottom_sheet_layout_new, container, false);
    recyclerView = binding.recyclerView;
    binding.createNewIdea.setOnClickListener(new app.ui.click.ClickDispatcher4(this, 8));
    return binding.getRoot();
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    // The true is emitted only after the superclass has finished its own dismissal handling.
    dismissSubject.onNext(true);
  }

  @Override
  public void onViewCreated(
      @NonNull View view,
      @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    // The adapter receives the ideas and listener held at this moment. A later setCurrentIdeaNames
    // or setIdeaSheetListener call replaces the fields but does not reach an adapter that was
    // already built.
    IdeaNameAdapter adapter = new IdeaNameAdapter(listener, ideas);
    recyclerView.setAdapter(adapter);
    binding.createNewIdea.setText(
        d_2.s(
            requireContext(),
            "homepage_create_text"));
    if (projectTitle != null) binding.createNewIdea.setText(projectTitle);
  }

  public MyIdeaBottomSheet(IdeaSheetListener listener, List<MyIdeaName> ideas) {
    this.listener = listener;
    this.ideas = ideas;
  }

  /** The ideas the sheet lists. */
  public List<MyIdeaName> getCurrentIdeaNames() {
    return ideas;
  }

  public void setCurrentIdeaNames(List<MyIdeaName> ideas) {
    this.ideas = ideas;
  }

  public IdeaSheetListener getIdeaSheetListener() {
    return listener;
  }

  public void setIdeaSheetListener(IdeaSheetListener listener) {
    this.listener = listener;
  }

  public MyIdeaBottomSheet(List ideas, IdeaSheetListener listener) {
    // Delegates with the arguments in the other order. The raw List is accepted without any check
    // on its element type.
    this(listener, ideas);
  }

  public interface IdeaSheetListener {

    void onCreateNewIdeaClicked();

    void onBottomSheetClicked(MyIdeaName idea);
  }

  public static final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(@NonNull DialogInterface dialogInterface) {
      BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
      // The container is found by the material design_bottom_sheet id. The cast assumes the dialog
      // is a BottomSheetDialog, which onCreateDialog's superclass call provides.
      FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
      bottomSheet.setBackgroundResource(R.drawable.bottom_dialog_bg);
    }
  }
}

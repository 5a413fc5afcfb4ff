/*
 * Shows a one-button sheet whose body is the "description" argument, after clearing the parent
 * container's background as the other sheets here do. Arguments must be set before showing, since
 * onViewCreated reads them without a null check.
 */
package com.norsazo.views;

import static com.google.android.play.core.appupdate.d_2.s;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.click.ActionClickListener2;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.BottomSheetActionBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SuggestionBottomSheet extends BottomSheetDialogFragment {
  public static final String TAG = SuggestionBottomSheet.class.getSimpleName();
  public BottomSheetActionBinding binding;
  public SuggestionListener listener;

  public SuggestionBottomSheet() {

  }

  @Nullable
  @Override
  public View onCreateView(
    LayoutInflater inflater,
    @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState
  ) {
    // Shares suggestion_bottomsheet_dialog with SuggestionDialog, so both bind the same
    // actionButton and descriptionText views.
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.suggestion_bottomsheet_dialog,
      container,
      false);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Clearing tint and colour on the parent container leaves only the layout's own background
    // visible around the content.
    View view2 =  (View)view.getParent();
    view2.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
    view2.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
    view2.setBackgroundColor(Color.TRANSPARENT);

    binding.actionButton.setText(
      s(requireContext(), "web_successsentconfirmbutton")
    );

    binding.descriptionText.setText(
      getArguments().getString("description")
    );

    binding.actionButton.setOnClickListener(new ActionClickListener2(this, 10));
  }

  /**
   * Declares no methods; the listener field is typed by it, but nothing in this class calls it.
   */
  public interface SuggestionListener {}
}

/*
 * A one-button sheet whose text comes from the "description" argument. newInstance builds it with
 * that argument in place, and onViewCreated reads it back after clearing the parent container's
 * background.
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

import app.ui.clicks.BundleBuilder;
import app.ui.click.ClickDispatcher;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.BottomSheetActionBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SuggestionDialog extends BottomSheetDialogFragment {
  public BottomSheetActionBinding binding;

  /**
   * Create new instance with this helper method.
   */
  public static SuggestionDialog newInstance(String description) {
    //Create a new instance.
    SuggestionDialog fragment = new SuggestionDialog();
    // The key must match the one onViewCreated reads. A sheet made with the empty constructor and
    // given no arguments would fail there, because getArguments() returns null.
    Bundle args = BundleBuilder.create(
      "description",
      description
    );
    fragment.setArguments(args);
    return fragment;
  }

  public SuggestionDialog() {

  }

  @Nullable
  @Override
  public View onCreateView(
    LayoutInflater inflater,
    @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState
  ) {
    // Same layout as SuggestionBottomSheet.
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
    // The inflated layout sits inside the sheet's container; clearing that parent's tint and
    // colour keeps only the layout's own background.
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

    binding.actionButton.setOnClickListener(new ClickDispatcher(this, 12));
  }
}

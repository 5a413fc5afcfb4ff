/*
 * Shows a sheet with a title, a styled description and one button, filled from the "title" and
 * "description" arguments after the parent container's background is cleared.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.click.ViewClickDispatcher;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.TitleDescBottomsheetBinding;
import com.norsazo.utils.NetworkUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TitleDescBottomSheet extends BottomSheetDialogFragment {
  public static final String TAG = TitleDescBottomSheet.class.getSimpleName();
  public TitleDescBottomsheetBinding binding;

  public NetworkUtils.DialogListener dialogListener;

  public TitleDescBottomSheet() {

  }

  @Nullable
  @Override
  public View onCreateView(
    LayoutInflater inflater,
    @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState
  ) {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.title_desc_bottomsheet,
      container,
      false);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Clearing the parent container's tint and colour leaves only the layout's own background
    // visible.
    View view2 =  (View)view.getParent();
    view2.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
    view2.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
    view2.setBackgroundColor(Color.TRANSPARENT);

    binding.actionButton.setText(
      s(requireContext(), "web_successsentconfirmbutton")
    );

    Bundle args = getArguments();
    // A missing arguments bundle or title key gives null, which the TextView shows as empty text.
    binding.titleText.setText(args != null ? args.getString("title") : null);

    // getCharSequence keeps any spans the caller stored, and the SPANNABLE buffer type holds them
    // as a Spannable in the view. Unlike the title, this read needs the arguments bundle to be
    // present.
    binding.descriptionText.setText(
        getArguments().getCharSequence("description"),
        TextView.BufferType.SPANNABLE
    );

    binding.actionButton.setOnClickListener(new ViewClickDispatcher(this, 7));
  }
}

/*
 * Shows a one-button error sheet. The layout is inflated through data binding, the parent
 * container's background is cleared, and the message comes from the "description" argument. That
 * argument must be set before showing, because onViewCreated reads getArguments() without a null
 * check.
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

import app.ui.click.ClickDispatcher4;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.TextButtonBinding;
import com.norsazo.utils.NetworkUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ErrorBottomSheet extends BottomSheetDialogFragment {
  public static final String TAG = ErrorBottomSheet.class.getSimpleName();
  /**
   * Assigned in onCreateView and read in onViewCreated, so it is valid only while the view exists.
   */
  public TextButtonBinding binding;

  public NetworkUtils.DialogListener dialogListener;

  public ErrorBottomSheet() {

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
      R.layout.simple_error_dialog,
      container,
      false);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The inflated view sits inside the sheet's own container; clearing that parent's tint and
    // colour lets only the layout's own background show.
    View view2 =  (View)view.getParent();
    view2.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
    view2.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
    view2.setBackgroundColor(Color.TRANSPARENT);

    binding.button.setText(
      s(requireContext(), "web_successsentconfirmbutton")
    );

    binding.textView.setText(
      getArguments().getString("description")
    );

    binding.button.setOnClickListener(new ClickDispatcher4(this, 9));
  }
}

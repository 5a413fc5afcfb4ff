/*
 * Binds one paint-calculator result row. The constructor binds the view, sets the unit label,
 * subscribes a TotalAreaInputObserver (given this holder, the view and the error subject) to the
 * calculated-result subject, and wires the help button. showError shows a SuggestionDialog through
 * the stored activity's support fragment manager, so fragmentActivity must already be set when it
 * runs.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickDispatcher4;

import com.norsazo.databinding.PaintResultItemBinding;
import com.norsazo.views.SuggestionDialog;
import io.reactivex.subjects.PublishSubject;

public final class PaintResultViewHolder extends RecyclerView.ViewHolder {
  public PaintResultItemBinding binding;
  public FragmentActivity fragmentActivity;

  public PaintResultViewHolder(
      final View view,
      final PublishSubject calculatedResult,
      final PublishSubject errorSubject,
      final FragmentActivity activity) {
    super(view);
    binding = (PaintResultItemBinding) DataBindingUtil.bind(view);
    // Assigned before the subscription below, so anything that reaches showError through the
    // observer finds the activity already set.
    fragmentActivity = activity;
    binding.unitText.setText(com.google.android.play.core.appupdate.d_2.s(view.getContext(),
        "paintcalculator_result_paint_unit3"));
    calculatedResult.subscribe(
        new TotalAreaInputObserver(PaintResultViewHolder.this, view, errorSubject));
    binding.helpButton.setOnClickListener(new ClickDispatcher4(this, 22));
  }

  public final void showError(String message) {
    // No tag is given, so this dialog cannot later be looked up by tag in the fragment manager.
    SuggestionDialog.newInstance(message).show(fragmentActivity.getSupportFragmentManager(), null);
  }
}

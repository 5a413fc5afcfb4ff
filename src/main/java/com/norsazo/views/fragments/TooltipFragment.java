/*
 * Onboarding tooltip overlay on MainActivity. If login is enabled it shows a login tooltip pushed
 * below the status bar; otherwise, on a first run, it opens the first of four tooltip steps. Each
 * step's next, skip and back control gets a click listener built from this fragment and an action
 * code. In the Tooltip*ClickListener classes, code 0 steps back one layout (or, for the login
 * button, moves on), and code 1 calls finishFirstTimeSetup.
 */
package com.norsazo.views.fragments;

import app.ui.click.ActionClickListener;
import app.ui.click.ActionClickListener2;
import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher4;
import app.ui.click.ClickDispatcher5;
import app.ui.click.ViewClickDispatcher;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentTooltipBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.utils.AuthRepository;
import com.norsazo.views.activities.MainActivity;
import com.google.android.play.core.appupdate.d_2;

public class TooltipFragment extends BaseFragment {

    public FragmentTooltipBinding binding;
    /**
     * Action code 0 for the Tooltip*ClickListener classes.
     */
    public static final int MODE_FIRST_TIME = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentTooltipBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_tooltip, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MainActivity activity = (MainActivity) requireActivity();

        AuthRepository authRepository = AuthRepository.getInstance(requireContext());
        // With login disabled and is_first_time false, neither branch runs and every layout keeps
        // its XML visibility.
        if (authRepository.isLoginEnabled()) {
            binding.loginTooltipLayout.setVisibility(View.VISIBLE);

            // Offset the tooltip below the status bar
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
            Context context = requireContext();
            // The margin is 5dp in pixels plus the status_bar_height dimen; e.g. density 2.0 gives
            // 10px, and a 48px status bar makes it 58px.
            int margin = (int) (5.0f * context.getResources().getDisplayMetrics().density);
            int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the dimen is absent; then only the 5dp margin applies.
            if (identifier > 0) {
                margin += context.getResources().getDimensionPixelSize(identifier);
            }

            params.setMargins(0, margin, 0, 0);
            binding.loginTooltipLayout.setLayoutParams(params);

            binding.loginTooltipText.setText(d_2.s(requireContext(), "login_tooltip1"));

            // is_first_time defaults to true when never stored; a first run gets the onboarding
            // tip text on the button, later runs the done-editing text.
            if (((MainActivity) requireActivity()).preferenceManager.getBoolean("is_first_time", true)) {
                binding.loginTooltipButton.setText(d_2.s(requireContext(), "onboarding_ToolTip_Tip4"));
            } else {
                binding.loginTooltipButton.setTextByTextId("ecommerce_paymentstage_doneediting");
            }

            ((MainActivity) requireActivity()).hideSearchButton();
        } else if (((MainActivity) requireActivity()).preferenceManager.getBoolean("is_first_time", true)) {
            // The back link of step one is hidden here because no login tooltip was shown to go
            // back to.
            binding.loginTooltipLayout.setVisibility(View.GONE);
            binding.firstTooltipLayout.setVisibility(View.VISIBLE);
            binding.firstTooltipBackText.setVisibility(View.INVISIBLE);
            ((MainActivity) requireActivity()).hideSearchButton();
        }

        // Listeners are attached in every case, whichever layouts are visible.
        binding.loginTooltipButton.setOnClickListener(new TooltipStartClickListener(this, MODE_FIRST_TIME));
        // The next buttons and the login close button get dispatchers built from this fragment
        // with codes 7, 12, 11, 14 and 8.
        binding.firstTooltipNextButton.setOnClickListener(new ClickDispatcher5(this, 7));
        binding.secondTooltipNextButton.setOnClickListener(new ActionClickListener2(this, 12));
        binding.thirdTooltipNextButton.setOnClickListener(new ClickDispatcher4(this, 11));
        binding.fourthTooltipNextButton.setOnClickListener(new ClickDispatcher(this, 14));
        binding.loginTooltipCloseButton.setOnClickListener(new ViewClickDispatcher(this, 8));
        // Every skip button passes code 1, which ends first-time setup through MainActivity.
        binding.firstTooltipSkipButton.setOnClickListener(new TooltipStartClickListener(this, 1));
        binding.secondTooltipSkipButton.setOnClickListener(new TooltipToggleClickListener(this, 1));
        binding.thirdTooltipSkipButton.setOnClickListener(new TooltipHintClickListener(this, 1));
        binding.fourthTooltipSkipButton.setOnClickListener(new TooltipOptionClickListener(this, 1));

        TextView tvTooltip6 = binding.firstTooltipBackText;
        // OR-ing in UNDERLINE_TEXT_FLAG adds the underline and keeps the view's other paint flags.
        tvTooltip6.setPaintFlags(tvTooltip6.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.firstTooltipBackText.setOnClickListener(new TooltipToggleClickListener(this, 0));

        TextView tvTooltip13 = binding.secondTooltipBackText;
        tvTooltip13.setPaintFlags(tvTooltip13.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Each back link goes to the previous layout: second to first, third to second; the fourth
        // uses ActionClickListener with code 10.
        binding.secondTooltipBackText.setOnClickListener(new TooltipHintClickListener(this, 0));

        TextView tvTooltip18 = binding.thirdTooltipBackText;
        tvTooltip18.setPaintFlags(tvTooltip18.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.thirdTooltipBackText.setOnClickListener(new TooltipOptionClickListener(this, 0));

        TextView tv10 = binding.fourthTooltipBackText;
        tv10.setPaintFlags(tv10.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.fourthTooltipBackText.setOnClickListener(new ActionClickListener(this, 10));

    }
}

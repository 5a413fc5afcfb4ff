/*
 * Dialog that loads a cart by number and token and shows its item count, its total and a list of
 * line items followed by a subtotal row. onActivityCreated reads the arguments, shows the progress
 * bar and subscribes OrderSummaryDialogObserver, which fills the views; onDestroyView disposes
 * that observer. The dialog is created without a title bar and given a transparent window
 * background. The close and action buttons are wired as soon as the view is inflated.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentOrderSummaryBinding;
import com.norsazo.utils.DeviceUtils;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.views.activities.MainActivity;
import com.google.android.play.core.appupdate.d_2;

import app.ui.click.ActionClickDispatcher;
import app.ui.click.ClickDispatcher3;

public class OrderSummaryDialogFragment extends DialogFragment {
    public final static int ZERO = 0;
    //Variable representing the binding for fragment order summary.
    public FragmentOrderSummaryBinding binding;
    public OrderSummaryDialogObserver observer;
    //viewModel reference for this fragment
    public CartViewModel viewModel;
    //Represents the cart number and cart token of a shopping cart
    public String cartNumber, cartToken;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CartViewModel.class);
        viewModel.mainActivity = (MainActivity) getActivity();
        AnalyticsTracker.getInstance().trackScreen(OrderSummaryDialogFragment.class, "order_summary");
        // Without arguments, the number and token stay null and the request is still made with
        // them.
        if (getArguments() != null) {
            cartNumber = getArguments().getString("cart_number");
            cartToken = getArguments().getString("cart_token");
        }
        subToDispCart(cartNumber, cartToken);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        // This relies on the fragment being shown as a dialog, because getDialog() returns null
        // otherwise.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog's content is set, which is why it happens
        // while the dialog is created rather than once the view exists.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = (FragmentOrderSummaryBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_order_summary,
                container, false);
        binding.closeButton.setOnClickListener(new ClickDispatcher3(this, 14));
        binding.actionButton.setOnClickListener(new ActionClickDispatcher(this, 16));
        return binding.getRoot();
    }

    /**
     * Only the progress bar is switched on here; the observer hides it again on both success and
     * error.
     */
    private void subToDispCart(String cartNumber, String cartToken) {
        binding.progressBar.setVisibility(View.VISIBLE);
        //Calling api to fetch cart details.
        observer = new OrderSummaryDialogObserver(this);
        viewModel.getCartDetails(cartNumber, cartToken).subscribe(observer);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** A cart request still pending when the dialog goes is dropped, so it touches no view of it. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (observer != null) observer.dispose();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The total title text comes from d_2.s with the key ecommerce_totaltitle, using the
        // activity as context.
        DeviceUtils.adjustDialog(getContext(), getDialog());
        binding.totalTitleText.setText(d_2.s(getActivity(), "ecommerce_totaltitle"));
    }
}

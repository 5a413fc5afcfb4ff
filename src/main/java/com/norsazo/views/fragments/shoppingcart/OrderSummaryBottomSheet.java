/*
 * Bottom sheet that loads a cart by number and token and shows its line items, subtotal, discount,
 * delivery cost and total. onActivityCreated reads the arguments and calls subToDispCart. That
 * method hides the content and totals behind a progress bar and subscribes
 * OrderSummarySheetObserver to the cart request, and the observer fills and reveals those views on
 * success. OrderSummaryShowListener, installed in onCreateDialog, expands the sheet when the
 * dialog appears. The delivery label is set only through the one-argument constructor.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.LayoutOrderSummaryBottomSheetBinding;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.views.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.ui.click.ClickDispatcher2;

public class OrderSummaryBottomSheet extends BottomSheetDialogFragment {
    //Variable representing the binding for fragment order summary.
    public LayoutOrderSummaryBottomSheetBinding binding;
    //viewModel reference for this fragment
    public CartViewModel viewModel;
    public final static int ZERO = 0;
    //Represents the cart number and cart token of a shopping cart
    public String cartNumber, cartToken;
    public OrderSummarySheetObserver observer;
    public String deliveryLabel;
    /**
     * Removes any fragment already registered under the tag order_summary, then shows this one
     * under the same tag. commitAllowingStateLoss lets the removal go through even after the host
     * has saved its state, where a plain commit would throw.
     */
    public void showOrderSummary(FragmentManager fragmentManager) {
        Fragment bottomSheetDialog = fragmentManager.findFragmentByTag("order_summary");
        if (bottomSheetDialog != null) {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(bottomSheetDialog);
            transaction.commitAllowingStateLoss();
        }
        show(fragmentManager, "order_summary");
    }
    public OrderSummaryBottomSheet(String deliveryLabel) {
        this.deliveryLabel = deliveryLabel;
    }
    /**
     * The framework recreates fragments through this no-argument constructor. In that case
     * deliveryLabel is null, and the observer leaves the layout's delivery label text unchanged.
     */
    public OrderSummaryBottomSheet() {}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CartViewModel.class);
        viewModel.mainActivity = (MainActivity) getActivity();
        // The screen is logged under OrderSummaryDialogFragment's class with the name
        // order_summary, the same values that fragment logs.
        AnalyticsTracker.getInstance().trackScreen(OrderSummaryDialogFragment.class, "order_summary");
        if (getArguments() != null) {
            cartNumber = getArguments().getString("cart_number");
            cartToken = getArguments().getString("cart_token");
        }
        subToDispCart(cartNumber, cartToken);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Content, item count, totals and delivery label are hidden before the request starts.
     * contentLayout is GONE, so it takes no space, while the others are INVISIBLE and keep their
     * place. The observer checks that the sheet is still added and showing before it touches any
     * of these views.
     */
    private void subToDispCart(String cartNumber, String cartToken) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.totalItemsText.setVisibility(View.INVISIBLE);
        binding.totalsLayout.setVisibility(View.INVISIBLE);
        binding.deliveryLabelText.setVisibility(View.INVISIBLE);
        //Calling api to fetch cart details.
        observer = new OrderSummarySheetObserver(this);
        viewModel.getCartDetails(cartNumber, cartToken).subscribe(observer);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = (LayoutOrderSummaryBottomSheetBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.layout_order_summary_bottom_sheet, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.closeButton.setOnClickListener(new ClickDispatcher2(this, 22));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Installing the listener here, before the dialog is shown, lets it adjust the sheet
        // container on first display.
        dialog.setOnShowListener(new OrderSummaryShowListener(this));
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}

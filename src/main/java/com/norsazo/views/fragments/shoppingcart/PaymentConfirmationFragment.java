/*
 * Final checkout screen shown after payment. It reads cart number, token, merchant reference and
 * final message from its arguments, asks CartViewModel for the cart and hands the result to
 * PaymentConfirmationObserver. The observer either finishes at once when the cart state is
 * complete or starts pollTimer; onDestroyView cancels that timer and disposes the observer. A back
 * press pops to the ecommerce_fragment entry and reports a purchase event when networkUtils allows
 * it. showErrorDialog lets the observer show message dialogs only while the fragment is attached.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.StepProgressBinding;
import com.norsazo.entity.StepProgressItem;
import com.norsazo.framework.base.BackHandlingFragment;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseFragmentListener;
import com.norsazo.framework.stepprogressbar.HorizontalStepView;
import com.norsazo.utils.ConsumerDispatcher;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.views.SuggestionDialog;
import com.norsazo.views.activities.MainActivity;
import com.google.android.play.core.appupdate.d_2;

import app.ui.click.ActionClickListener;
import app.ui.click.SwitchClickListener;
import app.ui.click.ClickDispatcher5;

import java.util.ArrayList;
import java.util.Timer;

public class PaymentConfirmationFragment extends BaseFragment implements BaseFragmentListener,
        BackHandlingFragment, CartDetailsFragment {
    public StepProgressBinding binding;
    public StepProgressBinding getBinding() { return binding; }
    public CartViewModel viewModel;
    public static String TAG = PaymentConfirmationFragment.class.getName();
    public String cartNumber;
    public String cartToken;
    public String merchantReference;
    public String finalMessage;
    public Timer pollTimer = new Timer();
    public CartStatePollTask pollTask;
    public int pollCount = 0;
    public boolean isPolling = false;
    public SwitchUtils networkUtils;
    public PaymentConfirmationObserver observer;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // networkUtils is created here, before any back press can reach trackPurchase, which reads
        // it.
        this.networkUtils = new SwitchUtils(getContext());
        viewModel = new ViewModelProvider(this).get(CartViewModel.class);
        viewModel.mainActivity = (MainActivity) getActivity();
        //Initialize cart number variable.
        if (getArguments() != null) {
            cartNumber = getArguments().getString("cart_number");
            cartToken = getArguments().getString("cart_token");
            merchantReference = getArguments().getString("merchant_reference");
            finalMessage = getArguments().getString("ecomm_final_message");
            observer = new PaymentConfirmationObserver(this);
            io.reactivex.Single cartRequest = viewModel.getCart(cartNumber, cartToken);
            // ConsumerDispatcher with 8 runs when the request is subscribed. No doFinally is
            // attached, so the progress view is hidden only by the observer, once the cart state
            // is complete.
            cartRequest.doOnSubscribe(new ConsumerDispatcher(this, 8))
                    .subscribe(observer);
        }

        // The binding exists here because onCreateView runs before onActivityCreated.
        binding.container.setOnClickListener(new ClickDispatcher5(this, 16));
        setProgressBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.appcompat.d_2.n(
                "Screen View", "View", "Order Confirmation Page");
    }

    /**
     * Same step list as the delivery screen, but every stage is built with state 1 and the
     * completing position is 3.
     */
    private void setProgressBar() {
        ArrayList<StepProgressItem> stepProgressList = new ArrayList<>();
        stepProgressList.add(new StepProgressItem(d_2.s(getContext(), "ecommerce_addressstagetitle"), 1));
        stepProgressList.add(new StepProgressItem(d_2.s(getContext(), "ecommerce_deliverystagetitle"), 1));
        stepProgressList.add(new StepProgressItem(d_2.s(getContext(), "ecommerce_paymentstagetitle"), 1));
        stepProgressList.add(new StepProgressItem(d_2.s(getContext(), "ecommerce_confirmationstagetitle"), 1));

        HorizontalStepView stepView = binding.stepView;
        stepView.stepItems = stepProgressList;
        stepView.indicator.setStepNum(stepProgressList);
        stepView.textSize = 12;
        stepView.indicator.setCompletedLineColor(R.color.separator_color);
        stepView.indicator.setUnCompletedLineColor(R.color.separator_color);
        Context context = getContext();
        Drawable defaultIcon = ContextCompat.getDrawable(context, R.drawable.ic_checkout_state_incomplete);
        stepView.indicator.setDefaultIcon(defaultIcon);
        Drawable currentIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_checkout_current_state);
        stepView.indicator.setCurrentIcon(currentIcon);
        stepView.setStepViewCompletingPosition(3);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fragment_payment_confirmation layout is bound through StepProgressBinding, which
        // exposes the step view, status layout, container and toolbar used in this fragment and
        // its observer.
        binding = (StepProgressBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_payment_confirmation,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (observer != null && !observer.isDisposed()) {
            observer.dispose();
        }
        // Cancelling stops any scheduled CartStatePollTask runs. It cancels whichever Timer
        // pollTimer holds at this moment, including one the observer assigned.
        pollTimer.cancel();

    }

    @Override
    public boolean onBackPressed() {
        // Flags 0 pops every entry above ecommerce_fragment but keeps that entry. The purchase
        // event is sent afterwards, and the method always returns true.
        getFragmentManager().popBackStackImmediate("ecommerce_fragment", 0);
        trackPurchase();
        return true;
    }

    @Override
    public final void trackPurchase() {
        // Both guards must pass: the fragment needs a host activity, which is cast to
        // MainActivity, and networkUtils.isEnabled() must be true.
        if (getActivity() != null) {
            if (networkUtils.isEnabled()) {
                ((MainActivity) getActivity()).lorroviaUtils.sendEvent("ecommPurchase");
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logged on each resume, so coming back to this screen records it again.
        AnalyticsTracker.getInstance().trackScreen(PaymentConfirmationFragment.class, "order_confirmation");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showToolbarWithCloseButton(binding.toolbarLayout.getRoot(),
                d_2.s(requireContext(), "ecommerce_checkouttitle"), closeListener, backListener);

    }
    /**
     * Field initializers give both toolbar listeners this fragment before onViewCreated uses them.
     */
    public final ActionClickListener closeListener = new ActionClickListener(this, 16);
    public final SwitchClickListener backListener = new SwitchClickListener(this, 20);

     /**
      * Static so the observer can call it with the fragment. The message argument is a key passed
      * through d_2.s. The dialog is shown on the activity's fragment manager with tag TAG, and
      * only when checkIfFragmentAttached accepts the fragment's context.
      */
     public static void showErrorDialog(PaymentConfirmationFragment paymentConfirmationFragment, String message) {
        if (paymentConfirmationFragment.checkIfFragmentAttached(paymentConfirmationFragment.getContext())) {
            SuggestionDialog.newInstance(d_2.s(paymentConfirmationFragment.getActivity(), message)).show(paymentConfirmationFragment.getActivity().getSupportFragmentManager(), TAG);
        }
    }

}

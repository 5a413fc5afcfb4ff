/*
 * Shows the delivery step of checkout. It reads the cart number and token from its arguments,
 * requests the cart details through CartViewModel and hands the result to DeliveryOptionsObserver,
 * while a four-step progress bar marks the current stage. The layout is inflated in onCreateView,
 * and onActivityCreated relies on that binding to attach the button listeners and build the
 * progress bar; the fragment lifecycle runs onActivityCreated after onCreateView. Any pending cart
 * or shipping-method subscription is disposed in onDestroyView, so neither observer touches the
 * views after they are torn down. Toolbar back and close actions go to two dispatcher fields
 * created with the fragment.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentDeliveryOptionsBinding;
import com.norsazo.entity.StepProgressItem;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseFragmentListener;
import com.norsazo.framework.stepprogressbar.HorizontalStepView;
import com.norsazo.model.shoppingcart.cartdetails.Shipment;
import com.norsazo.utils.ConsumerDispatcher;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.products.HideLoaderAction;
import com.google.android.play.core.appupdate.d_2;

import app.ui.click.ActionClickDispatcher;
import app.ui.click.ClickDispatcher2;
import app.ui.click.ClickDispatcher3;
import app.ui.click.SwitchClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for displaying available delivery options
 */
public class DeliveryOptionsFragment extends BaseFragment implements BaseFragmentListener, CartItemsFragment {
    public static final int REQUEST_CODE = 0;
    // Binding fragment layout
    public FragmentDeliveryOptionsBinding binding;
    public FragmentDeliveryOptionsBinding getBinding() { return binding; }
    // View model providing the cart details
    public CartViewModel viewModel;
    // Holds layout inflater instance from the fragment
    public LayoutInflater layoutInflater;
    // Observer for the cart details request
    public DeliveryOptionsObserver observer;
    // Observer of the shipping method update, set when a method is confirmed
    public ShippingMethodObserver shippingObserver;
    //Represents the cart number and cart token of a shopping cart
    public String cartNumber, cartToken;
    public int shipmentId;
    public List<Shipment> shipments = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment and kept across configuration changes. The
        // cast throws ClassCastException if the host activity is not MainActivity.
        viewModel = new ViewModelProvider(this).get(CartViewModel.class);
        viewModel.mainActivity = (MainActivity) getActivity();

        // Initialize cart number variable
        if (getArguments() != null) {
            cartNumber = getArguments().getString("cart_number");
            cartToken = getArguments().getString("cart_token");
        }

        //Calling api to fetch cart details.
        observer = new DeliveryOptionsObserver(this);
        // The chain is built in three steps. doOnSubscribe runs ConsumerDispatcher with 7 when the
        // request starts, doFinally runs HideLoaderAction after success, error or disposal, and
        // subscribe starts the request with the observer. Both hooks must be added before
        // subscribe, because they only act on subscriptions made through the Single they return.
        io.reactivex.Single cartRequest = viewModel.getCartDetails(cartNumber, cartToken);
        io.reactivex.Single subscribedRequest =
                cartRequest.doOnSubscribe(new ConsumerDispatcher(this, 7));
        subscribedRequest.doFinally(new HideLoaderAction(this, 1)).subscribe(observer);

        // The binding is already set here because onCreateView ran before onActivityCreated; each
        // button dispatcher receives this fragment and a fixed integer.
        binding.primaryButton.setOnClickListener(new ActionClickDispatcher(this, 15));
        binding.secondaryButton.setOnClickListener(new SwitchClickListener(this, 19));
        setProgressBar();
    }

    /**
     * Builds the four checkout stages in the order address, delivery, payment, confirmation, each
     * with a title from d_2.s and a state value of 1, 0, -1 and -1. The list is stored on the step
     * view and also given to its indicator. Both line colours receive the same separator colour
     * resource.
     */
    private void setProgressBar() {
        ArrayList<StepProgressItem> stepProgressList = new ArrayList<>();
        stepProgressList.add(new StepProgressItem(d_2.s(getContext(), "ecommerce_addressstagetitle"), 1));
        stepProgressList.add(new StepProgressItem(d_2.s(getContext(), "ecommerce_deliverystagetitle"), 0));
        stepProgressList.add(new StepProgressItem(d_2.s(getContext(), "ecommerce_paymentstagetitle"), -1));
        stepProgressList.add(new StepProgressItem(d_2.s(getContext(), "ecommerce_confirmationstagetitle"), -1));

        HorizontalStepView stepView = binding.stepView;
        stepView.stepItems = stepProgressList;
        stepView.indicator.setStepNum(stepProgressList);
        stepView.textSize = 12;
        stepView.indicator.setCompletedLineColor(R.color.separator_color);
        stepView.indicator.setUnCompletedLineColor(R.color.separator_color);
        Context context = getContext();
        // getDrawable needs a non-null context, so this method must only run while the fragment is
        // attached, as it is inside onActivityCreated.
        Drawable defaultIcon = ContextCompat.getDrawable(context, R.drawable.ic_checkout_state_incomplete);
        stepView.indicator.setDefaultIcon(defaultIcon);
        Drawable currentIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_checkout_current_state);
        stepView.indicator.setCurrentIcon(currentIcon);
        // The completing position here is 1; the confirmation screen builds the same bar with 3.
        stepView.setStepViewCompletingPosition(1);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layoutInflater = inflater;
        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // to the container itself.
        binding = (FragmentDeliveryOptionsBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.fragment_delivery_options, container, false);
        // The screen is recorded each time the view is created, which includes coming back to it
        // from the back stack.
        AnalyticsTracker.getInstance().trackScreen(DeliveryOptionsFragment.class, "delivery_option");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each check skips a null field, since either observer may never have been assigned, and
        // skips an observer that is already disposed.
        if (observer != null && !observer.isDisposed()) {
            observer.dispose();
        }
        if (shippingObserver != null && !shippingObserver.isDisposed()) {
            shippingObserver.dispose();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showToolbarWithCloseButton(binding.toolbarLayout.getRoot(),
                d_2.s(requireContext(), "ecommerce_checkouttitle"), backListener, closeListener);

    }
    /**
     * Created as fields along with the fragment, so both listeners exist before onViewCreated
     * hands them to the toolbar.
     */
    public final ClickDispatcher2 closeListener = new ClickDispatcher2(this, 21);
    public final ClickDispatcher3 backListener = new ClickDispatcher3(this, 13);
}

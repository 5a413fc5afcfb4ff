/*
 * Drives the final payment step of a checkout: it loads the cart named by the "cart_number" and
 * "cart_token" arguments and shows a four-stage progress bar with payment as the current stage. It
 * then turns a payment outcome delivered to onActivityResult into either a confirmation screen or
 * an inline error. The cart request is subscribed in onActivityCreated and its result is rendered
 * by ShoppingCartObserver through the public binding field, so onCreateView must have inflated
 * that binding first. Submitting goes through submitPayment, which either links the cart to the
 * signed-in user or calls placeOrder directly. Subscriptions are released in two places: the
 * payment one in onStop through disposables, and the cart and order ones in onDestroyView.
 */
package com.norsazo.views.fragments.shoppingcart;

import app.ui.click.ActionClickListener;
import app.ui.click.ActionClickListener2;
import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;
import app.ui.click.ClickDispatcher3;
import app.ui.click.ClickDispatcher5;
import app.ui.click.SwitchClickListener;
import app.ui.click.ViewClickDispatcher;
import app.ui.clicks.BundleBuilder;
import app.tasks.dispatch.AnalyticsEvents;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.ar.views.fragments.FragmentResultConsumer2;
import com.norsazo.ar.views.fragments.SwitchingResultConsumer;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.CheckoutStepsBinding;
import com.norsazo.entity.StepProgressItem;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseHostFragment;
import com.norsazo.framework.base.FragmentContract;
import com.norsazo.model.shoppingcart.cart.PaymentResponse;
import com.norsazo.utils.ActionDispatcher;
import com.norsazo.utils.UiActionRunnable;
import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.ConsumerDispatcher;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.utils.AppUtils;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.utils.LorroviaUtils;
import com.norsazo.viewmodels.CampaignViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.CheckoutViewModel;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.products.HideLoaderAction;
import com.google.android.play.core.appupdate.d_2;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class PaymentFragment extends BaseFragment implements FragmentContract, CartReviewFragment {

    public static final int DEFAULT_VALUE = 0;
    public CheckoutStepsBinding binding;
    public CheckoutStepsBinding getBinding() { return binding; }
    public CheckoutViewModel viewModel;
    public final SwitchClickListener backClickListener = new SwitchClickListener(this, 21);
    public final ActionClickListener closeClickListener = new ActionClickListener(this,17);
    public SwitchUtils connectivityChecker;
    /**
     * Read from the arguments in onActivityCreated and left null when no arguments were passed;
     * both are forwarded unchanged into the link, order and confirmation calls.
     */
    public String cartNumber;
    public String cartToken;
    public String questionnaireErrorMsg;
    /**
     * Only paymentObserver is added here; clear() in onStop disposes it but leaves the container
     * usable for a later submitPayment.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public PaymentObserver paymentObserver;
    public ShoppingCartObserver cartObserver;
    /**
     * Not added to disposables, so it outlives onStop and is disposed only in onDestroyView.
     */
    public OrderObserver confirmObserver;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        connectivityChecker = new SwitchUtils(getContext());
        // Campaign state is reset only when the switch check is enabled, an activity is attached
        // and the SDK reports itself initialised; otherwise it is left as it was.
        if (getActivity() != null && connectivityChecker.isEnabled())
        {
            LorroviaUtils lorroviaUtils = ((MainActivity)getActivity()).lorroviaUtils;
            MainActivity activity = (MainActivity) lorroviaUtils.context;
            if (com.lorrovia.sdk.ubform.Lorrovia.INSTANCE.isInitialized() && activity != null) {
                CampaignViewModel lorroviaViewModel = lorroviaUtils.campaignViewModel;
                lorroviaViewModel.campaignName = "";
                lorroviaViewModel.pendingCampaign = false;
            }
        }
        viewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        // Assumes the host activity is MainActivity; any other host makes this cast throw.
        viewModel.callback = (MainActivity) getActivity();
        AnalyticsTracker.getInstance().logScreen(PaymentFragment.class, "checkout_final_confirmation");
        // Without arguments no cart is requested, so the summary views stay as inflated.
        if (getArguments() != null) {
            cartNumber = getArguments().getString("cart_number");
            cartToken = getArguments().getString("cart_token");
            cartObserver = new ShoppingCartObserver(this);
            io.reactivex.Single cartSingle = viewModel.getCartDetails(cartNumber, cartToken);
            io.reactivex.Single subscribedCart =
                    cartSingle.doOnSubscribe(new ConsumerDispatcher(this, 9));
            // doFinally runs its action after success, after error, or on disposal, so the hook
            // runs whichever way the request ends.
            subscribedCart.doFinally(new HideLoaderAction(this,2))
                    .subscribe(cartObserver);
        }
        binding.nextButton.setOnClickListener(new ClickDispatcher5(this, 17));
        binding.stepLabel24.setOnClickListener(new ActionClickListener2(this, 26));
        binding.agreeCheckBox.setOnCheckedChangeListener(
            new com.adyen.checkout.bacs.m(this, 1));
        binding.backButton.setOnClickListener(
            new ClickDispatcher(this, 21));
        binding.contentLayout.setOnClickListener(
            new ViewClickDispatcher(this, 19));
        // Four stages in display order: the first two get state 1, payment gets 0 and confirmation
        // gets -1.
        ArrayList<StepProgressItem> steps = new ArrayList<>();
        steps.add(new StepProgressItem(
            d_2.s(getContext(), "ecommerce_addressstagetitle"),
            1));
        steps.add(new StepProgressItem(
            d_2.s(getContext(), "ecommerce_deliverystagetitle"),
            1));
        steps.add(new StepProgressItem(
            d_2.s(getContext(), "ecommerce_paymentstagetitle"),
            0));
        steps.add(new StepProgressItem(
            d_2.s(getContext(), "ecommerce_confirmationstagetitle"),
            -1));
        binding.stepView.stepItems = steps;
        binding.stepView.stepIndicator.setStepNum(steps);
        binding.stepView.textSize = 12;
        binding.stepView.stepIndicator.setCompletedLineColor(R.color.separator_color);
        binding.stepView.stepIndicator.setUnCompletedLineColor(R.color.separator_color);

        binding.stepView.stepIndicator
                .setDefaultIcon(
                        ContextCompat.getDrawable(getContext(), R.drawable.ic_checkout_state_incomplete));
        binding.stepView.stepIndicator
                .setCurrentIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_checkout_current_state));
        // 2 is the zero-based index of the payment item in the list built above.
        binding.stepView.setStepViewCompletingPosition(2);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without a "payment_result" extra are ignored entirely.
        if (data != null && data.getStringExtra("payment_result") != null) {
            String paymentResult = data.getStringExtra("payment_result");
            // Defaults to the cart number; only a JSON result replaces it with the reported
            // merchant reference.
            String merchantRefNo = cartNumber;
            // The extra is either a bare result code such as "Authorised" or a JSON object; a bare
            // "Refused" is used as-is, while {"resultCode":"Refused",...} is parsed and its
            // resultCode and merchant reference are taken instead.
            if(paymentResult.startsWith("{")) {
                PaymentResponse response = new Gson().fromJson(paymentResult, PaymentResponse.class);
                paymentResult = response.getResultCode();
                merchantRefNo = response.getMerchantReference();
            }
            Bundle bundle;
            switch (paymentResult) {
                case "Authorised":
                    // Analytics always use cartNumber as transaction_id, even when merchantRefNo
                    // came from the JSON.
                    bundle = BundleBuilder.of("transaction_id", cartNumber,
                    "api_response", paymentResult);
                    AnalyticsTracker.getInstance().logEvent(bundle,
                    "checkout_success");
                    navigateToConfirmation(merchantRefNo, "ecommerce_order_confirmation_msg");
                    break;
            // Both failure codes swap the payment options for the error panel; the user stays on
            // this screen.
            case "Refused":
            case "Error":
                AnalyticsEvents.logPaymentResult(cartNumber, paymentResult);
                binding.paymentErrorLayout.setVisibility(View.VISIBLE);
                binding.paymentOptionsLayout.setVisibility(View.GONE);
                // "%s.%s" joins the two messages with a bare period and no space, so "A" and "B"
                // give "A.B".
                binding.paymentErrorText.setText(String.format("%s.%s",
                        d_2.s(
                                requireContext(),
                                "ecommerce_payment_error_msg"),
                        d_2.s(
                                requireContext(),
                                "ecommerce_user_info_error_msg")));
                break;
            // Handled like "Authorised" (same analytics event and navigation), differing only in
            // the message key passed on.
            case "Pending":
            case "Received":
                bundle = BundleBuilder.of("transaction_id", cartNumber,
                        "api_response", paymentResult);
                AnalyticsTracker.getInstance().logEvent(bundle,
                        "checkout_success");
                navigateToConfirmation(merchantRefNo, "ecommerce_payment_pending_msg");
                break;
            // A cancellation is only logged; the payment options stay visible for another attempt.
            case "Cancelled":
                AnalyticsEvents.logPaymentResult(cartNumber, paymentResult);
                break;
            // Any other result code is silently ignored.
            default:
                break;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // binding is assigned here before onViewCreated and onActivityCreated use it.
        binding = (CheckoutStepsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_payment, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Only undisposed observers are disposed, and either may still be null if its request was
        // never started.
        if (cartObserver != null && !cartObserver.isDisposed()) {
            cartObserver.dispose();
        }
        if (confirmObserver != null && !confirmObserver.isDisposed()) {
            confirmObserver.dispose();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clearing here cancels an in-flight cart-link request whenever the fragment stops, not
        // only when its view is destroyed.
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The footer include hosts the toolbar; the close and back listeners are fields created
        // when the fragment is constructed.
        showToolbarWithCloseButton(binding.footerInclude.getRoot(),
                d_2.s(requireContext(),
                        "ecommerce_checkouttitle"),
                    closeClickListener, backClickListener);
        questionnaireErrorMsg = d_2.s(getContext(), "golden_questionnaire_error_msg2");

        binding.leftImage.setOnClickListener(
                new ClickDispatcher2(this, 23));

        binding.rightImage.setOnClickListener(
                new ClickDispatcher3(this, 15));
    }

    /**
     * Pure delegate kept as a public entry point; it adds no behaviour.
     */
    public final void showOrderConfirmation(String cartNumber, String messageKey) {
        navigateToConfirmation(cartNumber, messageKey);
    }

    /**
     * The first argument is stored as "merchant_reference" and the second as
     * "ecomm_final_message"; the cart number and token come from the fields, not from the
     * arguments.
     */
    public final void navigateToConfirmation(String resultCode, String result) {
        Bundle data = new Bundle();
        data.putString("cart_number", cartNumber);
        data.putString("cart_token", cartToken);
        data.putString("merchant_reference", resultCode);
        data.putString("ecomm_final_message", result);
        Fragment confirmationFragment = new PaymentConfirmationFragment();
        confirmationFragment.setArguments(data);
        ((MainActivity)getActivity()).showFragment(confirmationFragment, "ecommerce_fragment");
    }

    /**
     * Logs first, so the "add_payment_info" event is recorded even when the device is offline and
     * nothing is submitted.
     */
    public final void submitPayment() {
        Bundle bundle = BundleBuilder.of("transaction_id",
                cartToken);
        AnalyticsTracker.getInstance().logEvent(bundle, "add_payment_info");
        AuthRepository authUtils = AuthRepository.getInstance(getContext());
        // A signed-in user with a refresh token first has the cart linked to the account; guest
        // checkouts go straight to placeOrder.
        if (authUtils.isLoginEnabled() && authUtils.hasRefreshToken()) {
            if (NetworkUtils.isOnline(requireContext())) {
                String refreshToken = authUtils.getRefreshToken();

                paymentObserver = new PaymentObserver(this);

                io.reactivex.Single subscribedSingle =
                        viewModel.repository.linkCartToUser(cartNumber, refreshToken).subscribeOn(Schedulers.io());
                io.reactivex.Single observedSingle =
                        subscribedSingle.observeOn(AndroidSchedulers.mainThread());
                io.reactivex.Single consumedSingle =
                        observedSingle.doOnSubscribe(new SwitchingResultConsumer(this, 10));
                consumedSingle.doFinally(new ActionDispatcher(this,2))
                        .subscribe(paymentObserver);

                // Registered so that onStop can cancel it.
                disposables.add(paymentObserver);
            } else {
                // Offline with a session: a dialog is shown and neither the link nor the order is
                // attempted.
                NetworkUtils.showDescriptionDialog(requireContext(),
                        d_2.s(getContext(), "login_error_network_status"), null);
            }
        }
        else {
            placeOrder();
        }
    }

    public final void placeOrder() {
        confirmObserver = new OrderObserver(this);

        io.reactivex.Single subscribedSingle =
                viewModel.repository.placeOrder(cartNumber, "v69",
                cartToken, AppUtils.getSupportedLanguage() + "-" + "sg".toUpperCase())
                .subscribeOn(Schedulers.io());
        io.reactivex.Single observedSingle =
                subscribedSingle.observeOn(AndroidSchedulers.mainThread());
        io.reactivex.Single consumedSingle =
                observedSingle.doOnSubscribe(new FragmentResultConsumer2(this, 13));
        consumedSingle.doFinally(new UiActionRunnable(this,3))
                .subscribe(confirmObserver);
    }

    public final void popBackToCart() {
        // Returns early when the fragment is detached, because requireActivity would throw.
        if (!checkIfFragmentAttached(getContext())) return;
        BaseHostFragment ecommerceFragment = ((MainActivity) requireActivity()).currentFragment;
        // Pop the host's back stack until the address step is on top
        while (ecommerceFragment.getChildFragmentManager().getBackStackEntryCount() > 1
            && !(ecommerceFragment.getChildFragmentManager()
            .findFragmentById(ecommerceFragment.hostBinding
                .container.getId()) instanceof AddressFragment)) {
            // popBackStackImmediate pops synchronously, so the next loop check sees the new top
            // fragment; the loop also stops at one entry, so the host's root is never popped.
            ecommerceFragment.getChildFragmentManager().popBackStackImmediate();
        }
    }
}

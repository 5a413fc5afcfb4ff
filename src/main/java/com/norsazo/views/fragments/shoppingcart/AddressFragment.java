package com.norsazo.views.fragments.shoppingcart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import app.ui.click.ClickDispatcher2;
import app.ui.click.ClickDispatcher4;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.d_2;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.CheckoutStepsBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import io.reactivex.SingleObserver;

/** Checkout address step: delivery and billing address forms checked field by field (no address layout binding in the tree: uses the checkout steps one, CheckoutStepsBinding). */
public class AddressFragment extends BaseFragment {
    public static PlacesClient placesClient;
    public CheckoutStepsBinding binding;
    public CartViewModel cartViewModel;
    public SingleObserver callback;
    public String cartNumber, cartToken;
    public AddressForm primaryBinding, secondaryBinding;
    /** The same two forms, under the names the places result handler uses. */
    public AddressForm primaryAddressBinding, secondaryAddressBinding;
    public AddressForm.SameAddressRow sameAddressBinding;
    public boolean primaryAddressSelected, secondaryAddressSelected, clearPrimaryFields, clearSecondaryFields;

    public static void showFieldError(TextInputLayout layout, String message) {
        layout.setError(message);
        layout.requestFocus();
    }

    public boolean isFieldValid(EditText input, TextInputLayout layout) {
        boolean valid = input.getText() != null && !input.getText().toString().trim().isEmpty();
        if (valid) layout.setError(null);
        return valid;
    }

    public String getLocalizedString(String key) {
        return d_2.s(getContext(), key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            cartNumber = getArguments().getString("cart_number");
            cartToken = getArguments().getString("cart_token");
        }
        cartViewModel = new ViewModelProvider(this).get(CartViewModel.class);
        if (Places.isInitialized()) placesClient = Places.createClient(requireContext());
        binding.nextButton.setOnClickListener(new ClickDispatcher2(this, 20));
        binding.backButton.setOnClickListener(new ClickDispatcher4(this, 24));
        primaryBinding = new AddressForm(requireContext(), true);
        secondaryBinding = new AddressForm(requireContext(), false);
        primaryAddressBinding = primaryBinding;
        secondaryAddressBinding = secondaryBinding;
        sameAddressBinding = new AddressForm.SameAddressRow(requireContext(), secondaryBinding);
        binding.contentLayout.addView(primaryBinding);
        binding.contentLayout.addView(sameAddressBinding);
        binding.contentLayout.addView(secondaryBinding);
    }
}

/*
 * Runs the checkout address step. onViewCreated reads the cart number and token from the arguments
 * and gets a CartViewModel scoped to this fragment. It wires the next, back and header clicks to
 * dispatchers with codes 20, 24 and 18. It then builds a primary and a secondary AddressForm with
 * a same-address row between them and hooks each form's address line to place autocomplete. Each
 * form's popup and id list are shared between its text watcher and its row click. A picked place
 * is fetched and handed to PlaceResultHandler with the form's position. isFieldValid and
 * showFieldError give callers a per-field check and a way to flag a field.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import app.ui.click.ClickDispatcher2;
import app.ui.click.ClickDispatcher4;
import app.ui.click.ViewClickDispatcher;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.d_2;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.CheckoutStepsBinding;
import com.norsazo.MultiCallback;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.views.fragments.colours.PlaceResultHandler;
import io.reactivex.SingleObserver;
import java.util.ArrayList;
import java.util.List;

/** Checkout address step: delivery and billing address forms checked field by field (its layout bound by the checkout steps binding, CheckoutStepsBinding). */
public class AddressFragment extends BaseFragment {
    /**
     * The client is static, so every instance shares one. It stays null if Places was never
     * initialized, and the text watchers then skip lookups.
     */
    public static PlacesClient placesClient;
    public CheckoutStepsBinding binding;
    public CartViewModel cartViewModel;
    public SingleObserver callback;
    /**
     * Both stay null when the fragment has no arguments.
     */
    public String cartNumber, cartToken;
    public AddressForm primaryBinding, secondaryBinding;
    /** The same two forms, under the names the places result handler uses. */
    public AddressForm primaryAddressBinding, secondaryAddressBinding;
    public AddressForm.SameAddressRow sameAddressBinding;
    public boolean primaryAddressSelected, secondaryAddressSelected, clearPrimaryFields, clearSecondaryFields;

    /**
     * The error is set first and focus is then requested, so focus moves to the field that was
     * just flagged.
     */
    public static void showFieldError(TextInputLayout layout, String message) {
        layout.setError(message);
        layout.requestFocus();
    }

    /**
     * Null or whitespace-only text is invalid; for example "  " trims to empty. A valid field
     * clears any earlier error. An invalid one leaves the layout unchanged, so the caller decides
     * whether to call showFieldError.
     */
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            cartNumber = getArguments().getString("cart_number");
            cartToken = getArguments().getString("cart_token");
        }
        // The owner is this fragment, so the view model lives as long as this step does and is not
        // the instance an activity-scoped provider would return.
        cartViewModel = new ViewModelProvider(this).get(CartViewModel.class);
        // Runs on each view creation, so a new view replaces the shared client whenever Places is
        // initialized.
        if (Places.isInitialized()) placesClient = Places.createClient(requireContext());
        binding.nextButton.setOnClickListener(new ClickDispatcher2(this, 20));
        binding.backButton.setOnClickListener(new ClickDispatcher4(this, 24));
        binding.headerLayout.setOnClickListener(new ViewClickDispatcher(this, 18)); // the order summary
        showToolbar(binding.footerInclude.getRoot(), getLocalizedString("ecommerce_checkouttitle"));
        binding.progressLayout.progressBar.setVisibility(View.GONE); // shown while the address is sent
        primaryBinding = new AddressForm(requireContext(), true);
        secondaryBinding = new AddressForm(requireContext(), false);
        primaryAddressBinding = primaryBinding;
        secondaryAddressBinding = secondaryBinding;
        // The row is given the secondary form, so it holds a reference to the form it is placed
        // above.
        sameAddressBinding = new AddressForm.SameAddressRow(requireContext(), secondaryBinding);
        // The order of addView sets the on-screen order: primary form, then the same-address row,
        // then the secondary form.
        binding.contentLayout.addView(primaryBinding);
        binding.contentLayout.addView(sameAddressBinding);
        binding.contentLayout.addView(secondaryBinding);
        // The positions 0 and 1 are what PlaceResultHandler receives to tell which form to fill.
        lookUpPlaces(primaryBinding, 0);
        lookUpPlaces(secondaryBinding, 1);
    }

    /** Typing in the form's address line lists the places found; the picked one is fetched and fills the form (position 0 primary, else secondary). */
    private void lookUpPlaces(AddressForm form, int position) {
        // Each form gets its own popup, anchored to its address line so suggestions drop down from
        // that field.
        ListPopupWindow popup = new ListPopupWindow(requireContext());
        popup.setAnchorView(form.addressLineInput);
        // Holds place ids in the same order as the popup's rows. Each answer refills it, so row i
        // of the latest list maps to ids.get(i).
        List<String> ids = new ArrayList<>();
        popup.setOnItemClickListener((list, row, i, id) -> {
            popup.dismiss();
            // No null check is done on placesClient here. The popup only gets rows from an answer
            // to a lookup, and a lookup runs only when the client was non-null.
            placesClient.fetchPlace(FetchPlaceRequest.newInstance(ids.get(i), null)).addOnSuccessListener(new PlaceResultHandler(this, position)).addOnFailureListener(new MultiCallback(0));
        });
        form.addressLineInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void afterTextChanged(Editable s) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change otherwise sends a new autocomplete request with the whole
                // current text.
                if (placesClient == null) return;
                placesClient.findAutocompletePredictions(FindAutocompletePredictionsRequest.newInstance(s.toString())).addOnSuccessListener(response -> {
                    if (!isAdded()) return; // the step was left before the places came
                    List<String> texts = new ArrayList<>();
                    // ids is cleared and refilled in the same loop as texts, so the two lists keep
                    // the same length and order.
                    ids.clear();
                    for (AutocompletePrediction p : response.getAutocompletePredictions()) {
                        ids.add(p.getPlaceId());
                        // getFullText(null) returns the text without highlight spans, and toString
                        // turns it into the plain String the adapter shows.
                        texts.add(p.getFullText(null).toString());
                    }
                    popup.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, texts));
                    // An empty answer, or a field that lost focus while the request ran, closes
                    // the popup instead of showing it.
                    if (texts.isEmpty() || !form.addressLineInput.hasFocus()) popup.dismiss();
                    else popup.show();
                });
            }
        });
    }
}

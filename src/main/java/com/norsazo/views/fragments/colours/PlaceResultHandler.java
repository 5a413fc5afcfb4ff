/*
 * Serves two kinds of caller. As the success listener of a Places fetch, it fills an
 * AddressFragment's primary or secondary address inputs from the fetched place. As a
 * place-selection listener, its onConfirm opens ColourPillarFragment for an IdeaFragment. position
 * picks the address block in the first case and is passed on as a fragment argument in the second.
 */
package com.norsazo.views.fragments.colours;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norsazo.adapters.PlaceJsonMapper;
import com.norsazo.ar.views.fragments.BottomSheetChildFragment;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.utils.PlaceSelectionHelper;
import com.norsazo.utils.AppUtils;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.shoppingcart.AddressFragment;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.fragment.app.FragmentTransaction;

/**
 * Handles two callbacks with different fragment types: onSuccess(...) needs an AddressFragment and b()
 * needs an IdeaFragment, so the constructor argument must match the callback that will run.
 */
public final class PlaceResultHandler implements PlaceSelectionHelper.PlaceSelectedListener, com.google.android.gms.tasks.OnSuccessListener {
    public final BaseFragment fragment;
    public final int position;

    public PlaceResultHandler(BaseFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(Object result) {
        AddressFragment address_fragment = (AddressFragment) this.fragment;
        // Returning here keeps requireActivity below from throwing on a detached fragment.
        if (!address_fragment.isAdded()) return; // the step was left before the place came
        int i = this.position;
        FetchPlaceResponse response = (FetchPlaceResponse) result;
        PlacesClient placesClient = AddressFragment.placesClient;
        Place place = response.getPlace();
        // Closes the keyboard opened for the address search.
        AppUtils.hideKeyboard(address_fragment.requireActivity().getCurrentFocus());
        try {
            // Each getString below throws JSONException if its key is missing; the exception is
            // rethrown unchecked and ends the callback with a crash.
            JSONObject jsonObject = PlaceJsonMapper.toAddressJson(place);
            // Position 0 fills the primary block and any other value fills the secondary one.
            // Example: position 1 writes to secondaryAddressBinding.
            if (i == 0) {
                // The flag records that this address came from a picked place rather than from
                // typing.
                address_fragment.primaryAddressSelected = true;
                address_fragment.primaryAddressBinding.addressLineInput.setText(jsonObject.getString("address1").trim());
                address_fragment.primaryAddressBinding.postcodeInput.setText(jsonObject.getString("postcode"));
                address_fragment.primaryAddressBinding.cityInput.setText(jsonObject.getString("city"));
                // Moves focus past the fields that were just filled.
                address_fragment.primaryAddressBinding.nextInput.requestFocus();
                return;
            }
            address_fragment.secondaryAddressSelected = true;
            address_fragment.secondaryAddressBinding.addressLineInput.setText(jsonObject.getString("address1").trim());
            address_fragment.secondaryAddressBinding.postcodeInput.setText(jsonObject.getString("postcode"));
            address_fragment.secondaryAddressBinding.cityInput.setText(jsonObject.getString("city"));
            address_fragment.secondaryAddressBinding.nextInput.requestFocus();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onConfirm() {
        b();
    }

    public void b() {
        ColourPillarFragment colourPillarFragment = new ColourPillarFragment();
        int position = this.position;
        IdeaFragment ideaFragment = (IdeaFragment) this.fragment;
        int ideaId = ideaFragment.ideaId;
        String ideaName = ideaFragment.ideaName;
        String ideaSpace = ideaFragment.ideaSpace;
        // The new fragment receives the position and the idea's id, name and space under these
        // keys.
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("idea_id", ideaId);
        args.putString("idea_name", ideaName);
        args.putString("idea_space", ideaSpace);
        colourPillarFragment.setArguments(args);

        // The IdeaFragment must sit two parent fragments deep, or this chain throws
        // NullPointerException.
        Fragment parentTarget = ideaFragment.getParentFragment().getParentFragment().getTargetFragment();
        if (parentTarget != null && parentTarget instanceof BottomSheetChildFragment) {
            // The new fragment inherits the bottom sheet's target and request code, so its result
            // goes back to that sheet.
            colourPillarFragment.setTargetFragment(parentTarget, parentTarget.getTargetRequestCode());
            FragmentManager fragmentManager = ideaFragment.getParentFragment().getParentFragment().getParentFragment().getChildFragmentManager();

            FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
            // Replaces the visualizer container's content in the great-grandparent's child manager
            // without adding to the back stack.
            backStackRecord.replace(R.id.visualizer_child_fragment_container, colourPillarFragment, ColourPillarFragment.class.getName());
            backStackRecord.commit();
            return;
        }
        ((MainActivity) ideaFragment.getActivity()).showFragment(colourPillarFragment, "tag_add_color_idea_project");
    }
}

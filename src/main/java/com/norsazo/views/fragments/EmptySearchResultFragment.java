/*
 * Shows a heading and a description for a search with no results, both read from the fragment
 * arguments under search_result_heading and search_result_description.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentEmptySearchResultBinding;

public class EmptySearchResultFragment extends Fragment {

    public FragmentEmptySearchResultBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in the binding field so onViewCreated can reach the two text views after inflation.
        binding = (FragmentEmptySearchResultBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_empty_search_result, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments both texts keep whatever the layout defines; a missing key yields
        // null, which TextView.setText shows as empty text.
        if (getArguments() != null) {
            String searchResultHeading = getArguments().getString("search_result_heading");
            String searchResultDescription = getArguments().getString("search_result_description");
            binding.headingText.setText(searchResultHeading);
            binding.descriptionText.setText(searchResultDescription);
        }
    }
}

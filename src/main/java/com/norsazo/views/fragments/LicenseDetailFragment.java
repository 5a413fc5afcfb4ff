/*
 * Shows one third-party license, chosen by the integer argument "license_index", as HTML in a
 * scrollable text view. onCreate reads the index, onCreateView inflates the data-bound layout, and
 * onViewCreated looks the index up in the licenses string array and renders it, so the argument
 * has to be set before the fragment is added.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentThirdPartyDetailBinding;

public class LicenseDetailFragment extends Fragment {
    public FragmentThirdPartyDetailBinding binding;
    public int licenseIndex;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key also yields 0. With no arguments at all the field keeps its default of
            // 0, so the first license is shown.
            licenseIndex = getArguments().getInt("license_index");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (FragmentThirdPartyDetailBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_third_party_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The TextView scrolls its own text, so long licenses need no enclosing ScrollView.
        binding.licenseText.setMovementMethod(new ScrollingMovementMethod());
        // The index must lie within the licenses array, or this throws
        // ArrayIndexOutOfBoundsException.
        String license  = getContext().getResources().getStringArray(R.array.licenses)[licenseIndex];
        // Compact mode separates block elements with single line breaks instead of blank lines.
        binding.licenseText.setText(Html.fromHtml(license, Html.FROM_HTML_MODE_COMPACT));
    }
}

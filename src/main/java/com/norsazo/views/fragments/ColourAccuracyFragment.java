/*
 * Shows a static colour accuracy screen: it inflates its data-bound layout, then fills the title
 * and disclaimer text views with what d_2.s returns for two fixed text keys.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentColourAccuracyBinding;
import com.norsazo.framework.base.BaseFragment;
import com.google.android.play.core.appupdate.d_2;

public class ColourAccuracyFragment extends BaseFragment {
    public FragmentColourAccuracyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned root view to the
        // container itself.
        binding = (FragmentColourAccuracyBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_colour_accuracy, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding is already set here.
        binding.titleText.setText(d_2.s(getContext(), "mainmenu_connectWithUs_colourAccuracy"));
        binding.disclaimerText.setText(d_2.s(getContext(), "mainmenu_colouraccuracydisclaimermessage"));
    }
}

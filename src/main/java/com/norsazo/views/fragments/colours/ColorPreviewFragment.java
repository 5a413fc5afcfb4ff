/*
 * A single full-screen view whose background comes from the "background_color" argument via
 * RgbColors.colorInt; with no arguments or no value it keeps the default background.
 */
package com.norsazo.views.fragments.colours;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norsazo.utils.RgbColors;

/** A colour shown full screen (argument "background_color", an rgb string); a tap closes it. */
public class ColorPreviewFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View preview = new View(inflater.getContext());
        preview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String rgb = getArguments() != null ? getArguments().getString("background_color") : null;
        if (rgb != null) preview.setBackgroundColor(RgbColors.colorInt(rgb));
        // popBackStack pops the parent manager's top back-stack entry, which closes this preview
        // when it was the last one added.
        preview.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        return preview;
    }
}

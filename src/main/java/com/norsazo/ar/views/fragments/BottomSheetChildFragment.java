package com.norsazo.ar.views.fragments;

import androidx.fragment.app.Fragment;

/**
 * A screen shown inside a bottom sheet that picks colours: colour lists whose target is one send
 * the picked colours back to it (request 2, result 5000) instead of opening the colour's page.
 */
public abstract class BottomSheetChildFragment extends Fragment {
}

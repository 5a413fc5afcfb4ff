package com.norsazo.ar.views.fragments;

/** Told when the new-idea sheet closes. */
public interface NewIdeaBottomSheetClickListners {
    void onCloseDialog();
}

/*
 * Both callbacks take no arguments and return nothing.
 */
package com.norsazo.ar.views.fragments;

/** Told when the new-idea sheet closes or its idea is submitted. */
public interface NewIdeaBottomSheetClickListners {
    void onCloseDialog();
    void onSubmitButtonClicked();
}

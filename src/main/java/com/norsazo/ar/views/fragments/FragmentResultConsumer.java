/*
 * An RxJava Consumer that forwards each emission to the bound fragment according to kind. Kind 0
 * gives a loaded idea to an ArFragment, kind 1 gives a colour list to a ColorPickerARFragment, and
 * any other kind delegates.
 */
package com.norsazo.ar.views.fragments;

import androidx.fragment.app.Fragment;

import com.norsazo.entity.myidea.MyIdeaCustomClass;

import java.util.List;

import io.reactivex.functions.Consumer;

/** Consumes values produced by an upstream operator and forwards them to the owning fragment. */
public final class FragmentResultConsumer implements Consumer {
    // unchanging state
    public final int kind;

    // arguments
    public final Fragment fragment;

    public FragmentResultConsumer(final Fragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case  0:
                ArFragment.onIdeaLoaded((ArFragment)(this.fragment), (MyIdeaCustomClass)(value));
                break;

            case  1:
                ColorPickerARFragment.onColorsLoaded((ColorPickerARFragment)(this.fragment), (List)(value));
                break;

            default:
                // A new ViewModelResultConsumer with kind 2 is built for each emission and
                // receives the same fragment and value, so that consumer's casts decide which
                // types are valid here.
                new ViewModelResultConsumer(this.fragment, 2).accept(value);
        }
    }
}

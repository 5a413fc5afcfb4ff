/*
 * An RxJava Consumer that stores the received colour in its target fragment and then binds it, so
 * the fragment shows the value that was just set.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.entity.colors.Color;
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import io.reactivex.functions.Consumer;

/** Result handler of a screen request; kind 4: the colour loaded for ColorDetailFragment is shown. */
public final class BaseFragmentAction implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public BaseFragmentAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // target must be a ColorDetailFragment and value a Color, or the casts throw.
        ColorDetailFragment fragment = (ColorDetailFragment) target;
        fragment.color = (Color) value;
        fragment.bindColorDetails();
    }
}

/*
 * Re-exports the generated localText styleable array, so views can read their attributes without
 * referring to R directly.
 */
package com.norsazo;

import com.norsazo.cooper.sg.dulux.R;

/** Attribute sets of the app's own views: localText = (hintId, textId) of the Simple* text views. */
public final class AttrResources {
    public static final int[] localText = R.styleable.localText;

    private AttrResources() {}
}

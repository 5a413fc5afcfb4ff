/*
 * An image view that turns on adjustViewBounds when it is inflated from XML, so the view's bounds
 * follow the drawable's aspect ratio.
 */
package com.norsazo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view of the colour-finder screen; it keeps the picture's aspect ratio when scaled. */
public class AspectRatioImageView extends AppCompatImageView {
    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }
}

/*
 * A LinearLayout fixed to vertical orientation. It has only a Context constructor, so it can be
 * made in code but not inflated from XML.
 */
package com.norsazo.framework.base;

import android.content.Context;
import android.widget.LinearLayout;

/** A vertical column that holds the swatches of one colour pillar. */
public class PillarContainerView extends LinearLayout {
    public PillarContainerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}

/*
 * After a layout pass, gives the result fragment's wireframeLabel a wireframe icon on its left and
 * a matching text colour: black when owner.isWide is set, white otherwise. It then removes itself
 * from the view tree observer, so the styling happens once per registration.
 */
package com.norsazo.nixcolorscanner;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;

import com.norsazo.cooper.sg.dulux.R;

public final class WireframeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ScanResultFragment owner;

    public WireframeLayoutListener(ScanResultFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        int res;
        int color;
        if (owner.isWide) {
            res = R.drawable._ic_nix_wireframe_black;
            // Resources.getColor turns the colour resource into an ARGB int, the same form as
            // Color.WHITE in the other branch.
            color = owner.getResources().getColor(R.color.akzo_black);
        } else {
            res = R.drawable._ic_nix_wireframe_white;
            color = Color.WHITE;
        }

        Drawable drawable = owner.context.getDrawable(res);
        owner.binding.wireframeLabel.setTextColor(color);

        // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
        // intrinsic width and height.
        drawable.setBounds(
                0,
                0,
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());

        owner.binding.wireframeLabel.setCompoundDrawables(
                drawable,
                null,
                null,
                null);

        owner.binding.wireframeLabel.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
    }
}

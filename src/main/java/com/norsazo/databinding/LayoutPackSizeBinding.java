/*
 * Exposes the three text views of the pack-size layout as final fields, set once from the
 * constructor arguments in the order footer, subtitle, title.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/layout_pack_size. */
public abstract class LayoutPackSizeBinding extends ViewDataBinding {
    public final AppCompatTextView footerText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    protected LayoutPackSizeBinding(Object bindingComponent, View root, AppCompatTextView footerText, AppCompatTextView subtitleText, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}

/*
 * Holds typed references to the eight views of the colour picker tab layout, so callers reach them
 * as fields instead of looking each one up by id. A subclass finds the views and passes them in
 * through the constructor, which only stores them. Nothing here binds data or reacts to changes.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_color_picker_tab. */
public abstract class FragmentColorPickerTabBinding extends ViewDataBinding {
    public final AppCompatTextView deviceLinkText;
    public final AppCompatButton launchButton;
    public final AppCompatButton scanDevicesButton;
    public final View scannerHeader;
    public final LinearLayout scannerLayout;
    public final AppCompatButton scannerPlusButton;
    public final View scannerPlusHeader;
    public final LinearLayout scannerPlusLayout;

    protected FragmentColorPickerTabBinding(Object bindingComponent, View root, AppCompatTextView deviceLinkText, AppCompatButton launchButton, AppCompatButton scanDevicesButton, View scannerHeader, LinearLayout scannerLayout, AppCompatButton scannerPlusButton, View scannerPlusHeader, LinearLayout scannerPlusLayout) {
        // The zero tells the base class that this layout observes no local fields, so no change
        // listeners are created for it.
        super(bindingComponent, root, 0);
        this.deviceLinkText = deviceLinkText;
        this.launchButton = launchButton;
        this.scanDevicesButton = scanDevicesButton;
        this.scannerHeader = scannerHeader;
        this.scannerLayout = scannerLayout;
        this.scannerPlusButton = scannerPlusButton;
        this.scannerPlusHeader = scannerPlusHeader;
        this.scannerPlusLayout = scannerPlusLayout;
    }
}

/*
 * Stores the device list screen's views, which a subclass passes in for callers to drive. These
 * are a refresh icon and text, a LinearLayout named actionButton, a progress bar, the device
 * RecyclerView, a no-device hint and the toolbar's own binding.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norsazo.framework.base.SimpleTextView;

/** Nix device list: refresh row, progress, devices and a hint for users without a device. */
public abstract class NixDeviceListBaseBinding extends ViewDataBinding {
    public final ImageView refreshIcon;
    public final LinearLayout actionButton;
    /**
     * secondaryView is a ProgressBar, whatever its name suggests.
     */
    public final ProgressBar secondaryView;
    public final RecyclerView deviceRecyclerView;
    /**
     * The toolbar is a nested binding rather than a view, so its widgets are reached through its
     * fields, not by id here.
     */
    public final ToolbarWithBackButtonBinding toolbar;
    public final SimpleTextView noDeviceHintView;
    public final SimpleTextView refreshText;

    protected NixDeviceListBaseBinding(Object bindingComponent, View root, ImageView refreshIcon, LinearLayout actionButton, ProgressBar secondaryView, RecyclerView deviceRecyclerView, ToolbarWithBackButtonBinding toolbar, SimpleTextView noDeviceHintView, SimpleTextView refreshText) {
        super(bindingComponent, root, 0);
        this.refreshIcon = refreshIcon;
        this.actionButton = actionButton;
        this.secondaryView = secondaryView;
        this.deviceRecyclerView = deviceRecyclerView;
        this.toolbar = toolbar;
        this.noDeviceHintView = noDeviceHintView;
        this.refreshText = refreshText;
    }
}

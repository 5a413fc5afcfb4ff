/*
 * Holds the views of a photo-options dialog: buttons to choose an existing image, take a photo or
 * view the photo, plus the icon for the view option and a divider.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/custom_list_dialog_layout. */
public abstract class CustomListDialogBinding extends ViewDataBinding {
    public final AppCompatButton chooseExistingOption;
    public final AppCompatButton takePhotoOption;
    public final View viewPhotoDivider;
    public final ImageView viewPhotoIcon;
    public final AppCompatButton viewPhotoOption;

    /**
     * Stores each argument in the field of the same name; CustomListDialogBindingImpl passes them
     * in slot order, one to five, and calls this constructor only once per binding.
     */
    protected CustomListDialogBinding(Object bindingComponent, View root, AppCompatButton chooseExistingOption, AppCompatButton takePhotoOption, View viewPhotoDivider, ImageView viewPhotoIcon, AppCompatButton viewPhotoOption) {
        super(bindingComponent, root, 0);
        this.chooseExistingOption = chooseExistingOption;
        this.takePhotoOption = takePhotoOption;
        this.viewPhotoDivider = viewPhotoDivider;
        this.viewPhotoIcon = viewPhotoIcon;
        this.viewPhotoOption = viewPhotoOption;
    }
}

/*
 * Holds two parallel sets of views for a product row, a plain set and a view-all set, each with
 * swatch, image, labels, actions, placeholder and container. It only stores what a subclass
 * constructor passes; viewAllPlaceholderButton is a second name for viewAllPlaceholder.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Product row of an idea, in list and view-all forms. */
public abstract class ProductListItemBaseBinding extends ViewDataBinding {
    public final LinearLayout colorSwatch;
    public final ImageView image;
    public final TextView unavailableText;
    public final TextView nameText;
    public final LinearLayout imageContainer;
    public final ImageView actions;
    public final LinearLayout viewAllColor;
    public final ImageView viewAllImage;
    public final TextView viewAllUnavailableText;
    public final TextView viewAllName;
    public final LinearLayout viewAllImageContainer;
    public final ImageView viewAllActions;
    public final RelativeLayout placeholder;
    public final RelativeLayout productContainer;
    public final RelativeLayout viewAllPlaceholder;
    public final RelativeLayout viewAllContainer;
    /**
     * Not final, unlike its twin, so assigning it later leaves viewAllPlaceholder unchanged, and
     * the two names then point at different views.
     */
    public RelativeLayout viewAllPlaceholderButton;

    /**
     * Sixteen positional arguments with many repeated types, such as two TextView pairs and four
     * RelativeLayouts in a row. A swapped pair still compiles and silently wires the wrong views,
     * so the order must follow the field list.
     */
    protected ProductListItemBaseBinding(Object bindingComponent, View root, LinearLayout colorSwatch, ImageView image, TextView unavailableText, TextView nameText, LinearLayout imageContainer, ImageView actions, LinearLayout viewAllColor, ImageView viewAllImage, TextView viewAllUnavailableText, TextView viewAllName, LinearLayout viewAllImageContainer, ImageView viewAllActions, RelativeLayout placeholder, RelativeLayout productContainer, RelativeLayout viewAllPlaceholder, RelativeLayout viewAllContainer) {
        super(bindingComponent, root, 0);
        this.colorSwatch = colorSwatch;
        this.image = image;
        this.unavailableText = unavailableText;
        this.nameText = nameText;
        this.imageContainer = imageContainer;
        this.actions = actions;
        this.viewAllColor = viewAllColor;
        this.viewAllImage = viewAllImage;
        this.viewAllUnavailableText = viewAllUnavailableText;
        this.viewAllName = viewAllName;
        this.viewAllImageContainer = viewAllImageContainer;
        this.viewAllActions = viewAllActions;
        this.placeholder = placeholder;
        this.productContainer = productContainer;
        this.viewAllPlaceholder = viewAllPlaceholder;
        this.viewAllContainer = viewAllContainer;
        this.viewAllPlaceholderButton = viewAllPlaceholder;
    }
}

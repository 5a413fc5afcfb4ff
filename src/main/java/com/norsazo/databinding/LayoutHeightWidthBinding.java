/*
 * Holds final references to a delete button and two parallel groups, height and width. Each group
 * is a LinearLayout container with label, unit and value text views. All are set once by the
 * subclass.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/layout_height_width. */
public abstract class LayoutHeightWidthBinding extends ViewDataBinding {
    public final AppCompatButton deleteButton;
    /**
     * The height and width fields mirror each other one for one: container, label, unit, value.
     */
    public final LinearLayout heightContainer;
    public final AppCompatTextView heightLabel;
    public final AppCompatTextView heightUnit;
    public final AppCompatTextView heightValue;
    public final LinearLayout widthContainer;
    public final AppCompatTextView widthLabel;
    public final AppCompatTextView widthUnit;
    public final AppCompatTextView widthValue;

    /**
     * Parameter order is delete button, the four height views, then the four width views; the
     * subclass passes slots in exactly this order.
     */
    protected LayoutHeightWidthBinding(Object bindingComponent, View root, AppCompatButton deleteButton, LinearLayout heightContainer, AppCompatTextView heightLabel, AppCompatTextView heightUnit, AppCompatTextView heightValue, LinearLayout widthContainer, AppCompatTextView widthLabel, AppCompatTextView widthUnit, AppCompatTextView widthValue) {
        super(bindingComponent, root, 0);
        this.deleteButton = deleteButton;
        this.heightContainer = heightContainer;
        this.heightLabel = heightLabel;
        this.heightUnit = heightUnit;
        this.heightValue = heightValue;
        this.widthContainer = widthContainer;
        this.widthLabel = widthLabel;
        this.widthUnit = widthUnit;
        this.widthValue = widthValue;
    }
}

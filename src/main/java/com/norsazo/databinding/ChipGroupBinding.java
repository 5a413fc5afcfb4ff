/*
 * Abstract binding holding a chip group and its title text. The constructor takes chipGroup before
 * titleText, the reverse of the field order, so callers must follow the parameter list.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;
import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding extends ViewDataBinding {

    public final SimpleTextView titleText;

    public final ChipGroup chipGroup;

    public ChipGroupBinding(Object bindingComponent, View root,
                               ChipGroup chipGroup, SimpleTextView titleText) {
        super(bindingComponent, root, 0);
        this.chipGroup = chipGroup;
        this.titleText = titleText;
    }

}

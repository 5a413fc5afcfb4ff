/*
 * Adds no fields or behaviour over FragmentNewIdeaBinding. Its constructor forwards all five views
 * unchanged and in the same order.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleEditText;

/** The name NewIdeaBindingImpl extends; its fields are those of FragmentNewIdeaBinding. */
public abstract class NewIdeaBinding extends FragmentNewIdeaBinding {
    /**
     * Protected, so instances come only through a subclass.
     */
    protected NewIdeaBinding(Object bindingComponent, View root, SimpleButton addButton, SimpleEditText descriptionEdit, SimpleEditText nameEdit, ImageView closeButton, RelativeLayout chipContainer) {
        super(bindingComponent, root, addButton, descriptionEdit, nameEdit, closeButton, chipContainer);
    }
}

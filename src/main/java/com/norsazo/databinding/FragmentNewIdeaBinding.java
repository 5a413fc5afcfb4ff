/*
 * Holds the new idea page's name and description fields, add button, close button and chip
 * container as final fields passed in by a subclass.
 */
package com.norsazo.databinding;

import android.view.View;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.cooper.sg.dulux.R;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleEditText;

/** New idea page: name, description, room chips and a done button. */
public abstract class FragmentNewIdeaBinding extends ViewDataBinding {
    public final SimpleButton addButton;
    public final SimpleEditText descriptionEdit;
    public final SimpleEditText nameEdit;
    public final ImageView closeButton;
    public final RelativeLayout chipContainer;
    public final SimpleTextView ideaNameText;

    protected FragmentNewIdeaBinding(Object bindingComponent, View root, SimpleButton addButton, SimpleEditText descriptionEdit, SimpleEditText nameEdit, ImageView closeButton, RelativeLayout chipContainer) {
        super(bindingComponent, root, 0);
        this.addButton = addButton;
        this.descriptionEdit = descriptionEdit;
        this.nameEdit = nameEdit;
        this.closeButton = closeButton;
        this.chipContainer = chipContainer;
        // The idea name text is found by id under the root instead of being passed in, so it is
        // null if the inflated layout has no view with that id.
        this.ideaNameText = root.findViewById(R.id.idea_name_text);
    }
}

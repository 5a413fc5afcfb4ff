/*
 * Holds the views of a layout with an image, a list, a message text and an action button, which a
 * subclass passes in and screens read through public fields.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleTextView;

public abstract class ActionListBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final SimpleTextView messageText;
    public final SimpleButton actionButton;
    /**
     * closeButton and titleText are not final; the constructor points them at the same objects as
     * imageView and messageText, so until something reassigns them each pair names one view.
     */
    public ImageView closeButton;
    public SimpleTextView titleText;

    public ActionListBinding(Object _bindingComponent, View _root, ImageView imageView, RecyclerView recyclerView, SimpleTextView messageText, SimpleButton actionButton) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.closeButton = imageView;
        this.titleText = messageText;
    }
}

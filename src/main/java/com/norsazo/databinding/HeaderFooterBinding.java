/*
 * Abstract binding with two construction paths: one keeps a container, a header and a footer view,
 * and the other keeps a single text view as the container.
 */
package com.norsazo.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;

public abstract class HeaderFooterBinding extends ViewDataBinding {

    public final View containerView;
    public View headerView;
    public View footerView;
    public View headingNameLayout;


    /**
     * headingNameLayout starts as the same object as containerView.
     */
    public HeaderFooterBinding(Object _bindingComponent, View _root, ViewGroup containerView, View headerView, View footerView) {
        super(_bindingComponent, _root, 0);
        this.containerView = containerView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.headingNameLayout = containerView;
    }

    /**
     * On this path headerView, footerView and headingNameLayout keep their default null.
     */
    public HeaderFooterBinding(Object _bindingComponent, View _root, SimpleTextView textView) {
        super(_bindingComponent, _root, 0);
        containerView = textView;
    }
}

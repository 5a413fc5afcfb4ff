package com.norsazo.framework.base;

/** Marks a screen shown without the cart button. */
public interface CartlessFragment {
}

package com.norsazo.framework.base;

/** Marks a screen that hides the cart button. */
public interface CartHiddenScreen {
}

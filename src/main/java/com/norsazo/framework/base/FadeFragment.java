package com.norsazo.framework.base;

/** Marks a screen that opens with a fade instead of a slide. */
public interface FadeFragment {
}

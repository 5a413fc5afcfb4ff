package com.norsazo.framework.base;

/** Marks a screen that keeps the top-bar search button. */
public interface SearchableFragment {
}

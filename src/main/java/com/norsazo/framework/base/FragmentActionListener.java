package com.norsazo.framework.base;

/** Marks a screen that handles idea actions itself. */
public interface FragmentActionListener {
}

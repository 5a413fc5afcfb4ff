package com.norsazo.framework.base;

/** Marks a checkout step screen. */
public interface FragmentContract {
}

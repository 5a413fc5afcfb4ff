package com.norsazo.framework.base;

/** Marks a screen that hides all of the activity chrome and locks the drawer. */
public interface FullScreenFragment {
}

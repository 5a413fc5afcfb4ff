package com.norsazo.framework.base;

/** Marks a screen hosted directly in a tab. */
public interface BaseListener {
}

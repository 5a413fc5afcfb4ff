/*
 * Stores a target and a captured value in final fields for subclasses to use. This class does
 * nothing with them itself.
 */
package com.norsazo.datamigrators;

/** A callback holding the object it was made for and the value it captured. */
public class CapturingCallback {
    public final Object target;
    public final Object value;

    public CapturingCallback(Object target, Object value) {
        this.target = target;
        this.value = value;
    }
}

/*
 * Immutable pair that the adapter binds as a bold title over plain message text.
 */
package com.norsazo.ar.models;

/** A heading row of the visualizer info sheet. */
public final class Header {
    public final String title;
    public final String message;

    public Header(String title, String message) {
        this.title = title;
        this.message = message;
    }
}

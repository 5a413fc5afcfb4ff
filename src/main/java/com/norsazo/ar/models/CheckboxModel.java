/*
 * Immutable holder of the label that the adapter sets as the checkbox text.
 */
package com.norsazo.ar.models;

/** The "don't show again" row of the visualizer info sheet. */
public final class CheckboxModel {
    public final String text;

    public CheckboxModel(String text) {
        this.text = text;
    }
}

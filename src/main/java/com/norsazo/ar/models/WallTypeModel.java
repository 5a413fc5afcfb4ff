/*
 * The adapter picks the row layout from viewType but chooses how to fill the row from the class of
 * data.
 */
package com.norsazo.ar.models;

/** A row of the visualizer info sheet: viewType 0 holds a Header, 1 a WallType, 2 a CheckboxModel. */
public final class WallTypeModel {
    public final Object data;
    public final int viewType;

    public WallTypeModel(Object data, int viewType) {
        this.data = data;
        this.viewType = viewType;
    }
}

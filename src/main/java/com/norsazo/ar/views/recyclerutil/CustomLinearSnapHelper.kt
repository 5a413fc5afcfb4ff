/*
 * Adds one public field to LinearSnapHelper and inherits all snapping unchanged.
 */
package com.norsazo.ar.views.recyclerutil

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** A LinearSnapHelper that keeps the position its last fling snapped to. */
open class CustomLinearSnapHelper : LinearSnapHelper() {
    /**
     * Starts as RecyclerView.NO_POSITION (-1) until a caller assigns it.
     */
    var targetPosition = RecyclerView.NO_POSITION
}

/*
 * A plain ProgressBar; its fun interface lets Kotlin callers pass a lambda as the completion
 * listener.
 */
package com.norsazo.nixcolorscanner.customviews

import android.content.Context
import android.widget.ProgressBar

/** Spinner of the sensor status overlay; [OnCompleteListener] runs once the overlay is gone. */
class ScanProgressView(context: Context) : ProgressBar(context) {
    fun interface OnCompleteListener {
        fun onComplete()
    }
}

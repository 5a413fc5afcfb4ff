/*
 * A centred column of spinner and status text over a translucent white background. show makes both
 * visible; dismiss hides them and then runs the optional listener. update is another name for
 * dismiss.
 */
package com.norsazo.nixcolorscanner.customviews

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** Overlay over the sensor screen with a spinner and a status line. */
class ScanStatusView(context: Context?) : LinearLayout(context) {
    @JvmField val progressView = ScanProgressView(context!!)
    @JvmField val statusText = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.argb(0xB3, 0xFF, 0xFF, 0xFF))
        // Clickable, so taps on the overlay don't reach the views beneath it.
        isClickable = true
        statusText.gravity = Gravity.CENTER
        addView(progressView)
        addView(statusText)
    }

    fun setMessage(message: String?) {
        // Clears any icons around the text first, so a new message never shows an old message's
        // icon.
        statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        statusText.text = message
    }

    fun show() {
        progressView.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    fun update(listener: ScanProgressView.OnCompleteListener?) = dismiss(listener)

    fun dismiss(listener: ScanProgressView.OnCompleteListener?) {
        progressView.visibility = View.GONE
        visibility = View.GONE
        listener?.onComplete()
    }
}

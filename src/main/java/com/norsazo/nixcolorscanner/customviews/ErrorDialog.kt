/*
 * Builds its layout in code: the close icon, icon, title, description and action button stacked in
 * one centred column. show(icon, title, description) fills them and opens the dialog. Both clicks
 * go to listener, and with no listener set they do nothing.
 */
package com.norsazo.nixcolorscanner.customviews

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** Sensor error dialog: icon, message, optional description, a close icon and one action button. */
class ErrorDialog(context: Context) : Dialog(context) {
    interface ClickListener {
        fun onCloseClick(view: ImageView)
        fun onClick(view: View)
    }

    @JvmField var width = ViewGroup.LayoutParams.WRAP_CONTENT
    @JvmField var listener: ClickListener? = null
    @JvmField val closeButton = ImageView(context)
    @JvmField val iconView = ImageView(context)
    @JvmField val titleText = TextView(context)
    @JvmField val descriptionText = TextView(context)
    @JvmField val actionButton = Button(context)

    init {
        // Must run before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        closeButton.setOnClickListener { listener?.onCloseClick(closeButton) }
        actionButton.setOnClickListener { listener?.onClick(it) }
        titleText.gravity = Gravity.CENTER
        descriptionText.gravity = Gravity.CENTER
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER_HORIZONTAL
        for (v in arrayOf(closeButton, iconView, titleText, descriptionText, actionButton)) content.addView(v)
        (closeButton.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.END
        setContentView(content)
    }

    fun show(icon: Int, title: String?, description: String?) {
        iconView.setImageResource(icon)
        titleText.text = title
        descriptionText.text = description
        // A null or empty description hides its view, so no blank line is left.
        descriptionText.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        show()
        // Sized after show(), using width as set beforehand; the height always wraps the content.
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

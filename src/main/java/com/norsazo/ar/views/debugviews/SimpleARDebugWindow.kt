/*
 * Builds its view in code from the shared debug params. onDebugViewClick writes the checkbox back
 * to the shared flag, passes the rate to the parent fragment through onActivityResult, then
 * dismisses the window.
 */
package com.norsazo.ar.views.debugviews

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.click.SwitchClickListener
import com.norsazo.ar.ar_utils.ARObservables

/** Debug window of the visualiser: the frame rate and the smooth-scaling switch; OK hands the rate back (9000/900). */
class SimpleARDebugWindow : DialogFragment() {
    private lateinit var smooth: CheckBox

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val params = ARObservables.currentARDebugParams
        val root = LinearLayout(ctx)
        root.orientation = LinearLayout.VERTICAL
        // The rate is read once, when the view is made, and shows - while none is set.
        root.addView(TextView(ctx).apply { text = "FPS: ${params.timeTakenPerFrame ?: "-"}" })
        // The shared flag is written only from onDebugViewClick, not each time the box is ticked.
        smooth = CheckBox(ctx).apply { text = "OTSU"; isChecked = params.isOTSUFlag }
        root.addView(smooth)
        root.addView(Button(ctx).apply { text = "OK"; setOnClickListener(SwitchClickListener(this@SimpleARDebugWindow, 3)) })
        return root
    }

    companion object {
        @JvmStatic
        fun onDebugViewClick(fragment: SimpleARDebugWindow, v: View) {
            val params = ARObservables.currentARDebugParams
            params.isOTSUFlag = fragment.smooth.isChecked
            // With no parent fragment nothing is delivered, but the window still closes.
            fragment.parentFragment?.onActivityResult(9000, 900, Intent().putExtra("ar_debug_fps_value", params.timeTakenPerFrame))
            fragment.dismiss()
        }
    }
}

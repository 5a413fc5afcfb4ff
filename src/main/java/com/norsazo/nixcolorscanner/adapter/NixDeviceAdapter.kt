/*
 * Lists sensors as padded TextViews showing their names. The adapter keeps the list it was given
 * rather than a copy, so changes to that list show once the adapter is notified.
 */
package com.norsazo.nixcolorscanner.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nixsensor.universalsdk.Device

/** Sensors found by a scan; a tap hands the device to [listener]. */
class NixDeviceAdapter(private val devices: List<*>, private val listener: DeviceClickListener) :
    RecyclerView.Adapter<NixDeviceAdapter.Holder>() {
    fun interface DeviceClickListener {
        fun onDeviceClick(device: Device)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        /**
         * Gives 16 dp of padding on every side: a density of 3.0 gives 48 px.
         */
        val pad = (parent.resources.displayMetrics.density * 16).toInt()
        text.setPadding(pad, pad, pad, pad)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Each element must be a Device; anything else throws ClassCastException here.
        val device = devices[position] as Device
        holder.text.text = device.name
        // The lambda captures this bind's device, so a recycled holder reports its current row.
        holder.text.setOnClickListener { listener.onDeviceClick(device) }
    }

    override fun getItemCount() = devices.size
}

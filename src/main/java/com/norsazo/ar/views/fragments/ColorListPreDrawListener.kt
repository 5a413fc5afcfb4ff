/*
 * Sets up the colour strip of an ArFragment when it is about to draw and sets the toolbar icons
 * for the current mode. onPreDraw measures the strip and stores the centring padding and a zeroed
 * scroll counter on the fragment. It attaches a scroll listener and a tap listener that share
 * those fields. When a scroll comes to rest, the strip snaps to the tapped position if one is
 * recorded, otherwise to the item worked out from the scrolled distance.
 */
package com.norsazo.ar.views.fragments

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsazo.ar.ar_utils.ARUtils
import com.norsazo.ar.views.recyclerutil.RecyclerTouchListener
import com.norsazo.cooper.sg.dulux.R

internal class ColorListPreDrawListener(
    private val fragment: ArFragment,
    private val colorLayoutManager: LinearLayoutManager
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * Always returns true, so the draw goes ahead; there is no activity check, and requireActivity
     * throws if the fragment is detached.
     */
    override fun onPreDraw(): Boolean {
        if (fragment.recyclerViewColor != null) {
            // Removing itself first keeps the strip from gaining another pair of listeners on
            // every frame.
            fragment.recyclerViewColor!!.viewTreeObserver.removeOnPreDrawListener(this)
            fragment.finalWidthColor = fragment.recyclerViewColor!!.measuredWidth
            fragment.itemWidthColor = fragment.resources.getDimension(R.dimen.item_dob_width)
            // For example, a 1080 px strip with 200 px items gives (1080 − 200) / 2 = 440 px of
            // padding.
            fragment.paddingColor = (fragment.finalWidthColor.toFloat() - fragment.itemWidthColor) / 2
            fragment.firstItemWidthColor = fragment.paddingColor
            fragment.allPixelsColor = 0
            fragment.recyclerViewColor!!.addOnScrollListener(ColorScrollListener(this))
            fragment.recyclerViewColor!!.addOnItemTouchListener(
                RecyclerTouchListener(
                    fragment.requireActivity(),
                    fragment.recyclerViewColor,
                    ColorClickListener()
                )
            )
        }
        if (fragment.imagePreviewActivate) {
            fragment.showOrHideBackIconInToolbar(true)
            fragment.showOrHideGalleryIconInToolbar(false)
            fragment.showOrHideCrossIconInToolbar(false)
            fragment.showOrHideCameraIcon(false)
        } else {
            fragment.showOrHideGalleryIconInToolbar(true)
        }
        return true
    }

    private inner class ColorClickListener : RecyclerTouchListener.ClickListener {
        override fun onClick(view: View, position: Int) {
            val runOnClickLambda = Runnable {
                // This code will always run on the UI thread, therefore is safe to modify UI elements.
                // Update the UI
                ARUtils.vibrate(fragment.context, fragment.mVibrator)
                fragment.selectedPos = position
                fragment.scrollThroughSnap(fragment.recyclerViewColor, position)
            }
            fragment.recyclerViewColor!!.postDelayed(runOnClickLambda, 0)
        }

        override fun onLongClick(view: View, position: Int) {
        }
    }

    /** Adds up the strip's scrolled pixels and picks the snapped colour once it comes to rest. */
    private class ColorScrollListener(private val owner: ColorListPreDrawListener) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                with(owner.fragment) {
                    // The item centred after the scroll, as the screen's own selection works it out
                    val position = Math.round((allPixelsColor + paddingColor - firstItemWidthColor) / itemWidthColor)
                    // A recorded tap wins; a negative selectedPos falls back to the computed
                    // position.
                    scrollThroughSnap(recyclerView, if (selectedPos >= 0) selectedPos else position)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dx is signed, so scrolling back lowers the total used by the idle snap.
            owner.fragment.allPixelsColor += dx
        }
    }
}

/*
 * Sets up the colour strip of a CameraFragment when its RecyclerView is about to draw, then sets
 * the toolbar icons and tap hints for the current mode. onPreDraw measures the strip and stores
 * the centring padding and a zeroed scroll counter on the fragment. It also attaches a scroll
 * listener and a tap listener that read and write those same fields. When a scroll comes to rest,
 * the fragment is asked for the snapped colour; a tap records the position and scrolls to it.
 */
package com.norsazo.ar.views.fragments

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsazo.ar.ar_utils.ARUtils
import com.norsazo.ar.views.recyclerutil.RecyclerTouchListener
import com.norsazo.cooper.sg.dulux.R

class CameraColorPreDrawListener(
    private val fragment: CameraFragment,
    private val colorLayoutManager: LinearLayoutManager
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * Returning false cancels this draw pass while the fragment has no activity, and the listener
     * stays registered, so the setup is tried again on the next pass.
     */
    override fun onPreDraw(): Boolean {
        if (fragment.activity == null) {
            return false
        }
        if (fragment.recyclerViewColor != null) {
            fragment.recyclerViewColor!!.viewTreeObserver.removeOnPreDrawListener(this)
            fragment.finalWidthColor = fragment.recyclerViewColor!!.measuredWidth
            fragment.itemWidthColor = fragment.resources.getDimension(R.dimen.item_dob_width)
            // The padding centres one item in the strip: with a measured width of 1080 px and
            // items 200 px wide, (1080 − 200) / 2 = 440 px.
            fragment.paddingColor = (fragment.finalWidthColor.toFloat() - fragment.itemWidthColor) / 2
            fragment.firstItemWidthColor = fragment.paddingColor
            fragment.allPixelsColor = 0
            fragment.recyclerViewColor!!.addOnScrollListener(CameraColorScrollListener(this))
            fragment.recyclerViewColor!!.addOnItemTouchListener(
                RecyclerTouchListener(
                    fragment.activity,
                    fragment.recyclerViewColor,
                    ColorClickListener()
                )
            )
        }
        fragment.loadDefaultColorList()
        // In image preview only the back icon is shown, and the screen tap hint is turned on only
        // when live mode is off.
        if (fragment.imagePreviewActivate) {
            if (!fragment.isLiveModeEnabled) {
                fragment.showOrHideNoLiveModeTapHint(false)
                fragment.showOrHideScreenTapHint(true)
            }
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
            // A zero delay still posts the selection to the strip's queue, so it runs after the
            // current touch dispatch.
            fragment.recyclerViewColor!!.postDelayed(runOnClickLambda, 0)
        }

        override fun onLongClick(view: View, position: Int) {
        }

    }

    /** Adds up the strip's scrolled pixels and picks the snapped colour once it comes to rest. */
    private class CameraColorScrollListener(private val owner: CameraColorPreDrawListener) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                owner.fragment.getRecyclerViewColor4()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dx is signed, so scrolling back lowers the total.
            owner.fragment.allPixelsColor += dx
        }
    }
}

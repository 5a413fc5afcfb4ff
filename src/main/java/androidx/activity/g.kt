/*
 * Runs one of several UI steps on a fragment: the integer a picks the branch and b holds the
 * fragment, which that branch casts to its own type. A b of the wrong type for its branch throws
 * ClassCastException. An a that matches no branch makes run do nothing.
 */
package androidx.activity

import android.view.View
import com.norsazo.ar.views.fragments.ArFragment
import com.norsazo.ar.views.fragments.ColorPickerARFragmentNew
import com.norsazo.views.fragments.colours.ColourHomeFragment
import com.norsazo.views.fragments.colours.ColourPillarFragment
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment2
import com.norsazo.views.fragments.paintcalculator.KeypadAdapter
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment
import com.google.android.play.core.appupdate.d_2

/** The app's deferred UI steps, one per kind; the library branches R8 merged in here are dropped. */
class g(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        // Values of a outside 5 to 10 match no branch and have no effect.
        when (a) {
            5 -> {
                val fragment = b as ArFragment
                ArFragment.runDeferredTask(fragment)
            }
            6 -> {
                val fragment = b as ColorPickerARFragmentNew
                ColorPickerARFragmentNew.runDeferredAction(fragment)
            }
            7 -> {
                val fragment = b as ColourPillarFragment
                val position = fragment.position
                if (fragment.binding.recyclerView.layoutManager != null) {
                    // Stops here if the item at position has no view laid out yet, so nothing
                    // scrolls.
                    val memberView: View =
                        fragment.binding.recyclerView.layoutManager!!.findViewByPosition(position)
                            ?: return;
                    // The snap helper returns the x and y offsets that align the view with the
                    // snap point; for example [40, 0] means scroll 40 px horizontally and not at
                    // all vertically.
                    val distances = fragment.snapHelper.calculateDistanceToFinalSnap(
                        fragment.layoutManager,
                        memberView
                    )
                    // Scrolls only when at least one offset is non-zero, so an already snapped
                    // item causes no scroll call.
                    if (distances != null && distances[0] != 0 || distances != null && distances[1] != 0) {
                        fragment.binding.recyclerView.scrollBy(distances!![0], distances[1])
                    }
                }
            }
            8 -> {
                val fragment = b as ColourHomeFragment
                // Returns the scroll view to its top-left corner with animation.
                fragment.binding.scrollView.smoothScrollTo(0, 0)
            }
            9 -> {
                val fragment = b as ColourScannerPlusFragment2
                fragment.onBackPressed()
            }
            10 -> {
                val fragment = b as PaintCalculatorFragment
                // Builds twelve keys in grid order: 1 to 9, the separator text, 0, then the
                // calculate text.
                val keypadItems = ArrayList<String>()

                // Add numbers 1-9
                for (i in 1..9) {
                    keypadItems.add(i.toString() + "")
                }

                // Add measurement separator
                keypadItems.add(
                    d_2.s(
                        fragment.context,
                        "paintcalculator_measurementseparator"
                    )
                )

                // Add number 0
                keypadItems.add("0")

                // Add calculate key
                keypadItems.add(
                    d_2.s(
                        fragment.context,
                        "paintcalculator_calculate"
                    )
                )

                // The adapter receives the container's measured height, which stays 0 until the
                // container has been measured.
                val measuredHeight: Int = fragment.binding.keypadContainer.measuredHeight

                // Setup keypad adapter
                val keypadAdapter = KeypadAdapter(
                    fragment,
                    keypadItems,
                    measuredHeight
                )
                // Replaces any previous adapter, so running this branch again rebuilds the keypad.
                fragment.binding.keypadGrid.setAdapter(keypadAdapter)
            }
        }
    }
}

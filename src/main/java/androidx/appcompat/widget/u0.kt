/*
 * When a is 4, running it calls getRecyclerViewColor4 on b cast to CameraFragment; every other
 * value of a does nothing.
 */
package androidx.appcompat.widget

import com.norsazo.ar.views.fragments.CameraFragment

/** An app runnable R8 parked in this package; [a] picks the screen's deferred step, [b] is its screen. */
class u0(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            4 -> (b as CameraFragment).getRecyclerViewColor4()
        }
    }
}

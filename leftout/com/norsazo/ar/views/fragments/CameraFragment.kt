/*
 * Refreshes a fragment with two back-stack records on the parent fragment manager: the first
 * passes it to l, the next adds an op with command 7, and each ends with h.
 */
package com.norsazo.ar.views.fragments

import androidx.fragment.app.BackStackRecord
class CameraFragment {
    private fun refreshFragment(creator: Fragment?) {
                val detachTransaction =
                    BackStackRecord(this@CameraFragment.parentFragmentManager)
                detachTransaction.l(creator)
                detachTransaction.h()
                val attachTransaction =
                    BackStackRecord(this@CameraFragment.parentFragmentManager)
                attachTransaction.addOp(FragmentTransaction.Op(creator, 7))
                attachTransaction.h()
    }
}

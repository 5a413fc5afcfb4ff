package app.ui.click

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.norsazo.ar.views.fragments.ArFragment
import com.norsazo.cooper.sg.dulux.R

// One observer shared by several fragments; the selector tells which fragment's update to run.
class FragmentObserver(val fragment: Fragment, val selector: Int) :
    Observer<Any> {
    /**
     * The selector must match the fragment's type; a mismatch throws ClassCastException, and any
     * selector other than 0, 1 or 2 is treated as an ArFragment.
     */
    override fun onChanged(arg: Any?) {
        when (selector) {
            else -> ArFragment.onFlagChanged(fragment as ArFragment, arg as Boolean?)
        }
    }
}

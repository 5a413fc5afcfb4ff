package app.ui.dialogs

import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragments.PurposeListFragment
import app.ui.fragments.VendorListFragment
import com.norsazo.views.fragments.ContentFragment
import java.util.Collections

/**
 * Runs one of several small view updates, picked by [kind].
 *
 * @param target  The object whose views are updated
 * @param kind    0 refreshes the vendor details list, 1 selects the current purpose, 2 selects the
 * current vendor, 3 rebuilds the options menu, 4 always fails, 5 shows two content views, anything else
 * runs a codeless events task
 */
class UiTask(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val vendorDetailsFragment = target as VendorDetailsFragment
                // Nothing is refreshed and the state stays as it was while the fragment has no
                // adapter yet.
                val adapter: RecyclerView.Adapter<*>? = vendorDetailsFragment.adapter
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                    // State 2 follows the state 1 set after parsing, marking the list as shown.
                    vendorDetailsFragment.loadState = 2
                }
                return
            }

            1 -> {
                val purposeListFragment = target as PurposeListFragment
                // Throws a NullPointerException if the binding is gone, for example after the view
                // was destroyed.
                val binding = purposeListFragment.binding!!
                // Selects the position held in the view model, so the selection survives the view
                // being recreated.
                binding.layout.purposeList.selectItem(purposeListFragment.viewModel().selectedPosition, true)
                return
            }

            2 -> {
                val vendorListFragment = target as VendorListFragment
                vendorListFragment.requireBinding().layout.vendorList.selectItem(vendorListFragment.viewModel().selectedPosition, true)
                return
            }

            3 -> {
                (target as ComponentActivity).invalidateMenu()
                return
            }

            // Always ends in a NullPointerException
            4 -> {
                // The cast still throws a ClassCastException first if the target is of another
                // type.
                target as androidx.room.w
                Collections.emptyList<Any>()
                throw NullPointerException()
            }

            5 -> {
                val fragment = target as ContentFragment
                fragment.binding.primaryView.setVisibility(View.VISIBLE)
                fragment.binding.secondaryView.setVisibility(View.VISIBLE)
                return
            }

            else -> {
                val codelessTask = target as com.facebook.appevents.codeless.c_2
                // The task runs only while the crash shield leaves its class enabled; a failure is
                // passed to the shield and not rethrown.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.c_2::class.java)) {
                    try {
                        codelessTask.b()
                        return
                    } catch (th: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.c_2::class.java, th)
                        return
                    }
                }
                return
            }
        }
    }
}

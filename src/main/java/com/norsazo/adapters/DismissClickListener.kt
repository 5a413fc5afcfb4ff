/*
 * Routes a tap to a home feed or store finder action chosen by the kind given at construction: the
 * home kinds reach the screen through the static LandingHomeAdapter.fragment, and the GPS kind
 * reaches the fragment that owns the tapped view.
 */
package com.norsazo.adapters

import android.view.View
import androidx.fragment.app.FragmentManager
import com.norsazo.model.LandingHomeItem
import com.norsazo.views.fragments.HomeContentFragment
import com.norsazo.views.fragments.stores.StoreFinderFragment

/** Kind 0: the home feed's articles and videos "view all" link; 1: its "visualize now" button; 3: the store finder's GPS button. */
class DismissClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kinds 0 and 1 throw a ClassCastException if LandingHomeAdapter.fragment is not a
            // HomeContentFragment when the tap happens.
            0 -> (LandingHomeAdapter.fragment as HomeContentFragment).openViewAllScreen(LandingHomeItem.ViewType.ARTICLE_VIDEO.viewTypeId)
            1 -> (LandingHomeAdapter.fragment as HomeContentFragment).openWelcomeFragment()
            // findFragment walks up from the tapped view to the fragment whose layout holds it, so
            // the button must sit inside StoreFinderFragment's view or the call throws.
            3 -> FragmentManager.findFragment<StoreFinderFragment>(view).checkLocationPermission()
        }
    }
}

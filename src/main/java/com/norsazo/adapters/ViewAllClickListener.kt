/*
 * Maps the link kind to a landing feed view type, 0 to INSPIRATION and anything else to
 * ARTICLE_VIDEO. It passes that type's id to the HomeContentFragment held in
 * LandingHomeAdapter.fragment.
 */
package com.norsazo.adapters

import android.view.View
import com.norsazo.model.LandingHomeItem
import com.norsazo.views.fragments.HomeContentFragment

/** The home feed's "view all" links: kind 0 opens all inspiration collections, any other kind all articles and videos. */
class ViewAllClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val type = if (kind == 0) LandingHomeItem.ViewType.INSPIRATION else LandingHomeItem.ViewType.ARTICLE_VIDEO
        (LandingHomeAdapter.fragment as HomeContentFragment).openViewAllScreen(type.viewTypeId)
    }
}

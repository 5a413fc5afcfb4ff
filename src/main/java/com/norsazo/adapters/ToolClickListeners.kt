/*
 * Click handlers for the home feed that reach the HomeContentFragment through
 * LandingHomeAdapter.fragment, which must hold one when a click arrives. The numbered tool
 * listeners add nothing to FirstToolClickListener beyond their own type. The hue listener opens
 * ColourHomeFragment via MainActivity.showFragmentInBase.
 */
package com.norsazo.adapters

import android.os.Bundle
import android.view.View
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.HomeContentFragment
import com.norsazo.views.fragments.colours.ColourHomeFragment

/** The home feed's colour tool slots: each opens the tool with the slot's feature id. */
open class FirstToolClickListener(private val featureId: Int) : View.OnClickListener {
    override fun onClick(view: View) = (LandingHomeAdapter.fragment as HomeContentFragment).openColourTool(featureId)
}
class SecondToolClickListener(featureId: Int) : FirstToolClickListener(featureId)
class ThirdToolClickListener(featureId: Int) : FirstToolClickListener(featureId)
class FourthToolClickListener(featureId: Int) : FirstToolClickListener(featureId)
class FifthToolClickListener(featureId: Int) : FirstToolClickListener(featureId)

/** A hue chip of the home feed: opens the colour wall at that hue. */
class HueBarClickListener(private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val colours = ColourHomeFragment()
        // The hue index travels as a fragment argument, and the host activity must be MainActivity
        // for the cast that follows.
        colours.arguments = Bundle().apply { putInt("selected_hue_bar_index", index) }
        ((LandingHomeAdapter.fragment as HomeContentFragment).requireActivity() as MainActivity).showFragmentInBase(colours)
    }
}

package com.norsazo.views.fragments.stores

/** Carries the map that a loaded store list is drawn on. */
class StoreResultHandler(@JvmField val fragment: StoreMapFragment)

/*
 * Adds a labels property returning the fragment's current context, which is null when detached,
 * and a static counter raised on every construction.
 */
package com.norsazo.views.fragments.stores

import android.content.Context

/** The store finder under its locator name; counts the screens made. */
open class StoreLocatorFragment : StoreFinderFragment() {
    val labels: Context? get() = context

    init { instanceCount++ }

    companion object {
        @JvmField var instanceCount = 0
    }
}

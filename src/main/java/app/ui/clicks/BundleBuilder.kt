package app.ui.clicks

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds a Bundle from alternating keys and values. */
object BundleBuilder {
    @JvmStatic fun of(vararg keyValues: Any?): Bundle =
        androidx.core.os.bundleOf(*keyValues.toList().chunked(2).map { it[0] as String to it[1] }.toTypedArray())

    @JvmStatic fun create(vararg keyValues: Any?) = of(*keyValues)
    @JvmStatic fun build(vararg keyValues: Any?) = of(*keyValues)
    @JvmStatic fun createBundle(vararg keyValues: Any?) = of(*keyValues)
    @JvmStatic fun bundleOf(vararg keyValues: Any?) = of(*keyValues)
    @JvmStatic fun withString(vararg keyValues: Any?) = of(*keyValues)
}

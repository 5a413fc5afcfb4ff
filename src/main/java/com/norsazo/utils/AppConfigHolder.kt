/*
 * Keeps one SwitchUtils, built on the application context, for the whole process.
 */
package com.norsazo.utils

import android.content.Context

/** The application-wide market configuration, set up when the application starts. */
object AppConfigHolder {
    lateinit var configurationUtils: SwitchUtils

    @JvmStatic fun initialize(context: Context?) {
        // A null context leaves configurationUtils unset, and reading it then throws
        // UninitializedPropertyAccessException.
        if (context != null) configurationUtils = SwitchUtils(context.applicationContext)
    }

    @JvmStatic fun getInstance() = this
}

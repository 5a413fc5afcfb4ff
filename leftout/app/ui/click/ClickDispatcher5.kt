/*
 * Any kind not matched earlier treats the target as h0 and calls cancel() on it.
 */
package app.ui.click
// library-internal branches of ClickDispatcher5 (Adyen, OneTrust, Facebook, Firebase, datatransport, Lorrovia SDK internals), moved out of the build
import com.facebook.internal.h0
            else -> {
                val request = target as h0
                request.cancel()
            }

/*
 * Runs a Facebook SDK request callback from the default case by casting target and calling it; the
 * payload is only type-checked.
 */
package app.tasks.dispatch
// library-internal branch of PurchaseAnalyticsTask.run (Facebook SDK request callback), moved out of the build
import com.facebook.b0
import com.facebook.t
            else -> {
                val callback = target as t.a_2
                payload as b0
                (callback as t.b_2).a()
            }

package app.ui.dialogs

import app.ui.shared.VendorDataSource
import com.facebook.appevents.AppEvent
import core.CollectionHelper
import core.logging.ErrorLogger
import app.tasks.text.MessageBuilder
import org.json.JSONObject

/**
 * Runs one of several small jobs, picked by [kind].
 *
 * @param kind    0 parses a fetched IAB vendor disclosure into the vendor details list,
 * 1 sends a custom app event through on-device processing, anything else reports success to a callback
 * @param first   The object the job works on
 * @param second  The value the job needs, if any
 */
class BackgroundTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val loader = first as VendorDetailsLoader
                val response = second as retrofit2.z<*>
                try {
                    // A response with no body is skipped silently; the load state then stays
                    // unchanged.
                    val body = response.b
                    if (body != null) {
                        // Parse errors in the body land in the catch below and are logged, so the
                        // adapter keeps its old vendor details.
                        val vendorDisclosure = JSONObject(body as String)
                        val vendorDetails =
                            loader.fragment.filterVendorDetails(VendorDataSource.current(), vendorDisclosure)
                        val fragment = loader.fragment
                        fragment.adapter.vendorDetails = vendorDetails
                        // Load state 1 marks the details as parsed; the adapter is not refreshed
                        // here, which is left to the UI task that sets state 2.
                        fragment.loadState = 1
                    }
                } catch (e: Exception) {
                    ErrorLogger.logError(e, MessageBuilder.of("Error while fetching IAB Vendor Disclosure details:  "), 6, "TV Vendor")
                }
                return
            }
            // Send a custom app event through on-device processing
            1 -> {
                val applicationId = first as String
                val event = second as AppEvent
                // Each call is skipped while the crash shield reports its class as disabled, and
                // any throwable is handed to the shield instead of escaping.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ondeviceprocessing.a_2::class.java)) {
                    try {
                        // The single event is wrapped in a list because the send call takes a
                        // batch.
                        val events = CollectionHelper.listOf(event)
                        if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ondeviceprocessing.c_2::class.java)) {
                            try {
                                com.facebook.appevents.ondeviceprocessing.c_2.a.b(
                                    com.facebook.appevents.ondeviceprocessing.c_2.a_2.CUSTOM_APP_EVENTS,
                                    applicationId,
                                    events
                                )
                            } catch (th: Throwable) {
                                com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ondeviceprocessing.c_2::class.java, th)
                            }
                        }
                    } catch (th2: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ondeviceprocessing.a_2::class.java, th2)
                    }
                }
                return
            }
            else -> (first as com.facebook.internal.p.b_2).onSuccess()
        }
    }
}

package app.ui.click
// library-internal parts of ActionDispatcher (OneTrust IAB vendor disclosures, Adyen/gms success listener, datatransport event store), moved out of the build
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.consent.vendors.CallbackDispatcher
import app.ui.clicks.DisclosuresAdapter
import app.ui.clicks.DomainsAdapter
import app.util.JsonUtils
import app.util.logging.ExceptionLogger
import com.adyen.checkout.components.e
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.google.android.datatransport.runtime.firebase.transport.a_2
import com.google.android.datatransport.runtime.firebase.transport.b_2
import com.google.android.datatransport.runtime.firebase.transport.c_2
import com.google.android.datatransport.runtime.firebase.transport.d_2
import com.google.android.datatransport.runtime.firebase.transport.f_2
import com.google.android.datatransport.runtime.scheduling.persistence.n
import com.google.android.gms.tasks.OnSuccessListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.Reference
import java.util.ArrayList
import java.util.Collections
/**
 * Shared callback object; [kind] selects what [apply] does with its argument.
 */
class ActionDispatcher(
    val kind: Int,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?
) : IabConsentFragment.ResultListener, OnSuccessListener<Boolean>, ActivityResultCallback<Uri?>, n.a_2<Any?, Any?> {
    /**
     * If the reference has been cleared, the result is dropped without calling i.
     */
    override fun onSuccess(result: Boolean) {
        ((captured1 as Reference<*>).get() as e?)?.let {
            it.i(result, captured2 as PaymentMethod)
        }
    }

    override fun apply(t: Any?): Any? {
        // Kind 3 is the only special case; every other kind falls through to building the drop
        // report.
        when (kind) {
            3 -> {
                val eventStore = captured1 as n
                val database = t as SQLiteDatabase
                database.compileStatement(captured2 as String).execute()
                val rawQuery: Cursor = database.rawQuery(captured3 as String, null)
                val callbackDispatcher = CallbackDispatcher(eventStore, 14)
                n.V(rawQuery, callbackDispatcher)
                // Runs only after the cursor has been passed to n.V, so the query sees these rows
                // before they are removed; the compiled statement in captured2 runs before the
                // query.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()

                // Kind 3 is run only for its side effects, so the result is null.
                return null
            }
            else -> {
                val eventStore = captured1 as n
                val hashMap = captured2 as MutableMap<String, MutableList<c_2>>
                val builder = captured3 as a_2.a_3
                val cursor = t as Cursor

                // Code 0 and any out-of-range code map to the same reason, so both collapse into
                // one bucket.
                val unknownReason = c_2.a_2.REASON_UNKNOWN
                while (cursor.moveToNext()) {
                    val string = cursor.getString(0)
                    val int = cursor.getInt(1)

                    // stored reason codes 0..6; anything else is treated as unknown
                    val reason2 = when (int) {
                        0 -> unknownReason
                        1 -> c_2.a_2.MESSAGE_TOO_OLD
                        2 -> c_2.a_2.CACHE_FULL
                        3 -> c_2.a_2.PAYLOAD_TOO_BIG
                        4 -> c_2.a_2.MAX_RETRIES_REACHED
                        5 -> c_2.a_2.INVALID_PAYLOD
                        6 -> c_2.a_2.SERVER_ERROR
                        else -> {
                            com.google.android.datatransport.runtime.logging.a_2.a(
                                int, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN"
                            )
                            unknownReason
                        }
                    }
                    val long = cursor.getLong(2)

                    // Groups drop records by the column-0 string: a list is created on first sight
                    // and repeated keys append to it, so one entry exists per key.
                    if (!hashMap.containsKey(string)) {
                        hashMap[string] = ArrayList()
                    }
                    hashMap[string]!!.add(c_2(long, reason2))
                }
                hashMap.entries.forEach {
                    // Each group is frozen as an unmodifiable list, and map iteration order
                    // decides the order in builder.b.
                    builder.b.add(d_2(it.key, Collections.unmodifiableList(it.value)))
                }

                val now = eventStore.b.a()
                val database = eventStore.r()
                database.beginTransaction()
                // The transaction is marked successful only if the read finishes; endTransaction
                // runs either way, after the cursor is closed.
                val timeWindow = try {
                    val metricsCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", emptyArray<String>())
                    val window = try {
                        metricsCursor.moveToNext()
                        val long = metricsCursor.getLong(0)
                        // The window runs from the stored last-upload time to now.
                        f_2(long, now)
                    } finally {
                        metricsCursor.close()
                    }
                    database.setTransactionSuccessful()
                    window
                } finally {
                    database.endTransaction()
                }
                builder.a = timeWindow

                val pageCount = eventStore.y()
                // Bytes in use are page size times page count, e.g. 4096 × 250 pages = 1,024,000.
                val long = eventStore.r().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val storageLimit = com.google.android.datatransport.runtime.scheduling.persistence.e.a_5.b
                val storage = com.google.android.datatransport.runtime.firebase.transport.e(long, storageLimit)
                builder.c = b_2(storage)
                builder.d = eventStore.e.get()

                return a_2(builder.a, Collections.unmodifiableList(builder.b), builder.c, builder.d)
            }
        }
    }


    override fun showDisclosures(object_: JSONObject?) {
        (captured1 as IabConsentFragment).let {
            val disclosuresAdapter = DisclosuresAdapter(object_, it.vendors, it.language, (captured2 as JSONObject))
            try {
                // An empty object hides the whole section; either list below can show it again.
                if (JsonUtils.isEmpty(object_)) {
                    it.disclosuresLayout.visibility = View.GONE
                }

                if (!JsonUtils.isEmpty(object_) && object_!!.has("disclosures")
                    && object_.getJSONArray("disclosures").length() > 0
                ) {
                    it.disclosuresLayout.visibility = View.VISIBLE
                    it.disclosuresTitle.visibility = View.VISIBLE
                    it.disclosuresList.layoutManager = LinearLayoutManager(1)
                    it.disclosuresList.adapter = disclosuresAdapter
                }
                // A missing "domains" key leaves this empty, so the domains list stays hidden.
                var domains = JSONArray()
                if (object_ != null && object_.has("domains")) {
                    domains = object_.getJSONArray("domains")
                }
                if (!JsonUtils.isEmptyArray(domains)) {
                    it.disclosuresLayout.visibility = View.VISIBLE
                    it.domainsTitle.visibility = View.VISIBLE
                    it.domainsTitle.text = (captured3 as JSONObject).optString("PCVLSDomainsUsed")
                    val domainsAdapter = DomainsAdapter(
                        domains, captured3, it.language
                    )
                    it.domainsList.layoutManager = LinearLayoutManager(1)
                    it.domainsList.adapter = domainsAdapter
                }
            } catch (e: JSONException) {
                ExceptionLogger.log("showVendorDisclosureDetails: ",
                    e, Log.ERROR, "VendorDetail")
            }
        }
    }

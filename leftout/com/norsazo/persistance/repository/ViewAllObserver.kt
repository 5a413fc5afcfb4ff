/*
 * Serves several callback roles: apply picks its branch by kind, while displayMessage, onResponse
 * and test ignore kind and cast target and captured to the types they need. With kind 1, apply
 * reads rows up to a limit from a SQLite database and attaches their event_metadata name/value
 * pairs; any other kind builds a chain that yields a response.
 */
package com.norsazo.persistance.repository
// library-internal branches of ViewAllObserver (Adyen, OneTrust, Facebook, Firebase, datatransport, Lorrovia SDK internals), moved out of the build
import app.ui.click.TaggedCallback
import com.norsazo.datamigrators.DataMigratorFunction
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.internal.m0
import com.google.firebase.inappmessaging.internal.p0
class ViewAllObserver(val kind: Int, val target: Any?, val captured: Any?) : com.google.android.datatransport.runtime.scheduling.persistence.n.a_2<Any?, Any?>, FirebaseInAppMessagingDisplay, Function<Any?, Any?>, Predicate<Any?>, Response.Listener<Any?> {
    override fun apply(events: Any?): Any? {
        when(kind) {
            1 -> {
                target as com.google.android.datatransport.runtime.scheduling.persistence.n
                captured as com.google.android.datatransport.runtime.s
                events as SQLiteDatabase

                // The first query may use the whole limit from target.d.c(); the loop then tops up
                // from each other value of e, skipping the one identical to captured.d().
                val rows = target.Q(events, captured, target.d.c())
                for (entry in com.google.android.datatransport.e.values()) {
                    if (entry === captured.d()) continue
                    // Each pass asks only for what is still missing: with a limit of 100 and 60
                    // rows so far, len is 40; once rows reach the limit, len is 0 and the loop
                    // stops.
                    val len = target.d.c() - rows.size

                    if (len <= 0) break
                    rows.addAll(target.Q(events, captured.e(entry), len))
                }
                val eventIdToMetadata: MutableMap<Long, MutableSet<com.google.android.datatransport.runtime.scheduling.persistence.n.b_2>> = HashMap()
                // The row ids are joined with commas into one clause, so ids 4 and 9 give event_id
                // IN (4,9) and a single query covers every row.
                val sb = StringBuilder("event_id IN (")
                for (i in rows.indices) {
                    sb.append(rows[i].b())
                    if (i < rows.size - 1) {
                        sb.append(',')
                    }
                }
                sb.append(')')

                val queryForMetadata: Cursor = events.query("event_metadata", arrayOf("event_id", "name", "value"), sb.toString(), null, null, null, null)
                com.google.android.datatransport.runtime.scheduling.persistence.n.V(queryForMetadata, TaggedCallback(eventIdToMetadata, 12))

                val eventIterator = rows.listIterator()
                iterEv@
                while (eventIterator.hasNext()) {
                    val idEvent = eventIterator.next()
                    // Rows without an entry in the map handed to the cursor pass stay unchanged.
                    if (!eventIdToMetadata.containsKey(idEvent.b())) continue@iterEv

                    val newEvent: com.google.android.datatransport.runtime.h_2.a_2 = idEvent.a().i()
                    for (pair in eventIdToMetadata[idEvent.b()]!!) {
                        newEvent.a(pair.a, pair.b)
                    }

                    // Setting through the iterator replaces the row at its position, so the
                    // returned list keeps its order and size while each matched row carries its
                    // metadata pairs.
                    eventIterator.set(com.google.android.datatransport.runtime.scheduling.persistence.b_2(idEvent.b(), idEvent.c(), newEvent.b()))
                }
                return rows
            }
            else -> {
                target as com.google.firebase.inappmessaging.internal.d0
                captured as io.reactivex.i_2<Any?>
                events as com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2

                // When target.n.a() is false no chain is built: the method returns at once with a
                // freshly built response set with 1L, the same value the fallback below uses.
                if (!target.n.a()) {
                    com.google.firebase.b_2.p("Automatic data collection is disabled, not attempting campaign fetch from service.")
                    val emptyResponse = com.google.internal.firebase.inappmessaging.v1.sdkserving.e.E()
                    emptyResponse.m()
                    com.google.internal.firebase.inappmessaging.v1.sdkserving.e.A(emptyResponse.b as com.google.internal.firebase.inappmessaging.v1.sdkserving.e, 1L)
                    return io.reactivex.i_2.d(emptyResponse.j() as com.google.internal.firebase.inappmessaging.v1.sdkserving.e)
                }

                val filtered = io.reactivex.internal.operators.maybe.g(captured, MultiCallback(9))
                val fetched = io.reactivex.internal.operators.maybe.p(filtered, DataMigratorFunction(3, target, events))
                // Response used when the chain above completes without a value
                val fallbackResponse = com.google.internal.firebase.inappmessaging.v1.sdkserving.e.E()
                fallbackResponse.m()
                com.google.internal.firebase.inappmessaging.v1.sdkserving.e.A(fallbackResponse.b as com.google.internal.firebase.inappmessaging.v1.sdkserving.e, 1L)
                val fallback = io.reactivex.i_2.d(fallbackResponse.j() as com.google.internal.firebase.inappmessaging.v1.sdkserving.e)
                val withFallback = io.reactivex.internal.operators.maybe.u(fetched, fallback)
                val emptyConsumer = io.reactivex.internal.functions.a_2.d
                val emptyAction = io.reactivex.internal.functions.a_2.c
                // Each s call wraps the previous one, so the consumers attach in the order
                // written; ServiceErrorConsumer alone goes in the second slot, and emptyConsumer
                // and emptyAction fill the rest.
                val withThrowableLog = io.reactivex.internal.operators.maybe.s(withFallback, ThrowableLogConsumer(13), emptyConsumer, emptyAction)
                val withDispatch = io.reactivex.internal.operators.maybe.s(withThrowableLog, ConsumerDispatcher2(target, 18), emptyConsumer, emptyAction)
                val withResult = io.reactivex.internal.operators.maybe.s(withDispatch, ResultConsumer(target.j, 11), emptyConsumer, emptyAction)
                val withListUpdate = io.reactivex.internal.operators.maybe.s(withResult, ListUpdateConsumer(target.k, 10), emptyConsumer, emptyAction)
                return io.reactivex.internal.operators.maybe.s(withListUpdate, emptyConsumer, ServiceErrorConsumer(11), emptyAction)
                        .g(io.reactivex.internal.operators.maybe.f_2.a)
            }
        }
    }
    override fun displayMessage(message: com.google.firebase.inappmessaging.model.h_2, callbacks: com.google.firebase.inappmessaging.o) {
        target as com.google.firebase.inappmessaging.display.a_2
        captured as Activity
        // Only one message is held at a time: while target.j is set, a new message is logged and
        // dropped, not queued, and target.b is not called again.
        if (target.j == null) {
            target.j = message
            target.k = callbacks
            target.b(captured)
        } else {
            androidx.appcompat.d_2.f("Active FIAM exists. Skipping trigger")
        }
    }
    override fun onResponse(response: Any?) {
        target as com.lorrovia.sdk.ubform.utils.h_2
        captured as com.lorrovia.sdk.ubform.utils.h_2.a_2
        target.b(captured, response as Bitmap)
    }
    override fun test(triggeringMessage: Any?): Boolean {
        target as p0
        captured as com.google.firebase.inappmessaging.model.m
        triggeringMessage as m0
        val difference = target.b.a() - triggeringMessage.E()
        val threshold = captured.c().toLong()


        // Either condition alone gives true: with target.b.a() at 1000, E() at 400 and a threshold
        // of 500, difference is 600 and the result is true; at a difference equal to the
        // threshold, only F() below captured.a() gives true.
        return difference > threshold ||
                triggeringMessage.F() < captured.a()
    }
}

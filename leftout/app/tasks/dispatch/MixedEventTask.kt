/*
 * Runs one library callback, chosen by taskId, on a target and payload that are cast to that
 * branch's types. The callbacks deliver a consent response, add an app event to a shared store and
 * then flush or schedule a flush, re-queue cloudbridge events after a failed request, force a
 * high-priority send and release a latch, activate an in-app messaging experiment, or pass a
 * player error to every listener. Shared state sits in static library fields: the app-event store
 * with its scheduled future, and the cloudbridge pending list with its retry counter. Each taskId
 * must come with the matching target and payload types, or a cast throws ClassCastException before
 * any work is done.
 */
package app.tasks.dispatch
// library-internal branches of MixedEventTask (OneTrust callback, Facebook app events and cloudbridge, Crashlytics forced send, FIAM experiments, youtube player errors), moved out of the build
import android.database.SQLException
import android.util.Log
import com.facebook.appevents.p
import com.google.android.datatransport.e
import com.google.android.datatransport.runtime.u
import com.google.android.datatransport.runtime.w
import com.google.firebase.abt.AbtException
import java.util.Date
import java.util.concurrent.TimeUnit
        // Any taskId not matched below, including negatives and values above 7, falls through to
        // the player-error branch.
            0 -> {
                // The local shadows the outer target, and the cast fails with ClassCastException
                // if the task was built with any other target type.
                val target = target as com.onetrust.otpublishers.headless.Public.OTCallback
                // The payload is handed on unchanged as the success response.
                target.onSuccess(payload as com.onetrust.otpublishers.headless.Public.Response.OTResponse)
            }
            3 -> {
                // These bare casts act as smart casts, so target and payload have these types for
                // the rest of the branch, including the store call below.
                target as com.facebook.appevents.a_2
                payload as com.facebook.appevents.d_2
                // Returns at once when crash shielding reports the class as disabled, so no event
                // is added and no flush is scheduled.
                if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.i_2::class.java)) return
                try {
                    // Adding to the shared store is serialized on that store; the size check
                    // afterwards reads it outside the lock.
                    synchronized(com.facebook.appevents.i_2.c) {
                        // If i(target) returns null, the safe call skips the add, but the
                        // threshold check below still runs.
                        com.facebook.appevents.i_2.c.i(target)?.a(payload)
                    }
                    // An immediate flush happens only when the flush behavior is not EXPLICIT_ONLY
                    // and the stored count is above the threshold; otherwise a delayed flush is
                    // scheduled.
                    if (com.facebook.appevents.m.a_2.c() !== com.facebook.appevents.k.b_2.EXPLICIT_ONLY &&
                        com.facebook.appevents.i_2.c.g() > com.facebook.appevents.i_2.b
                    ) {
                        // Flushes at once and passes the threshold reason along.
                        com.facebook.appevents.i_2.d(p.EVENT_THRESHOLD)
                    } else if (com.facebook.appevents.i_2.e_3 == null) {
                        // The null check keeps at most one delayed flush pending: while the stored
                        // future is non-null, later events schedule nothing new.
                        com.facebook.appevents.i_2.e_3 = com.facebook.appevents.i_2.d.schedule(
                            com.facebook.appevents.i_2.f,
                            15L, TimeUnit.SECONDS
                        )
                    }
                } catch (th: Throwable) {
                    // Any throwable, including from the flush, is reported to crash shielding
                    // instead of propagating out of run.
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.i_2::class.java, th)
                }
            }
            4 -> {
                // target carries the request's result code, and payload carries the events that
                // were sent.
                val requestCoded = target as Int
                @Suppress("UNCHECKED_CAST")
                val processedEvents = payload as List<Nothing>
                // Codes in the first set mean nothing is re-queued.
                if (requestCoded in com.facebook.appevents.cloudbridge.f_2.a_5) return
                // A code that is in neither set also returns without re-queuing and leaves the
                // counter unchanged.
                if (requestCoded in com.facebook.appevents.cloudbridge.f_2.b) {
                    // Re-queuing stops after 5 attempts: the pending list is cleared and the
                    // counter reset, so the events are dropped.
                    if (com.facebook.appevents.cloudbridge.f_2.e >= 5) {
                        // Example: if five re-queues in a row raised the counter from 0 to 5, the
                        // sixth failure lands here and clears the list.
                        com.facebook.appevents.cloudbridge.f_2.b().clear()
                        com.facebook.appevents.cloudbridge.f_2.e = 0
                        return
                    }
                    // Failed events go back to the front of the pending list so they are retried
                    // ahead of newer ones.
                    com.facebook.appevents.cloudbridge.f_2.b().addAll(0, processedEvents)
                    // The counter goes up once per re-queue, and the drop above is what resets it.
                    com.facebook.appevents.cloudbridge.f_2.e++
                }
            }
            5 -> {
                // The sender supplies the transport, and the latch lets a caller wait until this
                // send attempt has finished.
                val sender = target as com.google.firebase.crashlytics.internal.send.c_2
                val countDownLatch = payload as java.util.concurrent.CountDownLatch
                try {
                    val transport = sender.h
                    val priority = e.HIGHEST
                    // Only a u instance takes the scheduling path; any other transport is just
                    // logged.
                    if (transport is u) {
                        // Job info is built for the transport at HIGHEST priority and passed on
                        // with the value 1.
                        val jobInfo = transport.a.e(priority)
                        w.a().d.a(jobInfo, 1)
                    } else {
                        val tag = com.google.android.datatransport.runtime.logging.a_2.c("ForcedSender")
                        // Level 5 is Log.WARN; the message is only built when warnings are enabled
                        // for that tag.
                        if (Log.isLoggable(tag, 5)) {
                            // With %s, the transport's toString is used, and a null transport
                            // prints as "null".
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: SQLException) {
                    // SQLite errors are ignored; the latch is released below either way.
                }
                // Counted down after the try in every branch that does not throw, so a waiter on
                // the latch is released even when the send is skipped or hits a SQLException.
                countDownLatch.countDown()
            }
            6 -> {
                // Bare cast used as a smart cast, so target.a below resolves against this type.
                target as com.google.firebase.inappmessaging.internal.a_2
                val experiment = payload as com.google.firebase.inappmessaging.k
                try {
                    // The log line comes before activation, so the attempt is recorded even when
                    // ABT rejects it.
                    com.google.firebase.b_2.o("Updating active experiment: $experiment")
                    // The ABT record is built from six payload fields; C() is wrapped as a Date,
                    // which reads it as milliseconds since the epoch.
                    target.a.a(
                        com.google.firebase.abt.a_2(
                            experiment.B(), experiment.G(), experiment.E(),
                            Date(experiment.C()), experiment.F(), experiment.D()
                        )
                    )
                } catch (ae: AbtException) {
                    // ABT failures are logged and swallowed, leaving the previous experiment state
                    // in place.
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" +
                                ae.message
                    )
                }
            }
            7 -> {
                target as com.google.firebase.inappmessaging.internal.l.e
                // Always throws; casting null to Throwable yields a NullPointerException.
                throw null as Throwable
            }
            else -> {
                // Default branch for every unmatched taskId; a wrong target or payload type fails
                // here with ClassCastException.
                target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.i_2
                val playerError = payload as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.c_2
                // Every listener gets the same error with the player instance.
                for (listener in target.a.getListeners()) {
                    // Listeners are called in the order getListeners returns, and nothing here
                    // catches errors, so a throwing listener stops the ones after it.
                    listener.j(target.a.getInstance(), playerError)
                }
            }

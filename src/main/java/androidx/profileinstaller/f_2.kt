/*
 * Runs one of five jobs picked by the integer tag: handing the context to a fresh single-thread
 * executor, throwing, invoking a callback, or passing an event to each listener in a collection.
 * The Any field is cast to whatever type the chosen branch expects, so a mismatched pair fails
 * with ClassCastException when run.
 */
package androidx.profileinstaller

import android.content.Context
import androidx.room.w
import com.facebook.internal.p
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

// Runnable whose work is chosen by [a]; [b] is the object the selected branch acts on.
class f_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val context = b as Context
                // Core size 0, max 1 and an unbounded queue mean one worker thread is started for
                // this task and ends once idle, since keep-alive is 0 ms.
                ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                    .execute(g(context, 0))
            }
            1 -> {
                b as w
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            2 -> {
                val callback = b as p.b_2
                p.a_5
                callback.a()
            }
            3 -> {
                val privateIdentityPlayerListener = b as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.i_2
                for (it in privateIdentityPlayerListener.a.listeners) {
                    // Every listener receives the value from getInstance(), fetched again on each
                    // pass; an empty collection makes no call.
                    it.f(privateIdentityPlayerListener.a.getInstance())
                }
            }
            else -> {
                val outerCallback = b as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.a_2
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.b_2.c
                // The element type is unchecked; a non-ArrayList value throws ClassCastException
                // before any item's b() runs.
                for (it in outerCallback.b as ArrayList<com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.a_2.a_3>) {
                    it.b()
                }
            }
        }
    }
}

/*
 * Holds two untyped slots, a and b, set by a constructor and cast back by whichever callback
 * method runs. a(p) builds a d5 from a and applies key b, b(Throwable) logs a failure on the z5 in
 * b, and then(j) may reissue a request. Each method assumes its own types, so a mismatch throws
 * ClassCastException.
 */
package retrofit2.adapter.rxjava2

import android.os.Bundle
import app.consent.gpp.cpra.CpraField
import com.google.android.gms.internal.measurement.d5
import com.google.android.gms.internal.measurement.k0
import com.google.android.gms.internal.measurement.p
import com.google.android.gms.measurement.internal.z5
import com.google.android.gms.tasks.j
import kotlin.jvm.internal.w

class d_2 : com.google.android.gms.tasks.c_2, k0 {
    // Shared holders; what they contain depends on which callback this instance serves
    @JvmField
    var a: Any? = null
    @JvmField
    var b: Any? = null
    /**
     * Stores value in a and field in b, the reverse of the parameter order.
     */
    constructor(field: CpraField?, value: Any?) {
        a = value
        b = field
    }

    constructor(first: Any?, second: Any?) {
        a = first
        b = second
    }

    constructor()

    override fun a(value: p): d5? {
        val result = (a as d5).d()
        result.e((b as String?), value)
        return result
    }

    fun b(e: Throwable) {
        (b as z5).o()
        (b as z5).j_2 = false
        (b as z5).U()
        (b as z5).zzj().g.a(
            e, "registerTriggerAsync failed with throwable"
        )
    }

    override fun then(source: j): Any? {
        var task = source
        val client = a as com.google.android.gms.cloudmessaging.c_2
        val request = b as Bundle?
        if (task.p()) {
            val bundle = task.l() as Bundle?
            if (bundle != null) {
                if (bundle.containsKey("google.messenger")) {
                    // When the reply bundle carries google.messenger, the request in b is sent
                    // again through the client in a, and that new task replaces the one returned.
                    task = client.a(request).r(Runnable::run, w.a)
                }
            }
        }
        return task
    }

}

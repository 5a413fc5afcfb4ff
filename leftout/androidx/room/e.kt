/*
 * Provides three callbacks on one class, none of which reads the constructor value a. e sets the
 * static flag b on the restrictive data filter class and then calls b on its instance. c parses a
 * record of name, size, uuid and base address from JSON into a builder. onErrorResponse logs a
 * failed image load.
 */
package androidx.room

import android.util.Base64
import android.util.JsonReader
import com.android.volley.VolleyError
import com.lorrovia.sdk.ubform.Logger
class e(@JvmField val a: Int) : androidx.arch.core.util.a_2, CaptureCallbacks.CaptureCancelCallback,
        io.reactivex.functions.e, com.facebook.internal.l.a_2,
        com.google.firebase.crashlytics.internal.model.serialization.a_2.a_3,
        io.reactivex.functions.f_2, com.android.volley.l.a_2 {

    override fun e(enabled: Boolean) {
        // A false argument does nothing at all.
        if (enabled) {
            com.facebook.appevents.restrictivedatafilter.a_2.a
            // The body runs only when the crash-shield check for this class returns false; any
            // throwable is passed to that shield rather than rethrown.
            if (!com.facebook.internal.instrument.crashshield.a_2.b(
                            com.facebook.appevents.restrictivedatafilter.a_2::class.java)) {
                try {
                    // The flag is set before initialization, so it stays set even if
                    // initialization throws.
                    com.facebook.appevents.restrictivedatafilter.a_2.b = true
                    com.facebook.appevents.restrictivedatafilter.a_2.a.b()
                } catch (e1: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(
                            com.facebook.appevents.restrictivedatafilter.a_2::class.java, e1)
                }
            }
        }
    }

    override fun c(reader: JsonReader): Any? {
        com.google.firebase.crashlytics.internal.model.serialization.a_2.a_5
        val builder = com.google.firebase.crashlytics.internal.model.o.a_2()
        // Keys may come in any order; unknown keys are skipped so extra fields don't break
        // parsing.
        reader.beginObject()
        while (reader.hasNext()) {
            // size and baseAddress are read as longs, so values past the int range are kept
            // intact. A key seen twice keeps its last value.
            when (reader.nextName()) {
                "name" -> {
                    // A null name fails here with "Null name" instead of storing null.
                    val name = reader.nextString() ?: throw NullPointerException("Null name")
                    builder.c = name
                }
                "size" -> builder.b = reader.nextLong()
                "uuid" -> {
                    // The uuid is sent Base64 encoded without line wrapping and is stored as a
                    // decoded string.
                    val bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                    // The decoded bytes are turned into a string with the charset held in f0.a_5.
                    builder.d = String(bytes, com.google.firebase.crashlytics.internal.model.f0.a_5)
                }
                "baseAddress" -> builder.a_5 = reader.nextLong()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return builder.a()
    }
    override fun onErrorResponse(error: VolleyError?) {
        // Assumes a non-null error; a null one throws NullPointerException here.
        Logger.logError(error!!.localizedMessage + "error loading image ")
    }
}

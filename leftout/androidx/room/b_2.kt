/*
 * Implements several single-method callback interfaces in one class. The feature callback e either
 * sets a static SDK flag or gathers stored error report files, keeps the complete ones, sorts them
 * and passes them on. apply runs one of two database calls on its argument. c hands JSON parsing
 * to a shared static parser. b reports the device form factor as a short string.
 */
package androidx.room
// library-internal branches of androidx.room.b_2 (Facebook feature flags and error reports, androidx.sqlite, Crashlytics JSON parser, Firebase platform info), moved out of the build
import android.content.Context
import android.content.pm.PackageManager
import android.util.JsonReader
import com.norsazo.utils.CaptureCallbacks
import org.json.JSONArray
import java.io.File
import java.util.Arrays
import java.util.Collections
/**
 * Shared adapter; [a] picks the branch in the methods that switch on it, and the other methods
 * ignore it.
 */
class b_2(@JvmField val a: Int) : androidx.arch.core.util.a_2, io.reactivex.functions.b_2,
        CaptureCallbacks.CaptureCancelCallback, com.facebook.internal.l.a_2,
        com.google.firebase.platforminfo.f_2.a_2,
        com.google.firebase.crashlytics.internal.model.serialization.a_2.a_3 {

    override fun e(enabled: Boolean) {
        when (a) {
            // Value 4 sets the static field m on com.facebook.o when enabled is true. When it is
            // false, the branch only touches o.a and leaves m as it was.
            4 -> {
                if (enabled) {
                    com.facebook.o.m = true
                } else {
                    com.facebook.o.a
                }
            }
            else -> {
                if (enabled) {
                    com.facebook.o.a
                    // Reports are only collected when the check from g0 passes and the one from d0
                    // does not.
                    if (com.facebook.g0.b() && !com.facebook.internal.d0.w()) {
                        val reportDir = com.facebook.internal.instrument.e.f()
                        // A missing report directory is treated as having no files, so an empty
                        // array is sent on.
                        val files: Array<File> = if (reportDir == null) {
                            arrayOf()
                        } else {
                            // The filter c0(2) decides which files in the directory are read as
                            // reports.
                            reportDir.listFiles(com.facebook.internal.c0(2))
                        }
                        val validReports: MutableList<com.facebook.internal.instrument.errorreport.a_2> =
                                Arrays.asList(*files).map {
                                    com.facebook.internal.instrument.errorreport.a_2(it)
                                }.filter {
                                    // Reports missing either field are dropped before sorting and
                                    // sending.
                                    it.b != null && it.c != null
                                }.toMutableList()
                        val jsonArray = JSONArray()
                        // Sorting happens before the cap, so the comparator decides which reports
                        // fall within the first 1000.
                        Collections.sort(validReports, androidx.core.provider.d_2(2))
                        // At most 1000 reports are sent.
                        for (i in validReports.indices) {
                            if (i == 1000) {
                                break
                            }
                            // With 1500 valid reports, indices 0 through 999 are put and the rest
                            // are left out of the array.
                            jsonArray.put(validReports[i])
                        }
                        // The full list, not only the first 1000, is handed to the callback.
                        com.facebook.internal.instrument.e.j("error_reports", jsonArray,
                                com.facebook.internal.instrument.errorreport.b_2(validReports))
                    }
                }
            }
        }
    }

    /**
     * Ignores a, so every instance parses in the same way through the static g on the
     * serialization class.
     */
    override fun c(reader: JsonReader): Any? {
        return com.google.firebase.crashlytics.internal.model.serialization.a_2.g(reader)
    }

    /**
     * A value of 0 calls O0 on a b_2 argument, and any other value calls c1 on an f_2 argument.
     * The argument type must match the selector or the cast throws.
     */
    override fun apply(t: Any?): Any? {
        return when (a) {
            0 -> {
                t as androidx.sqlite.db.b_2
                t.O0()
            }
            else -> {
                t as androidx.sqlite.db.f_2
                t.c1()
            }
        }

    }

    override fun b(context: Context): String {
        // Checks run in this order, so a device reporting several features gets the first match;
        // none gives an empty string.
        return when {
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) -> "tv"
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH) -> "watch"
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE) -> "auto"
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_EMBEDDED) -> "embedded"
            else -> ""
        }
    }
}

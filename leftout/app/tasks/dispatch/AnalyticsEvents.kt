/*
 * Gathers unrelated helpers in one class. Java-static companion functions filter and fold f_2
 * arrays through a callback, read and write Bundle values, pick corner treatments, and set or
 * recompute Material shape elevation. Other companion functions encode nullable booleans as bytes,
 * strip or match characters, parse interval and targeting JSON, and write level-gated, chunked log
 * output. The instance methods serve as a Glide GIF encoder, a Graph me-request callback, a
 * Retrofit integer converter and h3's zza. The companion functions share no state except logLevel,
 * which gates every logWithLevel call. Side effects stay local: shape helpers change a view's
 * drawable, onSuccess hands a Profile to ProfileManager, and encode writes a file.
 */
package app.tasks.dispatch

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.u
import androidx.savedstate.SavedStateRegistryOwner
import com.adyen.threeds2.R
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.ProfileManager
import com.facebook.internal.Utility
import com.google.android.gms.internal.measurement.d5
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.h4
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.j
import com.google.android.gms.internal.measurement.l
import com.google.android.gms.internal.measurement.na
import com.google.android.gms.internal.measurement.p
import com.google.android.gms.internal.measurement.q
import com.google.android.gms.internal.measurement.qa
import com.google.android.gms.measurement.internal.h3
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.lorrovia.sdk.ubform.Logger
import com.lorrovia.sdk.ubform.eventengine.TargetingOptionsModel
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Converter
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.UUID

/**
 * Declares no properties, so instances carry no state. The interface methods read only their
 * arguments and static library objects, and INSTANCE and SHARED_INSTANCE behave alike.
 */
class AnalyticsEvents : ResourceEncoder<GifDrawable>, Utility.GraphMeRequestWithCacheCallback, h3,
    Converter<ResponseBody, Int> {
    companion object {
        /**
         * Minimum level that logWithLevel writes, shared by every caller because it lives in the
         * companion. Setting it to -1 lets every level through, including the -1 wtf branch, while
         * 2 lets VERBOSE and above through.
         */
        var logLevel = 8

        /**
         * INSTANCE and SHARED_INSTANCE are two separate objects, not aliases of one.
         */
        @JvmField
        val INSTANCE = AnalyticsEvents()

        @JvmField
        val SHARED_INSTANCE = AnalyticsEvents()
        /**
         * Copies the present elements whose callback result equals [conf] (or all, if [conf] is null)
         * and stops at the first result equal to [stopOn].
         */
        @JvmStatic
        fun filterArray(
            array: f_2,
            ctx: d5,
            callback: q,
            stopOn: Boolean?,
            conf: Boolean?
        ): f_2 {
            // Starts empty, so an array where u is false everywhere, or a stop at the first
            // present element, returns an empty f_2.
            val filtered = f_2()
            // Indices come from v() in its order, and the callback runs once per index for which u
            // is true. With results whose zzd() is true, false, true at 0, 1, 2, conf true and
            // stopOn null, the output holds entries only at 0 and 2.
            val indices = array.v()
            while (indices.hasNext()) {
                val i = indices.next()
                if (array.u(i)) {
                    // The callback gets three arguments: the element from n(i), the index as a
                    // Double wrapped in i_2, and the whole source array.
                    val pred = callback.a(ctx, listOf(array.n(i), i_2(i.toDouble()), array))
                    // When the result equals stopOn, everything gathered so far is returned at
                    // once. A null stopOn stops only on a null result.
                    if (pred.zzd() == stopOn) return filtered
                    // A null conf keeps every result that did not stop the walk.
                    if (conf != null && pred.zzd() != conf) continue
                    // The callback result, not the source element, is stored under the original
                    // index i, so the output keeps the same positions as the source.
                    filtered.t(i, pred)
                }
            }
            // Reached only when no result matched stopOn.
            return filtered
        }

        /**
         * Folds the array through the callback in argList[0], starting from the optional initial
         * value in argList[1]; walks from the first element when [leftToRight], else from the last.
         */
        @JvmStatic
        fun reduceArray(array: f_2, ctx: d5, argList: ArrayList<p>, leftToRight: Boolean): p? {
            h4.k(argList, 1, "reduce")
            h4.n(argList, 2, "reduce")
            // Only argList[0] is used, plus argList[1] when the list has exactly two entries. Each
            // goes through ctx.b before its type is checked, and a callback that is not an l fails
            // before any element is read.
            val callable = ctx.b(argList[0])
            if (callable !is l) throw IllegalArgumentException("Callback should be a method")
            var accumulator: p?
            if (argList.size == 2) {
                accumulator = ctx.b(argList[1])
                // An initial value of type j is rejected here, just as a j result from the
                // callback is rejected in the loop.
                if (accumulator is j) throw IllegalArgumentException("Failed to parse initial value")
            } else {
                accumulator = null
                // The emptiness check applies only without an initial value. With an initial value
                // and an empty array, the loop test is negative in both directions, for example
                // (-1 - 0) * 1 = -1 going forward, so the initial value comes back unchanged.
                if (array.q() == 0) throw IllegalStateException("Empty array with no initial value error")
            }
            // The bounds come from this single q() read and are not recomputed during the walk.
            val length = array.q()
            var index = if (leftToRight) 0 else length - 1
            val end = if (leftToRight) length - 1 else 0
            val step = if (leftToRight) 1 else -1
            // With no initial value, the first element in walk order becomes the seed and is not
            // passed to the callback.
            if (accumulator == null) {
                accumulator = array.n(index)
                index += step
            }
            // The test (end - index) * step >= 0 means index <= end when walking forward and index
            // >= end when walking backward, so one loop serves both directions. With length 3 and
            // no initial value, a forward walk seeds from element 0 and visits 1 and 2; a backward
            // walk seeds from 2 and visits 1 and 0.
            while ((end - index) * step >= 0) {
                // Positions for which array.u is false are skipped, so the callback is not called
                // for them.
                if (array.u(index)) {
                    // Unlike filterArray, the callback receives four arguments, with the running
                    // accumulator first.
                    val args = listOf(accumulator, array.n(index), i_2(index.toDouble()), array)
                    // The returned value replaces the accumulator, so each step sees the previous
                    // step's result in walk order.
                    accumulator = callable.a(ctx, args)
                    // A result of type j ends the fold at once with an exception instead of
                    // carrying it into the next step.
                    if (accumulator is j) throw IllegalStateException("Reduce operation failed")
                }
                index += step
            }
            // Holds the last callback result, or the seed when the loop never runs. A one-element
            // array with no initial value seeds from element 0, sets index 1 against end 0, skips
            // the loop and returns element 0 without calling the callback.
            return accumulator
        }

        /**
         * Returns value from a bundle as Object of given class.
         *
         * @param bundle bundle to get the value in
         * @param key key to use for the value
         * @param clazz class of expected return
         * @param defaultValue value returned when the key is missing
         * @param <T> expected return type
         * @return object of specified class
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> getBundleValue(
            bundle: Bundle, key: String,
            clazz: Class<T>, defaultValue: T
        ): T {
            // Both a missing key and a stored null give defaultValue. A subclass of clazz is
            // accepted, and any other type throws IllegalStateException naming the key and both
            // types.
            var propertyValue = bundle[key]
            // defaultValue itself is never checked against clazz, so the cast at the end relies on
            // the caller's T.
            if (propertyValue == null) {
                propertyValue = defaultValue
            } else if (!clazz.isAssignableFrom(propertyValue.javaClass)) {
                throw java.lang.IllegalStateException(
                    java.lang.String.format(
                        "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                        key, clazz.canonicalName, propertyValue.javaClass.canonicalName
                    )
                )
            }
            return propertyValue as T
        }

        /** Puts the value under the "value" key with the setter for its type. */
        @JvmStatic
        fun putBundleValue(conditionalUserPropertyBundle: Bundle, value: Any) {
            // Only Double and Long keep a numeric type. An Int such as 5 is stored as the string
            // "5", and any other object as its toString().
            if (value is Double) {
                conditionalUserPropertyBundle.putDouble("value", value)
            } else if (value is Long) {
                conditionalUserPropertyBundle.putLong("value", value)
            } else {
                // A Boolean true, for example, is stored as the string "true".
                conditionalUserPropertyBundle.putString("value", value.toString())
            }
        }

        /**
         * Each call builds a new treatment object, so callers never share one.
         */
        @JvmStatic
        fun createShapeForType(type: Int): CornerTreatment {
            return when (type) {
                0 -> RoundedCornerTreatment()
                // Only 1 gives a cut corner. 0 and every other value give a rounded one.
                1 -> CutCornerTreatment()
                else -> RoundedCornerTreatment()
            }
        }

        @JvmStatic
        fun appendInstanceDescriptor(mBuilder: StringBuilder, mInstance: u?) {
            // A null instance gives the bare text null, with no brace or hash.
            if (mInstance == null) {
                mBuilder.append("null")
            } else {
                // Anonymous classes have an empty simpleName. The binary name after the last dot
                // is used instead, such as "Outer$1".
                var simpleName = mInstance.javaClass.simpleName
                if (simpleName.isEmpty()) {
                    simpleName = mInstance.javaClass.name
                    val dotPosition = simpleName.lastIndexOf('.')
                    // A name with no dot gives -1 and is used whole.
                    if (dotPosition > 0) {
                        simpleName = simpleName.substring(dotPosition + 1)
                    }
                }
                mBuilder.append(simpleName)
                    .append('{')
                // Identity hash in hex tells apart instances whose class name is the same.
                mBuilder.append(Integer.toHexString(System.identityHashCode(mInstance)))
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseIntervalMillis(jsonObject: JSONObject?): Long {
            if (jsonObject == null) {
                // A null object means no interval, so 0 is returned instead of throwing.
                return 0
            }
            // A missing interval gives 0. A present but non-numeric one makes getInt throw
            // JSONException.
            val interval = if (jsonObject.has("interval")) jsonObject.getInt("interval") else 0
            var unitMultiplier = 86400L
            // The unit string is compared exactly, so a different case such as "Weeks" keeps the
            // day factor. Months count as 30 days (30 × 86400 = 2592000) and years as 365 days
            // (365 × 86400 = 31536000).
            when (com.lorrovia.sdk.ubform.utils.ext.k.b("unit", jsonObject)) {
                "days" -> {
                    unitMultiplier = 86400L
                }
                "weeks" -> {
                    unitMultiplier = 604800L
                }
                "months" -> {
                    unitMultiplier = 2592000L
                }
                "years" -> {
                    unitMultiplier = 31536000L
                }
            }
            // The unit multiplier times interval. An interval of 2 in "weeks" gives 604800 * 2 =
            // 1209600. A missing interval gives 0, and a missing or unknown unit keeps the "days"
            // factor.
            return unitMultiplier * interval
        }


        /**
         * Declared as an extension inside the companion, so Kotlin callers need the companion in
         * scope, while Java sees a static method that takes the View first.
         */
        @JvmStatic
        fun View.setViewSavedStateOwner(owner: SavedStateRegistryOwner?) {
            // Stores the owner as a view tag under that id, and a null owner clears it.
            setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        @JvmStatic
        fun setShapeElevation(view: View, elevation: Float) {
            val background = view.background
            // Backgrounds that are not MaterialShapeDrawable are ignored, so this is a no-op for
            // plain views.
            if (background is MaterialShapeDrawable) {
                val shapeDrawable = background
                shapeDrawable.m(elevation)
            }
        }

        @JvmStatic
        fun refreshShapeElevation(view: View) {
            // Runs the same MaterialShapeDrawable check as setShapeElevation, then recomputes from
            // the ancestors instead of taking a value.
            val background = view.background
            if (background is MaterialShapeDrawable) {
                updateShapeElevation(view, background)
            }
        }


        @JvmStatic
        fun updateShapeElevation(view : View, shapeDrawable: MaterialShapeDrawable) {
            // Only drawables whose overlay provider reports a as true track parent elevation. All
            // others are left alone.
            val elevationOverlayProvider = shapeDrawable.a.b
            if (elevationOverlayProvider != null && elevationOverlayProvider.a) {
                // Only the ancestors are counted, never the view itself. Parents whose values are
                // 2 and 4 give a sum of 6, and a view whose parent is not a View gets 0.
                var parentElevation = 0f
                var viewParent = view.parent
                // Adds the ViewCompat.i_2.i value of every ancestor up the tree and stops at the
                // first parent that is not a View.
                while (viewParent is View) {
                    val parentView = viewParent as View
                    parentElevation += ViewCompat.i_2.i(parentView)
                    viewParent = viewParent.parent
                }
                // The drawable is written and u() is called only when the sum changed, so repeated
                // calls with the same tree do no extra work.
                if (shapeDrawable.a.m != parentElevation) {
                    shapeDrawable.a.m = parentElevation
                    shapeDrawable.u()
                }
            }
        }

        @JvmStatic
        fun byteToBoolean( b: Byte): Boolean? {
            // Any byte other than 0 or 1 maps to null, so the -1 written by booleanToByte for null
            // reads back as null.
            return when (b.toInt()) {
                0 -> false
                1 -> true
                else -> null
            }
        }

        @JvmStatic
        fun booleanToByte(b: Boolean?): Byte {
            // Round-trips with byteToBoolean for all three inputs: null gives -1, true gives 1 and
            // false gives 0, and each reads back as the same value.
            return when (b) {
                null -> -1
                true -> 1
                else -> 0
            }.toByte()
        }

        /**
         * Removes whitespace and the given characters from a string.
         *
         * @param string [String] The [String] which character are to be removed.
         * @param chars [CharArray] The chars to be removed.
         * @return [String] A [String] without whitespace and the characters.
         */
        @JvmStatic
        fun removeChars(string: String, vararg chars: Char): String {
            // Builds one regex character class from whitespace plus the given chars. Calling
            // removeChars("12 34.5", '.') uses "[\s.]" and gives "12345". With no chars, only
            // whitespace is removed.
            val toRemove = chars.joinToString(prefix = "[\\s", separator = "", postfix = "]")
            // Every match is removed, including runs of whitespace, because replace works on each
            // occurrence.
            return string.replace(toRemove.toRegex(), "")
        }

        /**
         * Checks that every character of a string is a digit equal to each of the characters given.
         * Any non-digit character makes the check fail.
         *
         * @param input [String] The digits to be checked.
         * @param characters [CharArray] The characters to be check against.
         * @return [Boolean] If all characters are digits matching every given char.
         */
        @JvmStatic
        fun isDigitsMatching(input: String, vararg characters: Char): Boolean {
            // Every character must equal every given char. With two different chars, any non-empty
            // input fails. An empty input returns true, and with no chars, any all-digit input
            // passes.
            for (i in input.indices) {
                // For example, "000" with '0' passes, "010" with '0' fails at '1', and "0a" fails
                // at 'a' whatever chars are given.
                val currentChar = input[i]
                if (!currentChar.isDigit()) {
                    return false
                }

                for (theChar in characters) {
                    if (theChar != currentChar) {
                        return false
                    }
                }
            }
            return true
        }

        @JvmStatic
        @Throws(ClassNotFoundException::class, JSONException::class)
        fun parseTargetingOptions(jsonObject: JSONObject): TargetingOptionsModel {

            // Options and rule are read first, so a missing one throws before id is looked at.
            val options = jsonObject.getJSONObject("options")
            val rule = com.lorrovia.sdk.ubform.eventengine.e.a(options.getJSONObject("rule"))
            // last_modified_at is optional and gives null when absent, while id on the next step
            // is required.
            val rawLastModified: Boolean = jsonObject.has("last_modified_at")
            val lastModified: String? = if (rawLastModified) jsonObject.getString("last_modified_at") else null
            val id = jsonObject.getString("id")

            // A malformed "default_events" section is logged and replaced by an empty list, so the
            // campaign still parses. Missing "options", "rule" or "id" still throws JSONException.
            val modules: Iterable<Any?> = try {
                // A missing default_events or modules key is not treated as an error: the safe
                // calls give null and the elvis operator gives an empty list without logging.
                jsonObject.optJSONObject("default_events")
                    ?.optJSONArray("modules")
                    ?.let { androidx.appcompat.a_2.f(it) } ?: emptyList()
            } catch (e: Exception) {
                Logger.logError("Parsing default event in campaign with id $id failed.")
                emptyList()
            }

            // The settings id is a new random UUID on every call, so parsing the same JSON twice
            // gives different ids.
            val settings = com.lorrovia.sdk.ubform.eventengine.defaultevents.model.c_2(
                UUID.randomUUID().toString(),
                modules.filter {
                    (it as com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.c_2).type !=
                        com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.e.NONE
                }
            )

            // settings is never null; at worst it holds an empty module list.
            return TargetingOptionsModel(rule, id, lastModified, settings)

        }


        /**
         * The three shortcuts always pass a null Throwable, so they reach only the two-argument
         * Log calls.
         */
        @JvmStatic
        fun logDebug(tag : String, message : String) = logWithLevel(Log.DEBUG, tag, message, null)
        @JvmStatic
        fun logVerbose(tag : String, message : String) = logWithLevel(Log.VERBOSE, tag, message, null);
        @JvmStatic
        fun logError(tag : String, message : String) = logWithLevel(Log.ERROR, tag, message, null);

        @JvmStatic
        fun logWithLevel(level: Int, tag: String, msg: String, t: Throwable?) {
            // A message is written only when level >= logLevel. With the default of 8, every
            // Android level (VERBOSE 2 to ASSERT 7) is skipped, and so is the -1 branch below.
            if (logLevel > level) {
                return
            }
            // Long messages are split into 2048-char pieces and logged one by one under tags
            // "tag-0", "tag-1" and so on. A 5000-char message gives chunkCount 2 and the pieces
            // [0,2048), [2048,4096) and [4096,5000). No piece is longer than 2048, so the nested
            // calls never split again.
            if (msg.length > 2048) {
                // Integer division. The loop below runs chunkCount + 1 times because 0..chunkCount
                // is inclusive.
                val chunkCount: Int = msg.length / 2048
                for (i in 0..chunkCount) { //max chunk number is length / 2048
                    val max: Int = 2048 * (i + 1)
                    // Once the end offset reaches the length, the piece takes the rest of the
                    // message instead of a fixed 2048 chars.
                    if (max >= msg.length) {
                        // Level and Throwable go to every piece, so a given stack trace is written
                        // once for each piece.
                        logWithLevel(
                            level,
                            "$tag-$i",
                            msg.substring(2048 * i),
                            t
                        )
                    } else {
                        logWithLevel(
                            level,
                            "$tag-$i",
                            msg.substring(2048 * i, max),
                            t
                        )
                    }
                }
                return
            }
            // Levels with no branch, such as Log.ASSERT (7), write nothing even when they pass the
            // logLevel check.
            when (level) {
                -1 -> if (t == null) {
                    Log.wtf(tag, msg)
                } else {
                    Log.wtf(tag, msg, t)
                }
                Log.VERBOSE -> if (t == null) {
                    Log.v(tag, msg)
                } else {
                    Log.v(tag, msg, t)
                }
                Log.DEBUG -> if (t == null) {
                    Log.d(tag, msg)
                } else {
                    Log.d(tag, msg, t)
                }
                Log.INFO -> if (t == null) {
                    Log.i(tag, msg)
                } else {
                    Log.i(tag, msg, t)
                }
                Log.WARN -> if (t == null) {
                    Log.w(tag, msg)
                } else {
                    Log.w(tag, msg, t)
                }
                Log.ERROR -> if (t == null) {
                    Log.e(tag, msg)
                } else {
                    Log.e(tag, msg, t)
                }
            }
        }

    }

    /**
     * Reads id, link, profile_picture and the four name fields from the result and builds one
     * Profile from them.
     */
    override fun onSuccess(result: JSONObject?) {
        val userId = result?.optString("id")
        // Only a null result or null id stops here. Every other field falls back to what optString
        // returns.
        if (result == null || userId == null) {
            Log.w(Profile.h, "No user ID returned on Me request")
            return
        }
        val link = result.optString("link")
        // A missing picture gives null, so the Profile gets a null picture Uri instead of a parsed
        // empty string.
        val pictureUrl = result.optString("profile_picture", null)

        val userInfo = Profile(
            userId,
            result.optString("first_name"),
            result.optString("middle_name"),
            result.optString("last_name"),
            result.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (pictureUrl != null) Uri.parse(pictureUrl) else null
        )
        // The new Profile goes to ProfileManager.d.a() with true as the second argument, and
        // nothing is returned to the caller.
        ProfileManager.d.a().a(userInfo, true)
    }

    override fun onFailure(error: FacebookException?) {
        // Failures are only logged: no Profile is built and ProfileManager is not called.
        Log.e(Profile.h, "Got unexpected exception: $error")
    }

    /**
     * Writes the GIF's bytes straight to file and reports whether the write finished.
     */
    override fun encode(resource: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val data: GifDrawable = resource.get()
        // Stays false unless toFile returns normally, so an IOException leads to a false return
        // instead of a thrown error.
        var success = false
        try {
            // A read-only view has its own position, so writing it out does not move the
            // drawable's shared buffer.
            ByteBufferUtil.toFile(data.a.a.a.a().asReadOnlyBuffer(), file)
            success = true
        } catch (e: IOException) {
            // The warning is written only when the GifEncoder tag allows WARN, and the false
            // return happens either way.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return success
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // SOURCE makes Glide cache the original GIF bytes rather than a transformed result.
        return EncodeStrategy.SOURCE
    }

    override fun zza(): Any? {
        // The object from na.b.get() must be a qa; any other type makes the cast throw
        // ClassCastException.
        return (na.b.get() as qa).zzb()
    }

    /**
     * string() also reads the body to its end and closes it, so the body cannot be read again.
     */
    override fun convert(value: ResponseBody): Int? {
        // The whole body is read as text and parsed with no trimming. Text like "42\n" or ""
        // throws NumberFormatException.
        return value.string().toInt()
    }

}

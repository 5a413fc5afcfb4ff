/*
 * Runs one job picked by the selector a, casting the target b to the type that job needs, so a
 * selector paired with the wrong object fails with ClassCastException inside run. Selector 0 runs
 * and clears a runnable held by the target. Selector 2 shows a progress bar and records when it
 * appeared. Selector 3 fetches a font, builds emoji metadata from it and reports to a callback
 * under a lock. Selector 4 sends lifecycle pause and stop events, 11 calls a callback, and any
 * other value reads the notification delegation setting from the app manifest. Each branch works
 * only on its own target.
 */
package androidx.activity

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.appcompat.widget.z0
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.e0
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.u

class g(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val context = b as ComponentActivity.f_2
                val runnable = context.b
                // Clearing b after the run means a second run of this instance finds null and does
                // nothing, so each assigned runnable runs at most once.
                if (runnable != null) {
                    runnable.run()
                    context.b = null
                }
            }
            1 -> {
                val scrollBar = b as z0
                scrollBar.a()
                throw NullPointerException()
            }
            2 -> {
                val ref = b as ContentLoadingProgressBar
                ref.c = false;
                // c is always cleared. The time is stored in a and the bar made visible only while
                // d is false, so a run after d was set changes nothing else.
                if (!ref.d) {
                    ref.a = System.currentTimeMillis()
                    ref.setVisibility(View.VISIBLE);
                }
            }
            3 -> {
                val reference = b as androidx.emoji2.text.l.b_2
                // h is checked under the lock d and read again under the same lock before each
                // report. A null h here ends the job before any font work, and the later checks
                // skip the report if h is null by then.
                synchronized(reference.d) {
                    if (reference.h == null) {
                        return
                    }
                }
                try {
                    val result = reference.d()
                    val resultCode = result.e
                    if (resultCode == 2) {
                        synchronized(reference.d) {
                        }
                    }
                    // Any code other than 0 throws with the code in its message, and the catch
                    // below passes that exception to the failure callback.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }

                    // Trace sections are begun and ended in nested pairs. Each finally ends its
                    // own section, so a throw while building the typeface or the metadata still
                    // leaves them balanced.
                    androidx.core.os.h_2.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val metadataRepo: androidx.emoji2.text.n = try {
                        val typeface = androidx.core.graphics.e.a(
                            reference.a_5,
                            arrayOf<androidx.core.provider.m>(result),
                            0
                        )
                        val fontBuffer = androidx.core.graphics.h_2.a(reference.a_5, result.a)
                        if (fontBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        androidx.core.os.h_2.a("EmojiCompat.MetadataRepo.create")
                        try {
                            val metadataList = androidx.emoji2.text.m.a(fontBuffer)
                            androidx.emoji2.text.n(typeface, metadataList)
                        } finally {
                            androidx.core.os.h_2.b()
                        }
                    } finally {
                        androidx.core.os.h_2.b()
                    }
                    synchronized(reference.d) {
                        val callback = reference.h
                        if (callback != null) {
                            callback.b(metadataRepo)
                        }
                    }
                    reference.b();
                } catch (t: Throwable) {
                    synchronized(reference.d) {
                        val callback = reference.h
                        if (callback != null) {
                            callback.a(t)
                        }
                    }
                    reference.b();
                }
            }
            4 -> {
                val obj = b as e0
                // ON_PAUSE is sent and c set only when b is zero. The stop check needs a zero a
                // and a true c, so ON_STOP follows only once c has been set, on this run or an
                // earlier one.
                if (obj.b == 0) {
                    obj.c = true;
                    obj.f.f(androidx.lifecycle.l.a_2.ON_PAUSE);
                }
                if (obj.a == 0 && obj.c) {
                    obj.f.f(androidx.lifecycle.l.a_2.ON_STOP)
                    obj.d = true;
                }
            }
            11 -> {
                val paramsCallback = b as com.facebook.internal.n.a_2
                paramsCallback.a()
            }
            else -> {
                val task = b as FirebaseMessaging

                val context: Context = task.d
                val sharedPreferences = (
                        context.applicationContext
                            ?: context
                        ).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                if (!sharedPreferences.getBoolean("proxy_notification_initialized", false)) {
                    // Delegation is enabled unless the manifest meta-data turns it off.
                    var proxyNotificationsInitialized = true
                    try {
                        val applicationInfo: ApplicationInfo? =
                            context.applicationContext.packageManager?.getApplicationInfo(
                                context.applicationContext.packageName, PackageManager.GET_META_DATA
                            )
                        // With no meta-data or no such key, the default true is kept. A manifest
                        // value of false makes u receive false.
                        if (applicationInfo != null &&
                            applicationInfo.metaData != null &&
                            applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                        ) {
                            proxyNotificationsInitialized = applicationInfo.metaData.getBoolean(
                                "firebase_messaging_notification_delegation_enabled"
                            )
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        // Keep the default when the package cannot be found.
                    }

                    u(
                        context, proxyNotificationsInitialized, com.google.android.gms.tasks.k<Void>()
                    )
                }
            }
        }
    }
}

/*
 * Combines three roles on one class built from kind, owner and payload. b decides whether to start
 * a codeless session check for the application id in owner. apply either runs a SQL statement with
 * bound arguments or turns an in-app messaging campaign into a display model emitted through a
 * Maybe. d stores a model and a file on owner and runs its pending runnable. Every method casts
 * owner and payload to the types it needs, so an instance only works with the method its caller
 * invokes.
 */
package androidx.room
import android.text.TextUtils
import androidx.sqlite.db.SupportSQLiteDatabase
import app.shared.common.util.core.helpers.TaskRunnable
import app.shared.common.util.enums.support.EnumCompat
import com.google.android.gms.common.internal.g1
import com.google.android.gms.internal.measurement.z0
import com.google.firebase.inappmessaging.model.MessageType
/**
 * Only apply reads kind. b, d and k ignore it.
 */
class g(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : androidx.arch.core.util.Function<Any?, Any?>,
    ScanProgressView.OnCompleteListener,
    Consumer<Any?>,
    com.facebook.appevents.codeless.g.a_2,
    com.facebook.appevents.internal.h_2.a_2,
    com.google.android.datatransport.runtime.synchronization.a_2.a_3<Any?>,
    io.reactivex.functions.Function<Any?, Any?> {
    override fun b() {
        // payload may be null, but owner must be a String or this method throws before any check
        // runs.
        val appSettings = payload as com.facebook.internal.o?
        val applicationId = owner as String
        // Each crash shield check skips its block when that class is flagged. Throwables are
        // passed to the crash shield instead of propagating.
        if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.b_2::class.java)) {
            try {
                // Starts false, so a flagged g0 class or a throw from the setup call leaves the
                // session check off.
                var codelessSetupEnabled = false
                // Null app settings count as codeless events disabled.
                val codelessEventsEnabled = appSettings != null && appSettings.g
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.g0::class.java)) {
                    try {
                        com.facebook.g0.a.d()
                        codelessSetupEnabled = com.facebook.g0.h.a()
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.g0::class.java, e)
                    }
                }
                // The session check runs only when both the app settings flag and the setup result
                // are true.
                if (codelessEventsEnabled && codelessSetupEnabled) {
                    val codelessManager = com.facebook.appevents.codeless.b_2.a
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(codelessManager)) {
                        try {
                            // Starts the session check only once
                            if (!com.facebook.appevents.codeless.b_2.h) {
                                // The flag is set before the task is queued, so a repeated call
                                // cannot queue a second check.
                                com.facebook.appevents.codeless.b_2.h = true
                                com.facebook.o.c().execute(androidx.profileinstaller.g(applicationId, 3))
                            }
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(codelessManager, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.b_2::class.java, e)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any? {
        // Only kind 0 takes the SQL path. Every other kind, not just 1, is handled as an in-app
        // message.
        when (kind) {
            0 -> {
                val sqls = payload as Array<Any?>
                val db = t as SupportSQLiteDatabase
                // The owner string is the SQL statement and payload holds its bind arguments. The
                // result is always null.
                db.execSQL(owner as String, sqls)
                return null
            }
            else -> {
                // On this path payload is the dispatcher, owner is the analytics event name and t
                // is the campaign message.
                val dispatcher = payload as com.google.firebase.inappmessaging.internal.d0
                val analyticsEventName = owner as String
                val message = t as com.google.internal.firebase.inappmessaging.v1.b_2

                val campaignId: String
                val campaignName: String
                // Only campaign cases 1 and 2 yield an id and name. Any other case completes the
                // Maybe empty without decoding the content.
                if (EnumCompat.isSame(message.E(), 1)) {
                    // Case 1 reads the id and name from H().
                    campaignId = message.H().B()
                    campaignName = message.H().C()
                } else if (EnumCompat.isSame(message.E(), 2)) {
                    // Case 2 reads the id and name from C() instead.
                    campaignId = message.C().B()
                    campaignName = message.C().C()
                    // D() is the test-message flag. The experiment payload goes to the helper's
                    // executor only for case 2 messages that are not tests.
                    if (!message.D()) {
                        // The experiment payload goes to executor b of the dispatcher's l without
                        // waiting, so decoding goes on whether or not that task has run.
                        val abtHelper = dispatcher.l
                        val experimentPayload = message.C().F()
                        abtHelper.b.execute(TaskRunnable(6, abtHelper, experimentPayload))
                    }
                } else {
                    return io.reactivex.internal.operators.maybe.f_2.a
                }

                // These are read only after the case check, so a message that completes empty
                // never reaches them.
                val contents = message.A()
                val isTestMessage = message.D()
                val objectId = message.B()
                z0.z(
                    contents,
                    "FirebaseInAppMessaging content cannot be null."
                )
                z0.z(
                    campaignId,
                    "FirebaseInAppMessaging campaign id cannot be null."
                )
                z0.z(
                    campaignName,
                    "FirebaseInAppMessaging campaign name cannot be null."
                )
                com.google.firebase.b_2.o(
                    "Decoding message: " + contents.toString()
                )
                // Built once from the id, name and test flag and shared by every supported branch.
                // The unsupported branch builds its own.
                val commonAnalyticsEventType = g1(campaignId, campaignName, isTestMessage)
                // The ordinal picks the content kind: 0 banner, 1 modal, 2 image only, 3 card. Any
                // other ordinal is unsupported.
                val contentCase = EnumCompat.ordinal(contents.E())

                val decodedMessage: com.google.firebase.inappmessaging.model.h_2
                // Each branch validates in a fixed order and throws the first failing rule. Inside
                // the Rx function the IllegalArgumentException reaches subscribers as an error,
                // not as an empty result.
                decodedMessage = when (contentCase) {
                    0 -> {
                        val bannerProto = contents.A()

                        // The banner action is built only when G() is true, and only the a and b
                        // parts of the converted action are copied into it.
                        val action: com.google.firebase.inappmessaging.model.a_2? = if (bannerProto.G()) {
                            val actionProto = com.google.firebase.inappmessaging.model.k.a(bannerProto.A())
                            com.google.firebase.inappmessaging.model.a_2(
                                actionProto.a,
                                actionProto.b
                            )
                        } else {
                            null
                        }

                        // An empty colour string becomes null, so the check below treats an empty
                        // colour and a missing one the same. The other branches do the same.
                        val backgroundColor: String? =
                            if (!TextUtils.isEmpty(bannerProto.B())) bannerProto.B() else null
                        val title: com.google.firebase.inappmessaging.model.n? =
                            if (bannerProto.I()) com.google.firebase.inappmessaging.model.k.c(bannerProto.F()) else null
                        val body: com.google.firebase.inappmessaging.model.n? =
                            if (bannerProto.H()) com.google.firebase.inappmessaging.model.k.c(bannerProto.C()) else null
                        // A missing image leaves imageData null, and the banner rules below do not
                        // require one.
                        val imageData: com.google.firebase.inappmessaging.model.f_2? =
                            if (!TextUtils.isEmpty(bannerProto.E())) {
                                val imageUrl = bannerProto.E()
                                if (TextUtils.isEmpty(imageUrl)) {
                                    throw IllegalArgumentException("ImageData model must have an imageUrl")
                                }
                                com.google.firebase.inappmessaging.model.f_2(imageUrl)
                            } else null

                        // The title is checked before the background colour. A banner missing both
                        // reports only the title.
                        if (title == null) {
                            throw IllegalArgumentException("Banner model must have a title")
                        } else if (TextUtils.isEmpty(backgroundColor)) {
                            throw IllegalArgumentException("Banner model must have a background color")
                        }

                        // Body, image and action are optional and are passed as null when absent.
                        com.google.firebase.inappmessaging.model.c_2(
                            commonAnalyticsEventType,
                            title,
                            body,
                            imageData,
                            action,
                            backgroundColor
                        )
                    }
                    1 -> {
                        val modalProto = contents.F()
                        val backgroundColor: String? =
                            if (!TextUtils.isEmpty(modalProto.C())) modalProto.C() else null

                        // The modal image is optional, and none of the checks below requires it.
                        val imageUrl: com.google.firebase.inappmessaging.model.f_2? =
                            if (!TextUtils.isEmpty(modalProto.F())) {
                                val url = modalProto.F()
                                if (TextUtils.isEmpty(url)) {
                                    throw IllegalArgumentException("ImageData model must have an imageUrl")
                                }
                                com.google.firebase.inappmessaging.model.f_2(url)
                            } else {
                                null
                            }

                        // The modal primary action is built only when H() is set. Its button is
                        // validated below.
                        val primaryAction = if (modalProto.H()) {
                            // k.b builds the action from A() and B(). Whether it has a button is
                            // checked by the rules below.
                            com.google.firebase.inappmessaging.model.k.b(modalProto.A(), modalProto.B())
                        } else {
                            null
                        }

                        val body: com.google.firebase.inappmessaging.model.n? =
                            if (modalProto.I()) com.google.firebase.inappmessaging.model.k.c(modalProto.D()) else null
                        val title: com.google.firebase.inappmessaging.model.n? =
                            if (modalProto.J()) com.google.firebase.inappmessaging.model.k.c(modalProto.G()) else null
                        // Failures are reported in this order: title, then an action without a
                        // button, then the background colour. A modal with a title, an action
                        // lacking a button and no colour reports only the button rule.
                        if (title == null) {
                            throw IllegalArgumentException("Modal model must have a title")
                        } else if (primaryAction != null && primaryAction.b == null) {
                            throw IllegalArgumentException("Modal model action must be null or have a button")
                        } else if (TextUtils.isEmpty(backgroundColor)) {
                            throw IllegalArgumentException("Modal model must have a background color")
                        }
                        com.google.firebase.inappmessaging.model.i_2(
                            commonAnalyticsEventType,
                            title,
                            body,
                            imageUrl,
                            primaryAction,
                            backgroundColor
                        )
                    }
                    2 -> {
                        val imageOnlyProto = contents.D()
                        val imageUrl: com.google.firebase.inappmessaging.model.f_2? =
                            if (!TextUtils.isEmpty(imageOnlyProto.C())) {
                                val url = imageOnlyProto.C()
                                if (TextUtils.isEmpty(url)) {
                                    throw IllegalArgumentException("ImageData model must have an imageUrl")
                                }
                                com.google.firebase.inappmessaging.model.f_2(url)
                            } else null

                        // Built in the same way as the banner action, but gated on D() and read
                        // from A().
                        val action: com.google.firebase.inappmessaging.model.a_2? = if (imageOnlyProto.D()) {
                            val actionProto = com.google.firebase.inappmessaging.model.k.a(imageOnlyProto.A())
                            com.google.firebase.inappmessaging.model.a_2(
                                actionProto.a,
                                actionProto.b
                            )
                        } else {
                            null
                        }

                        // Image data is the only required part of an image-only message. The
                        // action may be null.
                        if (imageUrl == null) {
                            throw IllegalArgumentException("ImageOnly model must have image data")
                        }

                        com.google.firebase.inappmessaging.model.g(
                            commonAnalyticsEventType,
                            imageUrl,
                            action
                        )
                    }
                    3 -> {
                        val cardProto = contents.B()

                        val title: com.google.firebase.inappmessaging.model.n? =
                            if (cardProto.P()) com.google.firebase.inappmessaging.model.k.c(cardProto.J()) else null
                        val body: com.google.firebase.inappmessaging.model.n? =
                            if (cardProto.K()) com.google.firebase.inappmessaging.model.k.c(cardProto.B()) else null
                        val backgroundColor: String? =
                            if (!TextUtils.isEmpty(cardProto.A())) cardProto.A() else null

                        // The primary action is built when either L() or M() is set, so a card
                        // with only one of the two still gets an action from F() and G().
                        val primaryAction: com.google.firebase.inappmessaging.model.a_2? =
                            if (cardProto.L() || cardProto.M()) {
                                com.google.firebase.inappmessaging.model.k.b(
                                    cardProto.F(),
                                    cardProto.G())
                            } else null
                        // The secondary action follows the same pattern with N() or O() and reads
                        // from H() and I().
                        val secondaryAction: com.google.firebase.inappmessaging.model.a_2? =
                            if (cardProto.N() || cardProto.O()) {
                                com.google.firebase.inappmessaging.model.k.b(
                                    cardProto.H(),
                                    cardProto.I())
                            } else null
                        // Each card image is optional on its own. The pair is checked together
                        // below.
                        val squareImageData: com.google.firebase.inappmessaging.model.f_2? =
                            if (!TextUtils.isEmpty(cardProto.E())) {
                                val url = cardProto.E()
                                if (TextUtils.isEmpty(url)) {
                                    throw IllegalArgumentException("ImageData model must have an imageUrl")
                                }
                                com.google.firebase.inappmessaging.model.f_2(url)
                            } else null
                        val landscapeImageData: com.google.firebase.inappmessaging.model.f_2? =
                            if (!TextUtils.isEmpty(cardProto.D())) {
                                val url = cardProto.D()
                                if (TextUtils.isEmpty(url)) {
                                    throw IllegalArgumentException("ImageData model must have an imageUrl")
                                }
                                com.google.firebase.inappmessaging.model.f_2(url)
                            } else null

                        // The primary action and its button are mandatory. The secondary action
                        // may be null but otherwise needs a button. At least one of the square and
                        // landscape images must be present.
                        if (primaryAction == null) {
                            throw IllegalArgumentException("Card model must have a primary action")
                        } else if (primaryAction.b == null) {
                            throw IllegalArgumentException("Card model must have a primary action button")
                        } else if (secondaryAction != null && secondaryAction.b == null) {
                            throw IllegalArgumentException("Card model secondary action must be null or have a button")
                        } else if (title == null) {
                            throw IllegalArgumentException("Card model must have a title")
                        } else if (squareImageData == null && landscapeImageData == null) {
                            // A card with only a landscape image passes this rule, and the square
                            // slot is passed on as null.
                            throw IllegalArgumentException("Card model must have at least one image")
                        } else if (TextUtils.isEmpty(backgroundColor)) {
                            throw IllegalArgumentException("Card model must have a background color")
                        }

                        com.google.firebase.inappmessaging.model.e(
                            commonAnalyticsEventType,
                            title,
                            body,
                            squareImageData,
                            landscapeImageData,
                            backgroundColor,
                            primaryAction,
                            secondaryAction
                        )
                    }
                    else -> {
                        // Unsupported content still gets analytics data built from the same
                        // campaign id, name and test flag.
                        com.google.firebase.inappmessaging.model.j(
                            g1(campaignId, campaignName, isTestMessage),
                            MessageType.UNSUPPORTED
                        )
                    }
                }
                // An unsupported type completes empty instead of failing. Every other type is
                // emitted together with the analytics event name.
                return if (decodedMessage.a == MessageType.UNSUPPORTED) {
                    io.reactivex.internal.operators.maybe.f_2.a
                } else io.reactivex.i_2.d(
                    com.google.firebase.inappmessaging.model.o(decodedMessage, analyticsEventName)
                )
            }
        }
    }

    override fun d(file: File) {
        // Both casts happen before any field is written, so a wrong type throws without changing
        // slave.
        val slave = owner as com.facebook.appevents.ml.c_2.b_2
        val model = payload as com.facebook.appevents.ml.b_2
        // Model and file are stored before the pending runnable runs, so the runnable sees both.
        // If no runnable is set, nothing runs.
        slave.g = model
        slave.f = file
        val runnable = slave.h
        runnable?.run()
    }

    /**
     * Returns whatever B yields on c for the payload.
     */
    override fun k(): Any? {
        return (owner as com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2)
            .c.B(payload as com.google.android.datatransport.runtime.s)
    }
}

/*
 * Singleton facade over Firebase Analytics and the Facebook app events logger. Firebase events all
 * funnel through logEvent(bundle, name), which needs a stored context or FirebaseAnalytics first,
 * so getInstance(ctx) or trackVisitorId must run before anything is recorded; until then events
 * are dropped. Facebook events go through logEvent(ctx, name, bundle) and are sent only when a
 * context is passed and the Facebook SDK is initialized. Most other methods are aliases for one of
 * these two paths.
 */
package com.norsazo.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONArray
import org.json.JSONObject

/** The app's analytics: Firebase events and screens, and Facebook app events. */
object AnalyticsTracker {
    /**
     * Application context kept by getInstance(ctx) and used to create the FirebaseAnalytics
     * instance lazily.
     */
    @JvmField var context: Context? = null
    @JvmField var firebaseAnalytics: FirebaseAnalytics? = null
    @JvmField var facebookLogger: AppEventsLogger? = null

    /**
     * One cart or idea line for the fb_content JSON: an id and a quantity.
     */
    class AnalyticsEvent(@JvmField val id: String?, @JvmField val quantity: Int)

    @JvmStatic fun getInstance() = this

    /**
     * Only the first non-null context is kept, as its application context. The Facebook logger is
     * created once, and only if the SDK is already initialized at that call.
     */
    @JvmStatic fun getInstance(ctx: Context?): AnalyticsTracker {
        if (ctx != null) {
            if (context == null) context = ctx.applicationContext
            if (facebookLogger == null && FacebookSdk.isInitialized()) facebookLogger = AppEventsLogger.newLogger(ctx)
        }
        return this
    }

    @JvmStatic fun create(ctx: Context?) = getInstance(ctx)

    @JvmStatic fun logEvent(bundle: Bundle?, name: String) {
        // Reuses the cached FirebaseAnalytics or builds one from context and caches it. With
        // neither available, the event is silently skipped.
        val fa = firebaseAnalytics ?: context?.let { FirebaseAnalytics.getInstance(it) }?.also { firebaseAnalytics = it }
        fa?.logEvent(name, bundle)
    }

    @JvmStatic fun trackEvent(bundle: Bundle?, name: String) = logEvent(bundle, name)
    @JvmStatic fun trackEvent(name: String) = logEvent(null, name)
    @JvmStatic fun logEvent(name: String) = logEvent(null, name)
    @JvmStatic fun track(bundle: Bundle?, name: String) = logEvent(bundle, name)
    @JvmStatic fun logBundleEvent(bundle: Bundle?, name: String) = logEvent(bundle, name)

    /**
     * Java code calls this overload as selectContent. It logs the SELECT_CONTENT event with the
     * item id and content type.
     */
    @JvmStatic @JvmName("selectContent")
    fun trackEvent(itemId: String, contentType: String) =
        logEvent(bundleOf(FirebaseAnalytics.Param.ITEM_ID to itemId, FirebaseAnalytics.Param.CONTENT_TYPE to contentType), FirebaseAnalytics.Event.SELECT_CONTENT)

    @JvmStatic fun trackValue(name: String, value: String?) = logEvent(bundleOf("value" to value), name)

    /**
     * Each event gets a count parameter of 1.
     */
    @JvmStatic fun log(name: String) = logEvent(bundleOf("count" to 1), name)

    @JvmStatic fun trackScreen(screen: Class<*>, name: String) = logEvent(
        bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to name, FirebaseAnalytics.Param.SCREEN_CLASS to screen.simpleName),
        FirebaseAnalytics.Event.SCREEN_VIEW)

    @JvmStatic fun logScreenView(screen: Class<*>, name: String) = trackScreen(screen, name)
    @JvmStatic fun trackEvent(screen: Class<*>, name: String) = trackScreen(screen, name)
    @JvmStatic fun logScreen(screen: Class<*>, name: String) = trackScreen(screen, name)
    @JvmStatic fun trackScreenView(screen: Class<*>, name: String) = trackScreen(screen, name)
    @JvmStatic fun logClassEvent(screen: Class<*>, name: String) = trackScreen(screen, name)

    @JvmStatic fun isFacebookLoggingEnabled(ctx: Context?) = ctx != null && FacebookSdk.isInitialized()

    @JvmStatic fun logEvent(ctx: Context?, name: String, bundle: Bundle?) {
        // Builds a new AppEventsLogger from ctx on every call; isFacebookLoggingEnabled has
        // already ruled out a null ctx.
        if (isFacebookLoggingEnabled(ctx)) AppEventsLogger.newLogger(ctx!!).logEvent(name, bundle)
    }

    @JvmStatic fun sendFBAnalyticsEvent(ctx: Context?, name: String, bundle: Bundle?) = logEvent(ctx, name, bundle)

    /**
     * The colour is appended only when withColor is the Boolean true and colorUid is non-empty.
     * For example, product 12 with "ABC" gives "12-ABC", and otherwise "12". A null productId
     * gives "null".
     */
    @JvmStatic fun buildItemId(productId: Any?, colorUid: String?, withColor: Any?): String =
        if (withColor == true && !colorUid.isNullOrEmpty()) "$productId-$colorUid" else productId.toString()

    @JvmStatic fun getItemId(productId: Any?, colorUid: String?, withColor: Any?) = buildItemId(productId, colorUid, withColor)
    @JvmStatic fun buildContentId(productId: Any?, colorUid: String?, withColor: Any?) = buildItemId(productId, colorUid, withColor)
    /**
     * Both methods ignore the context and return colorUid unchanged.
     */
    @JvmStatic fun getItemName(ctx: Context?, colorUid: String?) = colorUid
    @JvmStatic fun buildEventKey(ctx: Context?, colorUid: String?) = colorUid

    /**
     * Entries that are not AnalyticsEvent are skipped, and a null list gives "[]". An event ("7",
     * 2) becomes [{"id":"7","quantity":2}].
     */
    @JvmStatic fun buildContentString(items: List<*>?): String {
        val array = JSONArray()
        items?.forEach { if (it is AnalyticsEvent) array.put(JSONObject().put("id", it.id).put("quantity", it.quantity)) }
        return array.toString()
    }

    private fun contentBundle(items: List<*>?, name: String?) =
        bundleOf("fb_content_type" to "product", "fb_content" to buildContentString(items), "fb_description" to name)

    @JvmStatic fun logAddToIdea(ctx: Context?, items: List<*>?, name: String?, ideaName: String?) =
        logEvent(ctx, "fb_mobile_add_to_wishlist", contentBundle(items, name).apply { putString("idea_name", ideaName) })

    @JvmStatic fun trackAddToIdea(ctx: Context?, items: List<*>?, name: String?, ideaName: String?) = logAddToIdea(ctx, items, name, ideaName)
    @JvmStatic fun logItemsSaved(ctx: Context?, items: List<*>?, name: String?, ideaName: String?) = logAddToIdea(ctx, items, name, ideaName)
    @JvmStatic fun sendEvents(ctx: Context?, items: List<*>?, name: String?, ideaName: String?) = logAddToIdea(ctx, items, name, ideaName)
    @JvmStatic fun logItemList(ctx: Context?, items: List<*>?, name: String?, ideaName: String?) = logAddToIdea(ctx, items, name, ideaName)
    /**
     * Sends the wishlist event with fb_content "[]", a null description and only the idea name.
     */
    @JvmStatic fun addToWishlist(ctx: Context?, ideaName: String?) = logAddToIdea(ctx, null, null, ideaName)

    @JvmStatic fun logViewContent(ctx: Context?, items: List<*>?, name: String?, label: String?) =
        logEvent(ctx, "fb_mobile_content_view", contentBundle(items, name).apply { putString("fb_content_id", label) })

    @JvmStatic fun logAddToCart(ctx: Context?, items: List<*>?, name: String?, price: Double, currency: String?) {
        // The price is passed as the event's value to sum, and the currency as fb_currency.
        if (isFacebookLoggingEnabled(ctx)) AppEventsLogger.newLogger(ctx!!).logEvent("fb_mobile_add_to_cart", price,
            contentBundle(items, name).apply { putString("fb_currency", currency) })
    }

    @JvmStatic fun logAddToCartEvent(ctx: Context?, items: List<*>?, name: String?, price: Double, currency: String?) =
        logAddToCart(ctx, items, name, price, currency)

    @JvmStatic fun trackVisitorId(ctx: Context) {
        // A missing user_id yields null, and Firebase treats a null user id as clearing it.
        val userId = ctx.getSharedPreferences("norsazo_preferences", Context.MODE_PRIVATE).getString("user_id", null)
        // Called for its side effect of storing the context before FirebaseAnalytics is created.
        getInstance(ctx)
        (firebaseAnalytics ?: FirebaseAnalytics.getInstance(ctx).also { firebaseAnalytics = it }).setUserId(userId)
        if (FacebookSdk.isInitialized()) AppEventsLogger.setUserID(userId)
    }
}

/*
 * Turns app actions into analytics events: each method builds an Android Bundle from its arguments
 * and hands it, with a fixed or caller-supplied event name, to the AnalyticsTracker instance. No
 * state is kept between calls, so the methods can be called in any order and each call sends its
 * own event. The one-line methods near the end forward to the builders above them, sometimes
 * turning an Any? id into text first. The key-value methods instead pass their pair straight to
 * AnalyticsTracker.trackValue. Keys mix FirebaseAnalytics constants with literal names.
 */
package app.tasks.dispatch

import android.os.Bundle
import androidx.core.os.bundleOf
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.entity.myidea.MyIdeaProductDetails
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.StringJoiner

/**
 * Callers never need an instance, because all behaviour sits in the companion object.
 */
class AnalyticsEvents {
    companion object {

        /**
         * Logs a "navigation" event, with contentType stored under the FirebaseAnalytics ITEM_ID
         * key and navigationId under CONTENT_TYPE, so reports read those keys in that pairing.
         * bundleOf keeps null arguments as null entries.
         */
        @JvmStatic
        fun trackNavigation(contentType: String?, navigationId: String?){
            val bundle = bundleOf(
                FirebaseAnalytics.Param.ITEM_ID to contentType,
                FirebaseAnalytics.Param.CONTENT_TYPE to navigationId
            )
            AnalyticsTracker.getInstance().trackEvent(bundle, "navigation")
        }


        /**
         * Sends the same "navigation" event plus one extra entry whose key and value are both
         * itemName, so "Menu" adds Menu = "Menu". The other two keys follow trackNavigation's
         * pairing.
         */
        @JvmStatic
        fun trackNavigationWithType(itemName: String, contentType: String?, navigationId: String?){
            val bundle = bundleOf(
                itemName to itemName,
                FirebaseAnalytics.Param.ITEM_ID to contentType,
                FirebaseAnalytics.Param.CONTENT_TYPE to navigationId
            )
            AnalyticsTracker.getInstance().trackEvent(bundle, "navigation")
        }


        /**
         * Logs SCREEN_VIEW, with contentType used as its own key and value, navigationType under
         * ITEM_ID and id under CONTENT_TYPE.
         */
        @JvmStatic
        fun trackScreenViewWithType(contentType: String, navigationType: String?, id: String?){
            val bundle = bundleOf(
                contentType to contentType,
                FirebaseAnalytics.Param.ITEM_ID to navigationType,
                FirebaseAnalytics.Param.CONTENT_TYPE to id,
            )
            AnalyticsTracker.getInstance().trackEvent(bundle, FirebaseAnalytics.Event.SCREEN_VIEW)
        }


        /**
         * Records removal of a colour from an idea as idea_colour_delete, storing the name and id
         * as given, null included.
         */
        @JvmStatic
        fun trackIdeaColourDeleted( colorName: String?, colorId: String?){
            val bundle = bundleOf(
                "colour_name" to colorName,
                "colour_id" to colorId
            )
            AnalyticsTracker.getInstance().trackEvent(bundle, "idea_colour_delete")
        }

        /**
         * Product counterpart of trackIdeaColourDeleted, with the same two-key layout under
         * product_ names.
         */
        @JvmStatic
        fun trackIdeaProductDeleted( productName: String?, productId: String?){
            val bundle = bundleOf(
                "product_name" to productName,
                "product_id" to productId
            )
            AnalyticsTracker.getInstance().trackEvent(bundle, "idea_product_delete")
        }

        /**
         * Sends the same payload as trackIdeaProductDeleted but under the idea_product_click event
         * name.
         */
        @JvmStatic
        fun trackIdeaProductClick( productName: String?, productId: String?){
            val bundle = bundleOf(
                "product_name" to productName,
                "product_id" to productId
            )
            AnalyticsTracker.getInstance().trackEvent(bundle, "idea_product_click")
        }

        /**
         * The event name comes from the caller, and productName is stored as scr_name.
         */
        @JvmStatic
        fun trackScreenEvent(eventName: String?, productName: String?){
            val bundle = bundleOf("scr_name" to productName)
            // The !! turns a null eventName into a NullPointerException before anything is sent.
            AnalyticsTracker.getInstance().trackEvent(bundle, eventName!!)
        }

        /**
         * Sends select_content with listName under item_id and mime under color_type, matching
         * what the forwarders below pass in.
         */
        @JvmStatic
        fun trackSelectContent(listId: String?, listName: String?, title: String?, mime: String?){
            val bundle = bundleOf(
                "item_category" to listId,
                "item_id" to listName,
                "item_name" to title,
                "color_type" to mime
            )
            AnalyticsTracker.getInstance().trackEvent(bundle, "select_content")
        }

        @JvmStatic
        fun trackAddToWishlist(listId: String?, listName: String?, title: String?, idea_name: String?, amount: String?, product_quantity: Int?,currency_code: String?){
            // Every value is sent as text. quantity goes through toString on an Int?, so 3 becomes
            // "3" and a null quantity becomes the text "null" rather than a missing entry.
            val bundle = bundleOf(
                "item_category" to listId,
                "item_id" to listName,
                "item_name" to title,
                "value" to amount,
                "quantity" to product_quantity.toString(),
                "currency" to currency_code,
                "idea_name" to idea_name
            )
            AnalyticsTracker.getInstance().trackEvent(bundle, "add_to_wishlist")
        }

        /**
         * Maps the flag to a single type entry under visualization_type: true gives "live" and
         * false gives "static".
         */
        @JvmStatic
        fun trackVisualizationType(isLiveImage: Boolean){
            val bundle = Bundle()
            if (isLiveImage)
                bundle.putString("type", "live")
            else
                bundle.putString("type", "static")
            AnalyticsTracker.getInstance().trackEvent(bundle, "visualization_type")
        }

        /**
         * The flag chooses between two event names, and no parameter bundle is built, so null is
         * passed to the tracker.
         */
        @JvmStatic
        fun trackVisualizerReset(isConfirm: Boolean) {
            if(isConfirm) {
                AnalyticsTracker.getInstance().trackEvent(null, "visualizer_reset_yes")
            } else {
                AnalyticsTracker.getInstance().trackEvent(null, "visualizer_reset_no")
            }
        }

        /**
         * bundleOf stores the Long as a long entry, so start_time keeps its numeric value rather
         * than becoming text.
         */
        @JvmStatic
        fun trackWallTypeDefaultOnStart(startTime: Long){
            val bundle = bundleOf("start_time" to startTime)
            AnalyticsTracker.getInstance().trackEvent(bundle, "wall_type_default_on_start_session")
        }

        /**
         * Logs wall_type_open with the wall type string as given.
         */
        @JvmStatic
        fun trackWallTypeOpened(type: String?){
            val bundle = bundleOf("wall_type" to type)
            AnalyticsTracker.getInstance().trackEvent( bundle, "wall_type_open")
        }

        /**
         * Logs product_comparison_remove_product carrying only the product name under item_name.
         */
        @JvmStatic
        fun trackComparisonProductRemoved(productName: String?){
            val bundle = bundleOf("item_name" to productName)
            AnalyticsTracker.getInstance().trackEvent(bundle, "product_comparison_remove_product")
        }

        /**
         * Emits the caller's event with a constant integer count of 1, so totals come from summing
         * or counting events.
         */
        @JvmStatic
        fun trackCountOnly(eventName: String){
            val bundle = bundleOf("count" to 1)
            AnalyticsTracker.getInstance().trackEvent(bundle, eventName)
        }

        /**
         * Builds exactly the same payload as trackCountOnly; the two methods differ only by name.
         */
        @JvmStatic
        fun trackApiEvent(eventName: String){
            val bundle = bundleOf("count" to 1)
            AnalyticsTracker.getInstance().trackEvent(bundle, eventName)
        }

        @JvmStatic
        fun trackRecentlyViewedOpened(isColor : String?, recentlyViewedId: String?) {
            val bundle = bundleOf()
            // Kotlin's String?.equals accepts null, so "color" in any case picks colour_id. A null
            // value, or other text such as "Product", sends the id under product_id.
            if (isColor.equals("Color", ignoreCase = true)) {
                bundle.putString("colour_id",  recentlyViewedId);
            } else {
                bundle.putString("product_id", recentlyViewedId);
            }
            AnalyticsTracker.getInstance().trackEvent(bundle, "detail_page_from_recently_viewed")
        }

        /**
         * Reads only productId from the details object and pairs it with the fixed content_type
         * "Product|Delete".
         */
        @JvmStatic
        fun trackProductDeletionFromIdea(productDetails: MyIdeaProductDetails) {
            val bundle = bundleOf("item_id" to productDetails.productId, "content_type" to "Product|Delete")
            AnalyticsTracker.getInstance().trackEvent(bundle, "product_deletion_from_idea")
        }

        @JvmStatic
        fun trackMaskingTapeApplied(masking: Boolean) {
            // A true masking flag is logged as item_id "Apply" and false as "Clear".
            val bundle = bundleOf("item_id" to if (masking) "Apply" else "Clear", "content_type" to "Visualisation|Masking")
            AnalyticsTracker.getInstance().trackEvent(bundle, "masking_tape_applied")
        }

        /**
         * Joins the Lab numbers with commas so the whole reading fits in one string parameter.
         */
        @JvmStatic
        fun trackNixColourScanned(labValues: DoubleArray, colorId: String?, colorName: String?) {
            val bundle = bundleOf()
            // With values 52.1, 10.0 and -4.5, the joined text is "52.1,10.0,-4.5", using Kotlin's
            // default Double formatting.
            val sj = StringJoiner(",")
            for (value in labValues) {
                sj.add(value.toString())
            }
            bundle.putString("lab_value", sj.toString())
            bundle.putString("colour_id", colorId)
            bundle.putString("colour_name", colorName)
            AnalyticsTracker.getInstance().trackEvent(bundle, "nix_colour_scanned")
        }

        @JvmStatic
        fun trackNixDeviceSerialNumber(eventName: String?, serialNumber: String?){
            // The serial number is always attached.
            val bundle = bundleOf("nix_device_serialnumber" to serialNumber)
            // scan_count 1 is added only when the name equals nix_scan, ignoring case. A null
            // eventName fails this test and then throws at the !! below.
            if(eventName.equals("nix_scan", true)){
                bundle.putInt("scan_count", 1)
            }
            AnalyticsTracker.getInstance().trackEvent(bundle, eventName!!)
        }

        /**
         * Uses the SCREEN_VIEW constant both as the event name and as the key whose value is
         * color_family.
         */
        @JvmStatic
        fun trackColorFamilyScreenView() {
            val bundle = bundleOf(FirebaseAnalytics.Event.SCREEN_VIEW to "color_family")
            AnalyticsTracker.getInstance().trackEvent(bundle, FirebaseAnalytics.Event.SCREEN_VIEW)
        }

        /**
         * Logs article_clicked with the title under item_name.
         */
        @JvmStatic
        fun trackArticleClicked(articleName: String?) {
            val bundle = bundleOf("item_name" to articleName)
            AnalyticsTracker.getInstance().trackEvent(bundle, "article_clicked")
        }

        /**
         * Stores spaceName under space_id and spaceType under name, alongside a count of 1. The
         * event name is the caller's.
         */
        @JvmStatic
        fun trackSpaceEvent(eventName: String, spaceName: String?, spaceType: String?) {
            val bundle = bundleOf()
            bundle.putInt("count", 1)
            bundle.putString("space_id", spaceName)
            bundle.putString("name", spaceType)
            AnalyticsTracker.getInstance().trackEvent(bundle, eventName)
        }

        /**
         * Sends delete_idea_asset_api with count 1, the asset id and the name.
         */
        @JvmStatic
        fun trackIdeaAssetDeleted(assetID: String?, assetName: String?) {
            val bundle = bundleOf()
            bundle.putInt("count", 1)
            bundle.putString("asset_id", assetID)
            bundle.putString("name", assetName)
            AnalyticsTracker.getInstance().trackEvent(bundle, "delete_idea_asset_api")
        }

        @JvmStatic
        fun trackIdeaAssetAdded(assetId: String?, productId: String?, isProduct: Boolean) {
            val bundle = bundleOf()
            bundle.putInt("count", 1)
            bundle.putString("asset_id", assetId)
            // isProduct decides both the key for the second id and the event name. true stores
            // productId as prd_id and sends new_idea_asset_product_add_api; false stores the same
            // argument as uid and sends new_idea_asset_color_add_api. Exactly one event is sent
            // per call.
            if (isProduct) {
                bundle.putString("prd_id", productId)
                AnalyticsTracker.getInstance().trackEvent(bundle, "new_idea_asset_product_add_api")
            } else {
                bundle.putString("uid", productId)
                AnalyticsTracker.getInstance().trackEvent(bundle, "new_idea_asset_color_add_api")
            }
        }

        /**
         * Shared sink for the error aliases below, sending count 1, the numeric code and the
         * message under whatever event name the caller gives.
         */
        @JvmStatic
        fun trackErrorEvent(errorCode: Int, eventName: String, error: String?) {
            val bundle = bundleOf()
            bundle.putInt("count", 1)
            bundle.putInt("error_code", errorCode)
            bundle.putString("message", error)
            AnalyticsTracker.getInstance().trackEvent(bundle, eventName)
        }

        /**
         * The id key goes under the FirebaseAnalytics TRANSACTION_ID parameter and the raw
         * response text under api_response.
         */
        @JvmStatic
        fun trackCheckoutFailed(idKey: String?, apiResponse: String?) {
            val bundle = bundleOf()
            bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, idKey)
            bundle.putString("api_response", apiResponse)
            AnalyticsTracker.getInstance().trackEvent(bundle, "checkout_failed")
        }

        /**
         * Sends nix_connection_error with the message; the one-argument logError also reaches it.
         */
        @JvmStatic
        fun trackNixConnectionError(errorMsg: String?) {
            val bundle = bundleOf("error_msg" to errorMsg)
            AnalyticsTracker.getInstance().trackEvent(bundle, "nix_connection_error")
        }

        /**
         * Records the consent choice under consent_method.
         */
        @JvmStatic
        fun trackConsentMethod(choice: String?){
            val bundle = bundleOf("choice" to choice)
            AnalyticsTracker.getInstance().trackEvent(bundle, "consent_method")
        }

        @JvmStatic
        fun trackConsent(choice: String?, hasConsent: Boolean){
            // Here the flag picks the event name rather than a parameter: true sends
            // consent_categories and false reject_categories, each with the same choice entry.
            val param = if (hasConsent) "consent_categories" else "reject_categories"
            val bundle = bundleOf("choice" to choice)
            AnalyticsTracker.getInstance().trackEvent(bundle, param)
        }

        @JvmStatic
        fun trackChangeColor(productId: Int, colorUid: String?){
            // Packs both ids into one ITEM_ID string, so productId 42 and colorUid "C12" give "42
            // | C12", and a null uid gives "42 | null".
            val bundle = bundleOf(
                FirebaseAnalytics.Param.ITEM_ID to "$productId | $colorUid",
                FirebaseAnalytics.Param.CONTENT_TYPE to "Calculator|Change colour")
            AnalyticsTracker.getInstance().trackEvent(bundle, "change_color_in_paint_calculator")
        }

        @JvmStatic
        fun trackColourSeedPointMoved(seedPointIndex: Int, selectedColourId: String?, targetColorName: String?) {
            val bundle = bundleOf()
            // The index is sent as text, so 2 becomes "2".
            bundle.putString("index", seedPointIndex.toString())
            bundle.putString("colour_id", selectedColourId)
            bundle.putString("colour_name", targetColorName)
            AnalyticsTracker.getInstance().trackEvent( bundle, "colour_scanner_plus_move_seed_point")
        }

        /**
         * The six methods from here take the same arguments as trackErrorEvent and forward them
         * unchanged.
         */
        @JvmStatic fun logError(errorCode: Int, eventName: String, error: String?) = trackErrorEvent(errorCode, eventName, error)
        @JvmStatic fun logApiError(errorCode: Int, eventName: String, error: String?) = trackErrorEvent(errorCode, eventName, error)
        @JvmStatic fun logApiFailure(errorCode: Int, eventName: String, error: String?) = trackErrorEvent(errorCode, eventName, error)
        @JvmStatic fun logErrorEvent(errorCode: Int, eventName: String, error: String?) = trackErrorEvent(errorCode, eventName, error)
        @JvmStatic fun logFailure(errorCode: Int, eventName: String, error: String?) = trackErrorEvent(errorCode, eventName, error)
        @JvmStatic fun trackApiError(errorCode: Int, eventName: String, error: String?) = trackErrorEvent(errorCode, eventName, error)
        /**
         * Shares its name with the three-argument logError but, with a single argument, routes to
         * trackNixConnectionError instead.
         */
        @JvmStatic fun logError(errorMsg: String?) = trackNixConnectionError(errorMsg)
        /**
         * These three names send a count-only event through trackCountOnly.
         */
        @JvmStatic fun logEvent(eventName: String) = trackCountOnly(eventName)
        @JvmStatic fun trackEvent(eventName: String) = trackCountOnly(eventName)
        @JvmStatic fun logMessage(eventName: String) = trackCountOnly(eventName)
        /**
         * These four key-value methods skip the bundle builders and hand name and value directly
         * to AnalyticsTracker.trackValue.
         */
        @JvmStatic fun logEvent(name: String, value: String?) = AnalyticsTracker.trackValue(name, value)
        @JvmStatic fun logKeyValue(name: String, value: String?) = AnalyticsTracker.trackValue(name, value)
        @JvmStatic fun setProperty(name: String, value: String?) = AnalyticsTracker.trackValue(name, value)
        @JvmStatic fun track(name: String, value: String?) = AnalyticsTracker.trackValue(name, value)
        /**
         * Both pass spaceId into trackSpaceEvent's spaceName slot, so it still ends up under
         * space_id.
         */
        @JvmStatic fun logEventWithDetails(eventName: String, spaceId: String?, name: String?) = trackSpaceEvent(eventName, spaceId, name)
        @JvmStatic fun logSpaceEvent(eventName: String, spaceId: String?, name: String?) = trackSpaceEvent(eventName, spaceId, name)
        @JvmStatic fun logArticleOpened(title: String?) = trackArticleClicked(title)
        @JvmStatic fun trackArticle(title: String?) = trackArticleClicked(title)
        /**
         * logAssetRemoved passes its second argument as the asset name. The other three forward to
         * trackIdeaAssetAdded, so isProduct still chooses the event.
         */
        @JvmStatic fun logAssetAdded(assetId: String?, id: String?, isProduct: Boolean) = trackIdeaAssetAdded(assetId, id, isProduct)
        @JvmStatic fun logAssetRemoved(assetId: String?, id: String?) = trackIdeaAssetDeleted(assetId, id)
        @JvmStatic fun trackAsset(assetId: String?, id: String?, isProduct: Boolean) = trackIdeaAssetAdded(assetId, id, isProduct)
        @JvmStatic fun trackAssetSelection(assetId: String?, id: String?, isProduct: Boolean) = trackIdeaAssetAdded(assetId, id, isProduct)
        /**
         * These four wishlist aliases accept any id type. id?.toString() turns 42 into "42" and
         * keeps null as null before trackAddToWishlist stores it under item_id.
         */
        @JvmStatic fun logColorAdded(type: String?, id: Any?, name: String?, ideaName: String?, amount: String?, quantity: Int?, currency: String?) =
            trackAddToWishlist(type, id?.toString(), name, ideaName, amount, quantity, currency)
        @JvmStatic fun logItemEvent(type: String?, id: Any?, name: String?, ideaName: String?, amount: String?, quantity: Int?, currency: String?) =
            trackAddToWishlist(type, id?.toString(), name, ideaName, amount, quantity, currency)
        @JvmStatic fun trackAddToIdea(type: String?, id: Any?, name: String?, ideaName: String?, amount: String?, quantity: Int?, currency: String?) =
            trackAddToWishlist(type, id?.toString(), name, ideaName, amount, quantity, currency)
        @JvmStatic fun logProductSaved(type: String?, id: Any?, name: String?, ideaName: String?, amount: String?, quantity: Int?, currency: String?) =
            trackAddToWishlist(type, id?.toString(), name, ideaName, amount, quantity, currency)
        /**
         * Any-typed ids are converted with ?.toString() the same way before reaching the delete
         * builders.
         */
        @JvmStatic fun logColourDelete(colorName: String?, colorId: Any?) = trackIdeaColourDeleted(colorName, colorId?.toString())
        @JvmStatic fun logProductDelete(productName: String?, productId: Any?) = trackIdeaProductDeleted(productName, productId?.toString())
        @JvmStatic fun logCompareProductRemoved(productName: String?) = trackComparisonProductRemoved(productName)
        /**
         * Overloaded by argument type: a String name goes to the comparison removal event, and a
         * MyIdeaProductDetails goes to product_deletion_from_idea.
         */
        @JvmStatic fun trackProductRemoved(productName: String?) = trackComparisonProductRemoved(productName)
        @JvmStatic fun trackProductRemoved(productDetails: MyIdeaProductDetails) = trackProductDeletionFromIdea(productDetails)
        @JvmStatic fun trackProductDeleted(productDetails: MyIdeaProductDetails) = trackProductDeletionFromIdea(productDetails)
        /**
         * Aliases for the masking, checkout failure and wall type events, each forwarding its
         * arguments unchanged.
         */
        @JvmStatic fun logMaskingTape(masking: Boolean) = trackMaskingTapeApplied(masking)
        @JvmStatic fun setMaskingTapeApplied(masking: Boolean) = trackMaskingTapeApplied(masking)
        @JvmStatic fun logPaymentResult(idKey: String?, apiResponse: String?) = trackCheckoutFailed(idKey, apiResponse)
        @JvmStatic fun trackCheckoutError(idKey: String?, apiResponse: String?) = trackCheckoutFailed(idKey, apiResponse)
        @JvmStatic fun recordWallTypeTime(startTime: Long) = trackWallTypeDefaultOnStart(startTime)
        @JvmStatic fun trackWallTypeTime(startTime: Long) = trackWallTypeDefaultOnStart(startTime)
        @JvmStatic fun trackWallType(type: String?) = trackWallTypeOpened(type)
        /**
         * All five forward their flag to trackVisualizationType regardless of name, so true always
         * logs type live.
         */
        @JvmStatic fun setCameraMode(isLiveImage: Boolean) = trackVisualizationType(isLiveImage)
        @JvmStatic fun trackLiveMode(isLiveImage: Boolean) = trackVisualizationType(isLiveImage)
        @JvmStatic fun trackVisualizationMode(isLiveImage: Boolean) = trackVisualizationType(isLiveImage)
        @JvmStatic fun setUploadInProgress(isLiveImage: Boolean) = trackVisualizationType(isLiveImage)
        @JvmStatic fun setVisualizerActive(isLiveImage: Boolean) = trackVisualizationType(isLiveImage)
        /**
         * Both forward to trackVisualizerReset, so true sends visualizer_reset_yes and false sends
         * visualizer_reset_no.
         */
        @JvmStatic fun setResetConfirmed(isConfirm: Boolean) = trackVisualizerReset(isConfirm)
        @JvmStatic fun setResetPending(isConfirm: Boolean) = trackVisualizerReset(isConfirm)
        /**
         * The seed point aliases forward to trackColourSeedPointMoved. trackColourSelected takes
         * an Int product id instead and goes to change_color_in_paint_calculator.
         */
        @JvmStatic fun trackColorSelected(index: Int, colourId: String?, colourName: String?) = trackColourSeedPointMoved(index, colourId, colourName)
        @JvmStatic fun trackSeedPoint(index: Int, colourId: String?, colourName: String?) = trackColourSeedPointMoved(index, colourId, colourName)
        @JvmStatic fun trackColourSelected(productId: Int, colorUid: String?) = trackChangeColor(productId, colorUid)
        /**
         * trackEvent is resolved by arity: one String sends a count-only event, two arguments go
         * to trackNavigation and three to trackNavigationWithType. trackScreen likewise has a
         * two-argument navigation form and a three-argument screen view form.
         */
        @JvmStatic fun trackEvent(itemName: String, contentType: String?, navigationId: String?) = trackNavigationWithType(itemName, contentType, navigationId)
        @JvmStatic fun trackEvent(contentType: String?, navigationId: String?) = trackNavigation(contentType, navigationId)
        @JvmStatic fun trackMenuEvent(itemName: String, contentType: String?, navigationId: String?) = trackNavigationWithType(itemName, contentType, navigationId)
        @JvmStatic fun trackScreen(contentType: String, navigationType: String?, id: String?) = trackScreenViewWithType(contentType, navigationType, id)
        @JvmStatic fun trackMenuScreen(contentType: String, navigationType: String?, id: String?) = trackScreenViewWithType(contentType, navigationType, id)
        @JvmStatic fun trackScreen(contentType: String?, navigationId: String?) = trackNavigation(contentType, navigationId)
        /**
         * The trackProductView overloads differ: four arguments build select_content and two build
         * idea_product_click, each converting the Any? id to text first.
         */
        @JvmStatic fun trackItemView(listId: String?, listName: String?, title: String?, mime: String?) = trackSelectContent(listId, listName, title, mime)
        @JvmStatic fun trackProductView(listId: String?, listName: Any?, title: String?, mime: String?) = trackSelectContent(listId, listName?.toString(), title, mime)
        @JvmStatic fun trackProductView(productName: String?, productId: Any?) = trackIdeaProductClick(productName, productId?.toString())
        /**
         * The type string picks colour_id or product_id inside trackRecentlyViewedOpened, and the
         * id is converted to text first.
         */
        @JvmStatic fun trackItemViewed(type: String?, id: Any?) = trackRecentlyViewedOpened(type, id?.toString())
        /**
         * spaceId becomes the asset id, and the id converted to text becomes the name in a
         * delete_idea_asset_api event.
         */
        @JvmStatic fun trackSpaceItemRemoved(spaceId: String?, id: Any?) = trackIdeaAssetDeleted(spaceId, id?.toString())
    }
}

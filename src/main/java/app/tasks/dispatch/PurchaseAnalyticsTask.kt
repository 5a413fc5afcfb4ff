/*
 * Runs one of two actions chosen by taskId, casting the untyped target and payload to the types
 * that branch needs; any other taskId does nothing, and a wrong type throws ClassCastException.
 * Kind 0 passes an OTResponse to an OTCallback's onSuccess. Kind 1 fills the order summary of a
 * PaymentConfirmationFragment from a ShoppingCart, then reports the purchase to several analytics
 * sinks in a fixed order. The order is AnalyticsTracker events, a zipped RxJava chain per line
 * item feeding MyIdeasActionConsumer, Adjust events, a d_2 block when online, and finally
 * MainActivity's tracker.
 */
package app.tasks.dispatch

import android.os.Bundle
import android.view.View
import app.ui.clicks.BundleBuilder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.adyen.checkout.bcmc.d_2
import com.norsazo.MultiCallback
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.model.fbevent.PurchaseFBEvent
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.utils.AppConfigHolder
import com.norsazo.utils.AuthRepository
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.myideas.MyIdeasActionConsumer
import com.norsazo.views.fragments.shoppingcart.ColourFamilyMapper
import com.norsazo.views.fragments.shoppingcart.PaymentConfirmationFragment
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The constructor only stores the selector and the two arguments; nothing is checked or run until
 * run is called.
 */
class PurchaseAnalyticsTask(
    val taskId: Int,
    val target: Any,
    val payload: Any,
) : Runnable {
    /**
     * Every call repeats all side effects, so running the same task twice logs each purchase event
     * twice.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // The local val shadows the property, so the cast result can be called directly.
                val target = target as OTCallback
                target.onSuccess(payload as OTResponse)
            }
            1 -> {
                // The bare cast smart-casts target for the rest of this branch, so a mismatching
                // target throws before any view is touched.
                target as PaymentConfirmationFragment
                val shoppingCart = payload as ShoppingCart

                target.binding.progressLayout.progressView.visibility = View.GONE
                // The added_items format receives the homepage_total_items text and the number of
                // line items, so a cart with 3 lines supplies 3 whatever their quantities.
                target.binding.addedItemsText
                    .text = String.format(
                        target.getString(R.string.added_items),
                        com.google.android.play.core.appupdate.d_2.s(target.requireContext(), "homepage_total_items"), shoppingCart.lineItems.size
                    )
                // The result here is discarded; the next statement makes the same call again for
                // the text it shows.
                com.google.android.play.core.appupdate.d_2.s(target.context, target.finalMessage)
                // Every "%d" in the text becomes the merchant reference, so "Order %d placed" with
                // reference R1 shows "Order R1 placed"; the !! throws NullPointerException if
                // merchantReference is null here.
                target.binding.finalMessageText.text = com.google.android.play.core.appupdate.d_2.s(target.context, target.finalMessage)
                    .replace("%d", target.merchantReference!!)
                // The title gets a trailing space from the "%s " format.
                target.binding.totalTitleText
                    .text = String.format(
                    "%s ", com.google.android.play.core.appupdate.d_2.s(
                        target.requireContext(),
                        "ecommerce_totaltitle"
                    )
                )
                target.binding.deliveryMessageText
                    .text = com.google.android.play.core.appupdate.d_2.s(
                    target.requireContext(), "ecommerce_including_delivery_msg"
                )
                target.binding.displayTotalText
                    .text = shoppingCart.displayTotal
                // The summary layout is shown only after all of its texts have been set.
                target.binding.orderSummaryLayout.visibility = View.VISIBLE

                // Read once here; every analytics step below uses this local value.
                val merchantRef = target.merchantReference

                // Any exception while building or logging the purchase event is caught, so the
                // later events still run.
                try {
                    // Firebase purchase event
                    val params = Bundle()
                    params.putString("currency", shoppingCart.currency)
                    params.putDouble("value", shoppingCart.total.toDouble())
                    params.putString("transaction_id", merchantRef)
                    params.putDouble("tax", shoppingCart.tax_total.toDouble())
                    params.putDouble("shipping", shoppingCart.ship_total.toDouble())
                    params.putString("coupon", shoppingCart.promoCodeValue)
                    // One product id is added per line item, so two lines with the same product
                    // give a repeated id.
                    val productList = ArrayList<String>()
                    for (lineItem in shoppingCart.lineItems) {
                        productList.add(lineItem.productVariant.santa_maria_product_id)
                    }
                    params.putStringArrayList("items", productList)
                    val analytics: AnalyticsTracker = AnalyticsTracker.getInstance()
                    analytics.logEvent(params, "purchase")
                } catch (e: java.lang.Exception) {
                    e.message
                }

                // Purchased item events
                var optionType: String?
                for (lineItem in shoppingCart.lineItems) {
                    // Reset for each line item so an earlier item's match does not carry over; if
                    // no option value matches, the empty string stays.
                    optionType = ""
                    // When several option values match the colour, the last one wins.
                    for (optionValue in lineItem.productVariant.optionValues) {
                        val optionTypePresentationName: String = optionValue.presentation
                        val lineItemColorName = lineItem.productVariant.color
                        if (optionTypePresentationName
                                .equals(lineItemColorName, ignoreCase = true)
                        ) {
                            optionType = optionValue.name
                        }
                    }
                    val params = Bundle()
                    params.putString(
                        "item_id",
                        lineItem.productVariant.santa_maria_product_id.toString()
                    )
                    params.putString(
                        "item_name",
                        lineItem.productVariant.name
                    )
                    // The three parts are joined with "|", so option Matt, colour White and size
                    // 1L give "Matt|White|1L"; a null part appears as the text null.
                    params.putString(
                        "item_variant", optionType + "|" + lineItem
                            .productVariant
                            .color + "|" + lineItem.productVariant.size
                    )
                    params.putString("item_category", "Product")
                    // Quantity and price are sent as strings here, unlike the double values of the
                    // purchase event.
                    params.putString(
                        "quantity", lineItem
                            .quantity.toString()
                    )
                    params.putString("price", lineItem.price)
                    params.putString("transaction_id", merchantRef)
                    params.putString(
                        "color_type",
                        lineItem.productVariant.color
                    )
                    val analytics: AnalyticsTracker = AnalyticsTracker.getInstance()
                    analytics.logEvent(params, "purchased_items")
                }

                // Firebase add payment event
                var bundle: Bundle =
                    BundleBuilder.withString("currency", com.google.android.play.core.appupdate.d_2.s(target.context, "firebase_currency_text"))
                // Here the total is sent as its raw text rather than as a double.
                bundle.putString("value", shoppingCart.total)
                var products = ArrayList<String>()
                for (lineItem in shoppingCart.lineItems) {
                    products.add(lineItem.productVariant.santa_maria_product_id)
                }
                bundle.putStringArrayList("items", products)
                AnalyticsTracker.getInstance().logEvent(bundle, "add_payment_info")

                // Facebook purchase event
                products = ArrayList<String>()
                // contentType.toString() later gives the list's bracketed form, such as [a, b],
                // one entry per line item.
                var contentType = ArrayList<Any>()
                var colorFamilies = ArrayList<Observable<*>>()
                for (lineItem in shoppingCart.lineItems) {
                    contentType.add(lineItem.interiorOrExterior)
                    val product = lineItem.productVariant.santa_maria_product_id
                    val colorName = lineItem.productVariant.color
                    val quantity: Int = lineItem.quantity
                    val viewModel = target.viewModel
                    val context = target.context
                    // The palette collection set is read from preferences again for each line
                    // item, with an empty set as default.
                    val paletteCollections = SharedPreferenceManager(context, "norsazo_configurations", 0)
                        .getStringSet("colourPaletteCollections", HashSet<String>())
                    val allColorFamilies = viewModel.colorFamilyRepository.getAllColorFamilies(product)
                    val mappedFamilies = allColorFamilies.map(MultiCallback(0))
                    val scheduler = io.reactivex.schedulers.Schedulers.io()
                    // For each line item, the mapped colour families are zipped with the colours
                    // searched by the item's colour name. Both run on the io scheduler and are
                    // observed on the main thread, and the pair then goes through
                    // ColourFamilyMapper with the product id and quantity. Nothing runs until the
                    // subscribe below.
                    colorFamilies.add(
                        Observable.zip(
                            mappedFamilies.subscribeOn(scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                            viewModel.colourRepository.getAllSearchedColours(colorName, paletteCollections)
                                .flatMap(androidx.room.a0(colorName, 2) as io.reactivex.functions.Function<Any?, io.reactivex.ObservableSource<Any>>).subscribeOn(scheduler)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                            androidx.room.c_2(3)
                        )
                            .flatMap(
                                ColourFamilyMapper(product, quantity)
                            )
                    )
                    products.add(lineItem.productVariant.name)
                }
                val facebookPurchaseFBEvent = PurchaseFBEvent()
                facebookPurchaseFBEvent.contentType = contentType.toString()
                facebookPurchaseFBEvent.content = products.toString()
                facebookPurchaseFBEvent.totalPrice = shoppingCart.total.toDouble()
                facebookPurchaseFBEvent.currency = shoppingCart.currency
                // Zip waits for one emission from every per-line observable; an empty cart gives
                // an empty list, so zip completes without emitting and the consumer is never
                // called.
                val zippedFamilies = Observable.zip(colorFamilies, androidx.room.i_2(3))
                // The consumer receives the fragment, the cart and the filled event, and runs for
                // each zipped emission.
                val purchaseEventConsumer = MyIdeasActionConsumer(target, shoppingCart, facebookPurchaseFBEvent, 3)
                val withEventConsumer = zippedFamilies.doOnNext(purchaseEventConsumer)
                val errorHandler = androidx.room.h_2(10)
                // Both subscribe callbacks are empty, so an error goes only to the doOnError
                // handler and is not rethrown.
                withEventConsumer.doOnError(errorHandler).subscribe({ }, { })

                // Adjust purchased event
                Adjust.trackEvent(AdjustEvent(AppConfigHolder.configurationUtils.preferences.getString("adjust_events_ecommerce_purchase", "")))

                // Adjust purchased items event
                for (anItem in shoppingCart.lineItems) {
                    // One event per line item, not per unit; the event token is read from
                    // preferences each time, defaulting to an empty string.
                    Adjust.trackEvent(AdjustEvent(AppConfigHolder.configurationUtils.preferences.getString("adjust_events_purchased_items", "")))
                }
                // When offline these stay null and empty; they are used only inside the connected
                // branch.
                var authRepository: AuthRepository? = null
                var emailId: String? = ""
                val networkConnectivity: Boolean = target.networkUtils.isConnected()
                if (networkConnectivity) {
                    authRepository = AuthRepository.getInstance(target.requireContext())
                    val sharedPreferenceManager = SharedPreferenceManager(
                        target.requireContext(),
                        "norsazo_preferences",
                        0
                    )
                    emailId = sharedPreferenceManager.getString(
                        "user_email_id", ""
                    )
                    // The block runs only when both d_2.a_5 and d_2.b are non-null, and
                    // associateLead at the end receives d_2.b after all fields are set.
                    if (d_2.a_5 != null && d_2.b != null) {
                        // Each buffer gets one value per match followed by a comma, so items
                        // coloured White and Blue give "White,Blue," with a trailing comma; null
                        // values are skipped.
                        val colorCodesOfLastPurchase = StringBuffer()
                        val colorNamesOfLastPurchase = StringBuffer()
                        val colorId = StringBuffer()
                        val colorCollectionId = StringBuffer()
                        val lastPurchaseProduct = StringBuffer()
                        for (item in shoppingCart.lineItems) {
                            val optionValues = item.productVariant.optionValues
                            for (ov1 in optionValues) {
                                // Only option values whose type presentation is Color, ignoring
                                // case, add to the collection and id lists.
                                if (ov1.optionTypePresentation.equals("Color", ignoreCase = true)) {
                                    if (ov1.name != null) {
                                        colorCollectionId.append(
                                            ov1
                                                .name + ","
                                        )
                                    }
                                    if (ov1.id != null) {
                                        colorId.append(ov1.id.toString() + ",")
                                    }
                                }
                            }
                            // Colour code, colour name and product name are appended once per line
                            // item, so their lists follow cart order.
                            if (item.productVariant.colorHex != null) {
                                colorCodesOfLastPurchase.append(
                                    item
                                        .productVariant.colorHex + ","
                                )
                            }
                            if (item.productVariant.color != null) {
                                colorNamesOfLastPurchase.append(
                                    item
                                        .productVariant.color + ","
                                )
                            }
                            if (item.productVariant.name != null) {
                                lastPurchaseProduct.append(item.productVariant.name + ",")
                            }
                        }
                        d_2.e("colorCodesOfLastPurchase", colorCodesOfLastPurchase.toString())
                        d_2.e("colorNamesOfLastPurchase", colorNamesOfLastPurchase.toString())
                        // Date format dd-MM-yyyy
                        d_2.b.setCustomField(
                            "lastPurchaseDate", SimpleDateFormat("dd-MM-yyyy").format(
                                Calendar
                                    .getInstance().time
                            )
                        )
                        d_2.e("productType", lastPurchaseProduct.toString())
                        d_2.e("lastPurchaseSalesChannel", shoppingCart.channel)
                        d_2.e("colorIdOfLastPurchase", colorId.toString())
                        d_2.e(
                            "colorCollectionIdOfLastPurchase",
                            colorCollectionId.toString()
                        )
                        d_2.f(d_2.b, authRepository, emailId)
                        d_2.b.toString()

                        d_2.a_5.associateLead(d_2.b)
                    }
                }
                // Casting a null activity yields null, so this check skips a detached fragment;
                // the event fires only when the network is also reported available.
                if ((target.activity as MainActivity?) != null && target.networkUtils.isAvailable()) {
                    (target.activity as MainActivity).tracker.track("ecommPurchase")
                }
            }
        }
    }
}

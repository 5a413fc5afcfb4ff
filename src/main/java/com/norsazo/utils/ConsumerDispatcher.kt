/*
 * Routes each value from an RxJava stream to one screen handler, picked by the integer kind given
 * at construction. Each branch casts both the stored target and the emitted value to the types it
 * needs, so a target and kind that don't match fail with ClassCastException on the first emission.
 * Most branches only toggle a progress bar or hand over a list. Two branches do real work: the
 * paint calculator branch turns a required volume into a set of pack sizes with prices, and the
 * product details branch builds the whole details page. Both write fields on their fragment, such
 * as articles, addToCartEvents and the section bindings, which the click listeners created there
 * read later.
 */
package com.norsazo.utils

import android.content.Context
import android.text.SpannableString
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsazo.adapters.DatasheetAdapter
import com.norsazo.adapters.DescriptionIconAdapter
import com.norsazo.adapters.ProductClickListener
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.databinding.LayoutPackSizeBinding
import com.norsazo.databinding.ProductDescriptonProductDetailsPageSectionBinding
import com.norsazo.databinding.ProductDetailsPageProductInfoSectionBinding
import com.norsazo.databinding.ProductDetailsPageSpecialSectionParentBinding
import com.norsazo.entity.colors.Color
import com.norsazo.entity.myidea.MyIdeaColorsCustomClass
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.entity.productstocolor.ProductsToColorFamily
import com.norsazo.entity.sku.Article
import com.norsazo.framework.base.SimpleTextView
import com.norsazo.model.RecentlyViewedItemModel
import com.norsazo.model.RecentlyViewedItemProdColor
import com.norsazo.model.RecentlyViewedItemProduct
import com.norsazo.model.fbevent.AddToCartFBEvent
import com.norsazo.persistance.repository.RepositoryConsumer
import com.norsazo.persistance.repository.TestersRepository
import com.norsazo.persistance.repository.productstocolor.ProductsToColorCollectionRepository
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel
import com.norsazo.viewmodels.fragmentviewmodel.EmailSentCallbackHolder
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.MoreOptionsBottomSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.colours.ColorDetailFragment
import com.norsazo.views.fragments.colours.MyIdeasColoursFragment
import com.norsazo.views.fragments.login.EmailSentCallback
import com.norsazo.views.fragments.myideas.SortKeySelector
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorResultFragment
import com.norsazo.views.fragments.paintcalculator.colorFamilies
import com.norsazo.views.fragments.paintcalculator.colourId
import com.norsazo.views.fragments.paintcalculator.colourRgb
import com.norsazo.views.fragments.paintcalculator.updateColour
import com.norsazo.views.fragments.products.CartItemData
import com.norsazo.views.fragments.products.ChangeColourClickListener
import com.norsazo.views.fragments.products.PackSizeCheckedListener
import com.norsazo.views.fragments.products.ProductDetailsFragment
import com.norsazo.views.fragments.products.ShopClickListener
import com.norsazo.views.fragments.products.ShowMoreClickListener
import com.norsazo.views.fragments.products.TesterCheckObserver
import com.norsazo.views.fragments.shoppingcart.CartDetailsFragment
import com.norsazo.views.fragments.shoppingcart.CartItemsFragment
import com.norsazo.views.fragments.shoppingcart.CartReviewFragment
import com.norsazo.views.fragments.stores.StoreFinderFragment
import com.norsazo.views.fragments.stores.interfaces.StoresView
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import app.tasks.dispatch.AnalyticsEvents
import app.ui.clicks.BundleBuilder
import app.ui.clicks.ItemClickListener
import app.ui.clicks.WrappingClickListener
import app.ui.click.ActionClickDispatcher
import app.ui.click.ClickDispatcher
import app.ui.click.ClickDispatcher2
import shared.support.common.lib.views.listeners.DataClickDispatcher
import shared.support.common.lib.views.listeners.FragmentClickDispatcher
import app.ui.click.ViewClickDispatcher
import java.util.Collections
import java.util.Comparator

/**
 * Holds the receiver and the branch selector. Both are fixed at construction, so one instance
 * always runs the same branch for every value it receives.
 */
class ConsumerDispatcher(
    val target: Any,
    val kind: Int
) : Consumer<Any> {

        /**
         * Runs once for each emitted value t. The when on kind picks the branch. Any kind other
         * than 0 to 10 falls through to the StoreFinderFragment branch at the end, so a wrong kind
         * ends in a ClassCastException there, not in silence.
         */
        override fun accept(t: Any) {
            when (kind) {
                // The literal 0 equals View.VISIBLE, so this shows the progress bar. The emitted
                // value is not read.
                0 -> ((target as EmailSentCallbackHolder).callback as EmailSentCallback).fragment.binding.progressBar.setVisibility(
                    0
                )
                // The value must be a Boolean, or the cast throws, but its content is not used.
                1 -> {
                    (t as Boolean)
                    val activity = (target as com.adyen.checkout.bacs.h_2).b as MainActivity
                    // The flag is set before refreshNavigation so that the refresh already sees
                    // back navigation marked.
                    activity.isBackNavigation = true
                    activity.navigationViewModel.refreshNavigation()
                }
                2 -> {
                    val target = this.target as MoreOptionsBottomSheet
                    // An empty list triggers a back press on the sheet's activity. A non-empty
                    // list leaves everything as it is. The value must be a List.
                    if ((t as List<*>).size == 0                    )
                        target.requireActivity().onBackPressed()
                }
                3 -> {
                    val target = this.target as ColorDetailFragment
                    // Each emission builds a fresh bottom sheet from the emitted idea names and
                    // shows it.
                    target.showBottomSheet(MyIdeaBottomSheet(target, t as List<MyIdeaName>))
                    // target.bottomSheet is read only after showBottomSheet has run, so the
                    // registry gets whatever that call left in the field.
                    DialogRegistry.getInstance().register(target.bottomSheet)
                }
                4 -> {
                    val target = this.target as MyIdeasColoursFragment
                    // In filter mode the saved ideas are cut down to the colours also selected in
                    // the colours tab. Otherwise the list is shown unchanged.
                    if (target.filterBySelection) {
                        val colors: MutableList<Color> = ArrayList()
                        // myIdeaColorUids is replaced, not appended to, so uids from an earlier
                        // emission don't mix into this one.
                        target.myIdeaColorUids = ArrayList()
                        // A null or empty list goes straight to the empty state.
                        if (!AppUtils.isNullOrEmpty(t as List<*>?)) {
                            val myIdeaList = t
                            // Flattens the colours of every idea into one list, in idea order,
                            // before their uids are collected.
                            for (myIdeaColorsCustomClass in myIdeaList as List<MyIdeaColorsCustomClass>)
                                colors.addAll(myIdeaColorsCustomClass.myIdeaColors as List<Color>)
                            for (color in colors)
                                target.myIdeaColorUids.add(color.getUid())
                            // keep only the colours that are also selected in the colours tab
                            val retrunList = target.myIdeaColorUids
                            var colorsAvailable = false
                            val colorUidSet: MutableList<String> = ArrayList()
                            // Walks the saved uids in order and copies each one that also appears
                            // in selectedColorUids into colorUidSet, duplicates included. Example:
                            // saved uids [A, B, C, B] and selected [B, D] give colorUidSet [B, B]
                            // and colorsAvailable true.
                            for (i in retrunList.indices) {
                                if (target.selectedColorUids.contains(retrunList[i])) {
                                    colorUidSet.add(target.myIdeaColorUids[i])
                                    colorsAvailable = true
                                }
                            }
                            // When no saved colour is also selected, the empty state is shown
                            // instead of a filtered list.
                            if (colorsAvailable) {
                                val newListOfCustomClass: MutableList<MyIdeaColorsCustomClass> =
                                    ArrayList()
                                // Rebuilds each idea with only its matching colours. An idea keeps
                                // its entry even when none of its colours match. Its name is
                                // copied inside the colour loop, so it is set only for ideas that
                                // hold at least one colour.
                                for (myIdeas1 in myIdeaList as List<MyIdeaColorsCustomClass>) {
                                    val myIdeaColorsCustomClass = MyIdeaColorsCustomClass()
                                    for (color: Color? in myIdeas1.myIdeaColors) {
                                        // color!! throws if an idea holds a null colour.
                                        if (colorUidSet.contains(color!!.getUid()))
                                            myIdeaColorsCustomClass.addMyIdeaColors(color)
                                        myIdeaColorsCustomClass.myIdeaName = myIdeas1.myIdeaName
                                    }
                                    newListOfCustomClass.add(myIdeaColorsCustomClass)
                                }
                                target.showMyIdeas(newListOfCustomClass)
                            } else
                                target.showEmptyState()
                        } else
                            target.showEmptyState()
                    } else {
                        // Without the selection filter the raw list is stored on the fragment,
                        // then shown from that field.
                        target.myIdeas = t as List<*>?
                        target.showMyIdeas(target.myIdeas)
                    }
                }
                5 -> {
                    // Splits the required paint volume into whole packs, renders one row per pack
                    // size plus a totals row, and wires up the add-to-cart and change-colour
                    // buttons.
                    val target = this.target as PaintCalculatorResultFragment
                    // The emitted articles are stored on the fragment and read back through
                    // target.articles. A null or empty list skips all rendering, so the empty and
                    // result views keep their previous visibility.
                    target.articles = t as List<Article>
                    if (!AppUtils.isNullOrEmpty(target.articles)) {
                        val productToColorlist = target.articles
                        target.binding.emptyView.setVisibility(View.GONE)
                        target.binding.resultLayout.setVisibility(View.VISIBLE)
                        target.binding.packSizeContainer.setVisibility(View.VISIBLE)
                        // requiredVolume is the volume to cover. clacvol starts equal to it and
                        // holds the remainder still to be packed.
                        val requiredVolume =
                            target.calculateVolume(target.measurements, target.product)
                        var clacvol = requiredVolume
                        // sizePrice maps pack litres to (article number, pack count) in insertion
                        // order. sizesKey maps every pack size the loop visits to its article
                        // number and is used to merge entries below.
                        val sizePrice: MutableMap<Double, Pair<String?, Int>> = LinkedHashMap()
                        val sizesKey: MutableMap<Double, String?> = HashMap()
                        var totlitre = 0.0
                        // A greedy split from the last article to the first, so articles are
                        // expected in ascending pack size and the largest packs are used first.
                        // Example: 12.5 L required with packs of 1, 4 and 10 L. 10 L gives 1 pack,
                        // remainder 2.5. 4 L gives 0, remainder 2.5. 1 L gives 2, remainder 0.5.
                        // totlitre ends at 12.
                        var i = productToColorlist!!.size - 1
                        while (i >= 0) {
                            val litres =
                                productToColorlist[i].packSizeInLitres
                            // The size is recorded before the zero check, so the size at which the
                            // loop stops is still in sizesKey. Smaller sizes after that point are
                            // never recorded.
                            sizesKey[litres] = productToColorlist[i].articleNumber
                            if (clacvol == 0.0) break
                            // Integer division gives the whole packs of this size that fit in the
                            // remainder. The %= that follows keeps the leftover for the smaller
                            // sizes.
                            val value = (clacvol
                                    / litres).toInt()
                            clacvol %= litres
                            // A size that fits zero whole packs is not added to sizePrice, though
                            // its litres still count toward totlitre as zero.
                            if (value >= 1)
                                sizePrice[litres] =
                                    Pair(productToColorlist[i].articleNumber, value)
                            totlitre += value * litres
                            --i
                        }
                        // The greedy pass can leave a remainder smaller than the smallest pack.
                        // One more pack of the first, smallest article covers it. In the 12.5 L
                        // example totlitre is 12 < 12.5, so the 1 L count rises from 2 to 3. If 1
                        // L had not been chosen, it would be added with count 1.
                        if (totlitre < requiredVolume) {
                            val minimumPack =
                                productToColorlist[0]
                            if (sizePrice.containsKey(minimumPack.packSizeInLitres)) {
                                val x =
                                    sizePrice[minimumPack.packSizeInLitres]!!.second
                                sizePrice[minimumPack.packSizeInLitres] =
                                    Pair(minimumPack.articleNumber, x + 1)
                            } else sizePrice[minimumPack.packSizeInLitres] =
                                Pair(minimumPack.articleNumber, 1)
                        }
                        val sizePriceSorted: MutableMap<Double, Pair<String?, Int>> =
                            LinkedHashMap()
                        // A second pass checks whether a size's litres times its count exactly
                        // equals a pack size recorded in sizesKey. If so, the entry is stored
                        // under that size with that size's article number. Example: a 5 L entry
                        // with count 2 gives 10.0. If 10 L was recorded and isn't yet in the
                        // sorted map, the entry becomes one 10 L pack. A count of 1 matches its
                        // own size and keeps count 1.
                        for ((key, value) in sizePrice) {
                            val mult =
                                key * value.second
                            var temp: Double? = null
                            for (tempKey in sizesKey.keys) {
                                // using compareTo for an exact match
                                if (mult.compareTo(tempKey) == 0) {
                                    temp = tempKey
                                    break
                                }
                            }
                            if (temp != null) {
                                val tempValue =
                                    if (sizePriceSorted.containsKey(temp)) sizePrice[temp]!!.second + 1 else 1
                                sizePriceSorted[temp] = Pair(sizesKey[temp], tempValue)
                            } else {
                                // No exact match: the entry is copied unchanged.
                                sizePriceSorted[key] = value
                            }
                        }
                        // addToCartEvents is recreated for each emission, so the add-to-cart
                        // listener sees only the events built for this result.
                        target.addToCartEvents = ArrayList()
                        // If findPrices returns nothing for any chosen size, prices are dropped
                        // for the whole result. The header goes invisible, and no per-pack price,
                        // total price, analytics event or cart button is produced.
                        var isPackageFound = true
                        for (e in sizePriceSorted.keys)
                            if (PaintCalculatorResultFragment.findPrices(e, productToColorlist).isEmpty()) {
                                isPackageFound = false
                                break
                            }
                        if (!isPackageFound) {
                            target.binding.priceHeader.setVisibility(View.INVISIBLE)
                        }
                        var totPrice = 0.0
                        var totArtLitres = 0.0
                        // activity!! throws if the fragment is no longer attached when the result
                        // arrives.
                        val inflater =
                            (target.activity!!.getSystemService(
                                Context.LAYOUT_INFLATER_SERVICE
                            ) as LayoutInflater)
                        // One row for each chosen size, in sizePriceSorted order. The title is the
                        // article's friendly pack size, the subtitle the pack count, and the
                        // footer the price text.
                        for (size in sizePriceSorted.keys) {
                            val linearBinding = DataBindingUtil.inflate<LayoutPackSizeBinding>(
                                inflater,
                                R.layout.layout_pack_size,
                                target.binding.packSizeContainer,
                                false
                            )
                            // packPrice holds the number of packs of this size (the pair's second
                            // value), converted to a Double, not a price.
                            val packPrice =
                                sizePriceSorted[size]!!.second.toDouble()
                            val curArticlePrc =
                                sizePriceSorted[size]!!.first
                            linearBinding.subtitleText.setText(packPrice.toInt().toString())
                            var packSize = ""
                            // The article is found by article number, ignoring case. If none
                            // matches, the title stays an empty string.
                            for (articles in productToColorlist) {
                                if (articles.articleNumber.equals(curArticlePrc, ignoreCase = true)) {
                                    packSize = articles.friendlyPackSize
                                    break
                                }
                            }
                            linearBinding.titleText.setText(packSize)
                            if (isPackageFound) {
                                val d = PaintCalculatorResultFragment.findPrices(
                                    size,
                                    productToColorlist
                                )
                                if (!d.isEmpty()) {
                                    // Only the first entry of the price map is used. Its key feeds
                                    // the running total and the event price, and its value is the
                                    // displayed price text.
                                    val entry = d.entries.iterator().next()
                                    val key = entry.key as String?
                                    val value = entry.value as String
                                    // Every '.' in the price text is replaced by the value
                                    // obtained for the key ecommerce_currencyseparator. The trim
                                    // then strips leading and trailing characters up to and
                                    // including the space character.
                                    linearBinding.footerText.setText(
                                        value.replace(
                                            ".", com.google.android.play.core.appupdate.d_2.s(
                                                target.context,
                                                "ecommerce_currencyseparator"
                                            )
                                        ).trim { it <= ' ' })
                                    // A null or empty key adds nothing to the total and records no
                                    // analytics event for this size, though the price text is
                                    // still shown.
                                    if (key != null && !key.isEmpty()) {
                                        // totPrice grows by the pack count times the unit value.
                                        // Double.valueOf throws NumberFormatException if that text
                                        // is not a number.
                                        totPrice += packPrice * java.lang.Double.valueOf(
                                            androidx.appcompat.d_2.a(
                                                target.context,
                                                key
                                            )
                                        )
                                        // The item id includes the colour only when colourId is
                                        // non-empty.
                                        val itemIdForFb =
                                            AnalyticsTracker.getItemId(
                                                target.product.productId,
                                                target.colourId,
                                                !target.colourId.isNullOrEmpty()
                                            )
                                        val fbContentListAddCart =
                                            Collections.singletonList(
                                                AnalyticsTracker.AnalyticsEvent(
                                                    itemIdForFb, 1
                                                )
                                            )
                                        // One event per priced size. Each content entry has
                                        // quantity 1 whatever the pack count, and the event
                                        // carries the unit price plus the displayed price text.
                                        val addToCartEvent = AddToCartFBEvent()
                                        addToCartEvent.setFbContentList(fbContentListAddCart)
                                        addToCartEvent.setProductName(target.product.name)
                                        addToCartEvent.setPrice(
                                            java.lang.Double.valueOf(
                                                androidx.appcompat.d_2.a(
                                                    target.context,
                                                    key
                                                )
                                            )
                                        )
                                        addToCartEvent.setFriendlyPrice(value)
                                        target.addToCartEvents!!.add(addToCartEvent)
                                    }
                                }
                            }
                            // totArtLitres sums count times size over the rows shown, so it
                            // reflects the packs sold, not requiredVolume. In the 12.5 L example
                            // it is 10 + 3 × 1 = 13 L.
                            totArtLitres += packPrice * size
                            target.binding.packSizeContainer.addView(linearBinding.root)
                        }
                        // A totals row is appended after the per-size rows, with its title in bold
                        // 14sp text. It is the last child added to packSizeContainer.
                        val linearBinding = DataBindingUtil.inflate<LayoutPackSizeBinding>(
                            inflater,
                            R.layout.layout_pack_size,
                            target.binding.packSizeContainer,
                            false
                        )
                        val totLtrs =
                            androidx.appcompat.d_2.r(totArtLitres)
                        linearBinding.titleText.setText(
                            androidx.appcompat.d_2.c(target.context, totLtrs) +
                            com.google.android.play.core.appupdate.d_2.s(target.context, "paintcalculator_result_paint_unit")
                        )
                        linearBinding.titleText.setTextAppearance(R.style.Text_Bold_Black)
                        linearBinding.titleText.setTextSize(14f)
                        // The total price footer appears only when every size had a price. It is
                        // the currency-symbol value followed by the formatted total, with '.'
                        // replaced by the separator value and trimmed like the per-pack prices.
                        if (isPackageFound) {
                            linearBinding.footerText.setText(
                                com.google.android.play.core.appupdate.d_2.s(target.context, "ecommerce_currencysymbol") + androidx.appcompat.d_2.r(
                                    totPrice
                                ).replace(".",
                                    com.google.android.play.core.appupdate.d_2.s(target.context, "ecommerce_currencyseparator")
                                ).trim { it <= ' ' }
                            )
                            linearBinding.footerText.setTextAppearance(R.style.Text_Bold_Black)
                            linearBinding.footerText.setTextSize(14f)
                        }
                        target.binding.packSizeContainer.addView(linearBinding.root)
                        // The add-to-cart button needs both cart support and complete prices.
                        // Otherwise its visibility is not touched here. Its listener receives
                        // sizePriceSorted, the same map the rows were built from.
                        if (CartViewModel.isCartEnabled(target.context)) {
                            if (isPackageFound) {
                                target.binding.addToCartButton.setVisibility(View.VISIBLE)
                                target.binding.addToCartButton.setOnClickListener(
                                    DataClickDispatcher(7, target, sizePriceSorted)
                                )
                            }
                        }
                        // An empty colourName means no colour was passed in, and target.color is
                        // used if present. When both are missing, the swatch, name, analytics call
                        // and updateColour are all skipped.
                        if (target.colourName.isNullOrEmpty()) {
                            if (target.color != null) {
                                target.binding.colourSwatch.setBackgroundColor(
                                    PaintCalculatorResultFragment.getColorValue(target.color!!)
                                )
                                target.binding.colourNameText.setText(target.color!!.primaryLabel)
                                AnalyticsEvents.trackColourSelected(
                                    target.colourRgb,
                                    target.colourName
                                )
                                // updateColour receives the selected colour's rgb converted to an
                                // int, matching the swatch set above.
                                target.updateColour(com.norsazo.utils.RgbColors.colorInt(target.color!!.rgb))
                            }
                        } else {
                            // A passed-in colour takes precedence over target.color: its rgb and
                            // name go straight to the swatch and label.
                            target.binding.colourSwatch.setBackgroundColor(target.colourRgb)
                            target.binding.colourNameText.setText(target.colourName)
                                AnalyticsEvents.trackColourSelected(
                                    target.colourRgb,
                                    target.colourName
                                )
                            target.updateColour(target.colourRgb)
                        }
                        // A single family holding a single colour leaves nothing to change to. The
                        // button shows a one-colour text, is capped in width, and gets no click
                        // listener.
                        if (target.colorFamilies.size == 1)
                            if ((target.colorFamilies[0] as ProductsToColorFamily).colours.size == 1) {
                                target.binding.changeColourButton.setText(
                                    com.google.android.play.core.appupdate.d_2.s(target.context, "productDetail_OneColourAscProduct")
                                )
                                // Converts 100dp to pixels, adding 0.5 before truncating to round.
                                // At density 3 this is 300.5, which becomes 300 px.
                                val maxWidth = (100 *
                                        target.context!!.resources.displayMetrics.density + 0.5f).toInt()
                                target.binding.changeColourButton.setMaxWidth(maxWidth)
                            } else {
                                target.binding.changeColourButton.setText(
                                    com.google.android.play.core.appupdate.d_2.s(target.context, "paintcalculator_changecolourbutton")
                                )
                                // With several colours in the one family, the button opens colour
                                // selection through ClickDispatcher branch 19.
                                target.binding.changeColourButton.setOnClickListener(ClickDispatcher(target,19))
                            }
                        else {

                            target.binding.changeColourButton.setText(
                                com.google.android.play.core.appupdate.d_2.s(target.context, "paintcalculator_changecolourbutton")
                            )

                            // With zero or several families, the same change-colour text and
                            // ClickDispatcher branch 19 are used.
                            target.binding.changeColourButton.setOnClickListener(ClickDispatcher(target,19))
                        }
                    }
                }

                6 -> {
                    // Builds the product details page from one CartItemData emission. Sections go
                    // into detailsContainer in a fixed order: image and name, price, colour,
                    // quantity, store, description, application info, other descriptions. The
                    // market section goes into marketContainer.
                    val target = this.target as ProductDetailsFragment
                    val data = t as CartItemData
                    androidx.appcompat.d_2.n(
                        "Product View",
                        "View",
                        data.product.name
                    )

                    // These fragment fields are set first because later steps and the listeners
                    // created below read target.product, articles and colorFamilies.
                    target.product = data.product
                    target.articles = data.articles
                    target.colorFamilies = data.colorFamilies
                    target.hazardBinding =
                        DataBindingUtil.inflate(
                            target.inflater,
                            R.layout.product_hazard_details_product_details_page_section,
                            target.binding.hazardContainer,
                            false
                        )
                    target.otherDescriptionBinding =
                        DataBindingUtil.inflate(
                            target.inflater,
                            R.layout.product_details_page_other_description_section,
                            target.binding.detailsContainer,
                            false
                        )
                    val product=data.product
                    // This value comes from getAnalyticsCategory and is passed as the first
                    // argument to trackProductView.
                    var colourId = ProductDetailsFragment.getAnalyticsCategory(product)
                    var label: String? = ""
                    var uid: String? = ""
                    // Without a colour, label and uid stay empty strings, so tracking and the item
                    // id use no colour.
                    if (data.color != null) {
                        label =
                            data.color.primaryLabel
                        uid = data.color.uid
                    }
                    AnalyticsEvents.trackProductView(
                        colourId, product.productId,
                        product.name, label
                    )

                    // isViewItemLogged limits the view-content event to one per fragment instance,
                    // even if the data is emitted again.
                    if (!target.isViewItemLogged) {
                        // The colour flag is true only when a colour supplied a non-empty uid.
                        val itemIdForFb =
                            AnalyticsTracker.getItemId(
                                product.productId,
                                uid,
                                uid!!.isNotEmpty()
                            )
                        val fbContentListViewItem =
                            Collections.singletonList(
                                AnalyticsTracker.AnalyticsEvent(
                                    itemIdForFb,
                                    1
                                )
                            )
                        AnalyticsTracker.getInstance(target.context)
                        product.categoryName
                        AnalyticsTracker.logViewContent(
                            target.context,
                            fbContentListViewItem,
                            product.name,
                            label
                        )
                        target.isViewItemLogged = true
                    }
                    val product1 = data.product


                    target.imageNameBinding = DataBindingUtil.inflate(target.inflater, R.layout.product_image_name_layout, target.binding.detailsContainer, false)
                    // Glide ties the image load to the fragment's lifecycle and loads the packshot
                    // from the URL that ImageLoader builds.
                    Glide.with(target)
                        .load(ImageLoader.getImageUrl(target.context, product1.packshotFilepath))
                        .into(target.imageNameBinding.productImage)

                    target.imageNameBinding.productName.setText(product1.name)

                    // The local slogan shows only when the showLocalSlogan preference is on and
                    // the product's slogan is non-empty. Otherwise the view keeps its layout
                    // visibility.
                    val isShowLocalSlogan = target.spaceManager.preferences.getBoolean("showLocalSlogan",   false)
                    if (isShowLocalSlogan && !product1.localSlogan.isEmpty()) {
                        target.imageNameBinding.localSlogan.setVisibility(View.VISIBLE)
                        target.imageNameBinding.localSlogan.setText(product1.localSlogan)
                    }

                    target.binding.detailsContainer.addView(target.imageNameBinding.root)
                    // The info button is made visible only when this check passes. Its click
                    // listener is set either way.
                    if (androidx.appcompat.a_2.a(target.context, 1)) {
                        target.imageNameBinding.infoButton.setVisibility(View.VISIBLE)
                    }
                    target.imageNameBinding.infoButton.setOnClickListener(ProductClickListener(4, target, product1))

                    target.imageNameBinding.saveButton.setImageResource(R.drawable.ic_icon_save)
                    // The save button is bound to ItemClickListener branch 8 with the current
                    // product.
                    target.imageNameBinding.saveButton.setOnClickListener(ItemClickListener(8, target, product1))
                    val product2=  data.product
                    // The price section is inflated for every product but attached only for
                    // e-commerce products. Its text starts empty, and the selected article's
                    // friendlyPrice fills it below.
                    target.priceBinding =
                        DataBindingUtil.inflate(target.inflater, R.layout.product_details_page_price_layout, target.binding.detailsContainer, false)
                    if (product2.ecommEnabled) {
                        target.priceBinding.priceText.setVisibility(View.VISIBLE)
                        target.priceBinding.priceText.setText("")
                        target.binding.detailsContainer.addView(target.priceBinding.root)
                    }
                    val product3=data.product
                    val b = data.colorFamilies
                    val colorFamilies = data.color
                    val selectedColLab=data.productToColour
                    // Any tintedOrReadyMix value other than "Not Applicable" (ignoring case) gets
                    // a colour section. For "Not Applicable", isColourSelected is set false and no
                    // colour section is added.
                    if (!"Not Applicable".equals(product3.tintedOrReadyMix, ignoreCase = true)) {

                            target.colorSectionBinding = DataBindingUtil.inflate(target.inflater, R.layout.product_color_section_product_detail_page, target.binding.detailsContainer, false)
                            target.colorSectionBinding.selectColourLayout.setBackgroundResource(R.drawable.select_color_background)
                            target.colorSectionBinding.selectColourIcon.setImageResource(R.drawable.ic_select_colour_icon)
                            target.colorSectionBinding.selectColourText.setTextColor(target.resources.getColor(R.color.product_details_green_color,null))
                            if (!AppUtils.isNullOrEmpty(b)) {
                                // Exactly one family with exactly one colour: the colour's
                                // collection is loaded on the io scheduler and handed on the main
                                // thread to RepositoryConsumer branch 5, along with the colour
                                // uid. Errors and completion are ignored.
                                if (b!!.size == 1 && b[0].colours.size == 1) {
                                    val familyToColor = b[0]
                                    val colorUids =
                                        familyToColor.colours
                                    // The family's first colour entry is cast to String and taken
                                    // as the uid.
                                    val colorUid = colorUids[0] as String
                                    val collectionId = familyToColor.collectionId
                                    val disposable =
                                        ProductsToColorCollectionRepository
                                            .getInstance(target.host.getAppContext())
                                            .getCollectionId(collectionId)
                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                RepositoryConsumer(5, target, colorUid),
                                                io.reactivex.internal.functions.Functions.emptyConsumer<Any>(),
                                                io.reactivex.internal.functions.Functions.EMPTY_ACTION
                                            )
                                    // The subscription is added to target.disposables, so it is
                                    // disposed along with the fragment's other subscriptions.
                                    target.disposables.add(disposable)
                                } else {
                                    // Several colours or families: if a colour is already
                                    // selected, its swatch, name and change link are shown.
                                    // Otherwise only the select-colour prompt is shown.
                                    if (target.hasColourSelection()) {
                                        // An empty colourName falls back to the rgb and primary
                                        // label of data.color, which is what colorFamilies holds
                                        // here.
                                        if (target.colourName.isNullOrEmpty()) {
                                            target.colourRgb = com.norsazo.utils.RgbColors.colorInt(colorFamilies.rgb)
                                            target.colourName = colorFamilies.primaryLabel
                                        }

                                        val bundle = BundleBuilder
                                            .of(
                                                "colour_name",
                                                target.colourName, "colour_id", target.colourId
                                            )

                                        // The colour detail event records the colour name and id
                                        // as they stand after the fallback above.
                                        AnalyticsTracker.getInstance().logEvent(
                                            bundle,
                                            "colour_detail_page"
                                        )
                                        target.colorSectionBinding.colourSwatch.setVisibility(View.VISIBLE)
                                        target.colorSectionBinding.colourSwatch.setBackgroundColor(target.colourRgb)
                                        target.colorSectionBinding.colourNameText.setText(target.colourName)
                                        val changeColor = com.google.android.play.core.appupdate.d_2.s(target.context, "products_productdetails_changeColour")
                                        val spanText = SpannableString(changeColor)
                                        target.colorSectionBinding.changeColourText.setVisibility(View.VISIBLE)
                                        target.colorSectionBinding.changeColourText.setText(spanText)

                                        target.showColourPreview(target.colourRgb)

                                        selectedColLab.name
                                        // The change link receives the families and the selected
                                        // product-to-colour entry, so the change flow starts from
                                        // the current selection.
                                        target.colorSectionBinding.changeColourText.setOnClickListener(
                                            ChangeColourClickListener(target, b, selectedColLab)
                                        )

                                    } else {
                                        target.colorSectionBinding.selectColourLayout.setVisibility(View.VISIBLE)
                                        // Without a selected colour, the prompt opens selection
                                        // through WrappingClickListener branch 1 with the same
                                        // families and entry.
                                        target.colorSectionBinding.selectColourLayout.setOnClickListener(WrappingClickListener(1,target, b, selectedColLab))
                                    }
                                }
                            } else {
                                // An empty family list hides the selector and sets
                                // isColourSelected to false, which later lets ready-mix products
                                // still show retailers.
                                target.isColourSelected = false
                                target.colorSectionBinding.selectColourLayout.setVisibility(View.GONE)
                            }
                            // The colour section is attached in every case except "Not
                            // Applicable", even when the selector inside it is hidden.
                            target.binding.detailsContainer.addView(target.colorSectionBinding.root)

                    } else {
                        target.isColourSelected = false
                    }

                    target.quantityBinding =
                        DataBindingUtil.inflate(target.inflater, R.layout.fragment_product_quantity_paintcalc_section,target.binding.detailsContainer, false)
                    target.binding.detailsContainer.addView(target.quantityBinding.root)
                    val articles = data.articles
                    // Articles are sorted in place by the key that SortKeySelector(1) selects.
                    // Chip order and firstPosition below follow this sorted order.
                    Collections.sort(
                        articles,
                        Comparator.comparing(SortKeySelector(1))
                    )

                    if (articles.size > 0) {
                        target.quantityBinding.packSizeLayout.setVisibility(View.VISIBLE)
                        // firstPosition is the index of the first article whose friendly pack size
                        // equals selectedPackSize, ignoring case. When none matches, it stays 0
                        // and the first article is used.
                        var firstPosition = 0
                        for (i in articles.indices) {
                            if ((articles[i] as Article).getFriendlyPackSize()
                                    .equals(target.selectedPackSize, ignoreCase = true)
                            ) {
                                firstPosition = i
                                break
                            }
                        }

                        // The initially selected article is the one at firstPosition. Its
                        // friendlyPrice fills the price text, and a null price leaves the text
                        // unchanged.
                        target.selectArticle(articles[firstPosition] as Article?)
                        val friendlyPrice =
                            (articles[firstPosition] as Article?)!!.friendlyPrice
                        if (friendlyPrice != null) {
                            target.priceBinding.priceText.setVisibility(View.VISIBLE)
                            target.priceBinding.priceText.text =
                                (articles[firstPosition] as Article?)!!.friendlyPrice
                        }
                        // One chip per article, labelled with its friendly pack size. The checked
                        // state and single-chip rules follow.
                        for (i in articles.indices) {
                            val articlesSize =
                                (articles[i] as Article?)!!.getFriendlyPackSize()
                            val friendlyPrice =
                                (articles[i] as Article?)!!.friendlyPrice
                            val mChip = Chip(target.requireContext(), null)
                            mChip.setChipDrawable(
                                ChipDrawable.createFromAttributes(
                                    target.requireContext(), null, 0,
                                    R.style.CustomChipChoiceStyle
                                )
                            )
                            mChip.setEnsureMinTouchTargetSize(false)
                            mChip.text = articlesSize
                            // The chip of the selected article is checked initially.
                            if (i == firstPosition)
                                mChip.isChecked = true

                            // disable chips selection for only one chip
                            if (articles.size == 1) {
                                mChip.isCheckable = false
                            }

                            // Each chip's listener gets its index, that article's price and the
                            // whole sorted list, so it can switch the selection when checked.
                            mChip.setOnCheckedChangeListener(
                                PackSizeCheckedListener(
                                    target,
                                    i,
                                    friendlyPrice,
                                    articles
                                )
                            )
                            target.quantityBinding.packSizeChipGroup.addView(mChip)
                        }
                    } else {
                        // An empty article list hides the pack size section entirely, and no
                        // article is selected here.
                        target.quantityBinding.packSizeLayout.setVisibility(View.GONE)
                    }
                    target.storeBinding =
                        DataBindingUtil.inflate(target.inflater, R.layout.fragment_product_store_paintcalc_section,target.binding.detailsContainer, false)
                    target.binding.detailsContainer.addView(target.storeBinding.root)

                    val product5= data.product
                    val b1 = data.articles
                    val colorFamilies1 = data.colorFamilies
                    val selectedColLab1=data.productToColour
                    target.marketBinding =
                        DataBindingUtil.inflate(target.inflater, R.layout.product_details_page_market_section_layout,target.binding.marketContainer, false)

                    // Retailers show when the option is on and the product needs no colour or
                    // already has one selected. An uncoloured ready-mix product ("ReadyMix" or
                    // "Ready Mixed", ignoring case) also shows retailers when isColourSelected is
                    // false.
                    if (target.showRetailers) {
                        if ("Not Applicable".equals(product5.tintedOrReadyMix, ignoreCase = true) || target.hasColourSelection()) {
                            target.addRetailerSection(b1)
                        } else {
                            if (product5.tintedOrReadyMix.equals("ReadyMix", ignoreCase = true) ||
                                product5.tintedOrReadyMix.equals("Ready Mixed", ignoreCase = true)) {
                                if(!target.isColourSelected){
                                    target.addRetailerSection(b1)
                                }
                            }
                        }
                    }

                    // The shop button needs both global e-commerce and product-level e-commerce.
                    // isShopVisible records the result for other code on the fragment.
                    if (target.isEcommerceEnabled && (product5.ecommEnabled)) {
                        target.isShopVisible = true
                        target.marketBinding.shopButton.setVisibility(View.VISIBLE)
                        target.marketBinding.shopButton.setOnClickListener(ShopClickListener(target,product5, b1, colorFamilies1, selectedColLab1))
                    } else {
                        target.isShopVisible = false
                    }
                    target.binding.marketContainer.addView(target.marketBinding.root)

                    //  Link to Local Store Locator for the products
                    val spaceManager = SpaceManager(target.context)
                    // The store locator button shows only when the storeLocatorEnabled preference
                    // is true, and opens through FragmentClickDispatcher branch 14.
                    val isStoreLocatorEnabled = spaceManager.preferences.getBoolean("storeLocatorEnabled", false)
                    if (isStoreLocatorEnabled) {
                        target.storeBinding.storeLocatorButton.setVisibility(View.VISIBLE)
                        target.storeBinding.storeLocatorButton.setOnClickListener(FragmentClickDispatcher(target,14))
                    } else {
                        target.storeBinding.storeLocatorButton.setVisibility(View.GONE)
                        // With the locator hidden, the paint calculator button's start margin is
                        // set to 0. The params are then reapplied so the layout picks up the
                        // change.
                        val lparams = target.storeBinding.paintCalculatorButton.getLayoutParams() as LinearLayout.LayoutParams
                        lparams.marginStart = 0
                        target.storeBinding.paintCalculatorButton.setLayoutParams(lparams)
                    }

                    val product6 = data.product


                    val product7= data.descriptionIcons
                    val documentList = data.documents
                    val descriptionBinding =
                        DataBindingUtil.inflate<ProductDescriptonProductDetailsPageSectionBinding>(target.inflater, R.layout.product_descripton_product_details_page_section, target.binding.detailsContainer, false)
                    val shortDescription = product6.shortDescription
                    // An empty short description leaves the description title and text in their
                    // layout visibility.
                    if (shortDescription.isNotEmpty()) {
                        descriptionBinding.descriptionTitle.visibility = View.VISIBLE
                        descriptionBinding.descriptionText.visibility = View.VISIBLE
                        descriptionBinding.descriptionText.text = product6.shortDescription
                    }


                    val spaceManager1 = SpaceManager(target.context)

                    // The icon grid needs the productDescriptionIconsEnabled preference and a
                    // non-null, non-empty icon list. Icons are laid out in 5 columns.
                    if (spaceManager1.preferences.getBoolean("productDescriptionIconsEnabled", false) && product7 != null && (product7.size > 0)
                    ) {
                        val columns = 5
                        val layoutManager = GridLayoutManager(target.context, columns)
                        descriptionBinding.iconsList.setVisibility(View.VISIBLE)
                        descriptionBinding.iconsList.setLayoutManager(layoutManager)
                        descriptionBinding.iconsList.setAdapter(
                            DescriptionIconAdapter(product7)
                        )
                    }


                    // The datasheet list is built only for a non-null, non-empty document list.
                    // Its views are inflated separately and added inside datasheetsContainer.
                    if (documentList != null && documentList.size > 0) {
                        descriptionBinding.datasheetsTitle.setVisibility(View.VISIBLE)
                        descriptionBinding.datasheetsContainer.setVisibility(View.VISIBLE)

                        // Inflate Datasheet Layout(Recycler View) and set ClickListener
                        val rootView =
                            target.inflater.inflate(
                                R.layout.layout_product_datasheets_recyclerview,
                                null,
                                true
                            )
                        val dataSheetRecyclerView =
                            rootView.findViewById<RecyclerView>(R.id.document_datasheet_rv)
                        // The document list is stored on the fragment before the adapter is
                        // created, and the adapter starts from the fragment's current isExpanded
                        // state.
                        target.documents = documentList
                        target.datasheetAdapter =
                            DatasheetAdapter(
                                target,
                                documentList,target.isExpanded
                            )
                        val linearLayoutManager =
                            LinearLayoutManager(target.context)
                        dataSheetRecyclerView.setLayoutManager(linearLayoutManager)
                        dataSheetRecyclerView.setHasFixedSize(false)
                        dataSheetRecyclerView.setAdapter(target.datasheetAdapter)


                        val datasheetTextView =
                            rootView.findViewById<SimpleTextView>(R.id.show_more_tv_)
                        // More than five documents shows the show-more control and sets it up.
                        // Five or fewer hides it, though its click listener is attached in both
                        // cases.
                        if (documentList.size > 5) {
                            datasheetTextView.setVisibility(View.VISIBLE)
                            target.setupShowMore(datasheetTextView)
                        } else {
                            datasheetTextView.setVisibility(View.GONE)
                        }

                        datasheetTextView.setOnClickListener(
                            ShowMoreClickListener(target, datasheetTextView)
                        )

                        descriptionBinding.datasheetsContainer.addView(rootView)
                    }
                    // The description section is attached even when every part of it stays hidden.
                    target.binding.detailsContainer.addView(descriptionBinding.root)

                    val product8 = data.product
                    val ras = DataBindingUtil.inflate<ProductDetailsPageSpecialSectionParentBinding>(target.inflater, R.layout.product_details_page_special_section_parent, target.binding.detailsContainer, false)
                    val rods =
                        DataBindingUtil.inflate<ProductDetailsPageProductInfoSectionBinding>(target.inflater, R.layout.product_details_page_product_info_section, target.binding.detailsContainer, false)

                    // Getting the product info
                    val coverage = product8.coverage
                    val sheen = product8.sheen
                    val dryingTime = product8.attributes.dryingTime
                    val appCoats = product8.attributes.coats
                    product8.dryingTimeTouchDry
                    product8.usageDescription
                    product8.composition

                    // Check if any product info exist
                    if (coverage != null || sheen != null || dryingTime != null || appCoats != null) {
                        // The title and container show when any of the four values is non-null. If
                        // all are empty strings, they show with no rows in them.
                        ras.applicationTitle.setVisibility(View.VISIBLE)
                        ras.applicationTitle.setText(
                            com.google.android.play.core.appupdate.d_2.s(target.context, "akzo_products_applicationtitle")
                        )
                        ras.applicationContainer.setVisibility(View.VISIBLE)
                    }
                    // Adding product info items
                    if (coverage != null && !coverage.isEmpty()) {
                        // Each non-null, non-empty value adds one row from its icon, label and
                        // value, in the order coverage, finish, drying time, coats.
                        val vg =
                            ProductDetailsFragment.createInfoView(
                                target.inflater,
                                R.drawable.ic_icon_coverage,
                                com.google.android.play.core.appupdate.d_2.s(target.context, "akzo_products_productdetails_coverage"),
                                coverage
                            )
                        ras.applicationContainer.addView(vg)
                    }
                    if (sheen != null && !sheen.isEmpty()) {
                        val vg =
                            ProductDetailsFragment.createInfoView(
                                target.inflater,
                                R.drawable.ic_icon_finish,
                                com.google.android.play.core.appupdate.d_2.s(target.context, "akzo_products_productdetails_finish"),
                                sheen
                            )
                        ras.applicationContainer.addView(vg)
                    }
                    if (dryingTime != null && !dryingTime.isEmpty()) {
                        val vg =
                            ProductDetailsFragment.createInfoView(
                                target.inflater,
                                R.drawable.ic_icon_drying_time,
                                com.google.android.play.core.appupdate.d_2.s(target.context, "akzo_products_productdetails_drying"),
                                dryingTime
                            )
                        ras.applicationContainer.addView(vg)
                    }
                    if (appCoats != null && !appCoats.isEmpty()) {
                        val vg =ProductDetailsFragment.createInfoView(
                                target.inflater,
                                R.drawable.ic_icon_coats,
                                com.google.android.play.core.appupdate.d_2.s(target.context, "productDetail_noOfCoats"),
                                appCoats
                            )
                        ras.applicationContainer.addView(vg)
                    }
                    target.binding.detailsContainer.addView(ras.root)
                    val product9=data.product
                    // This binding is the one attached at the end of the branch. Descriptions are
                    // added in the order preparing, painting, storing, cleaning, disposing, each
                    // only when non-null and non-empty.
                    target.otherDescriptionBinding =
                        DataBindingUtil.inflate(target.inflater, R.layout.product_details_page_other_description_section,target.binding.detailsContainer, false)

                    // Getting the descriptions
                    val surfaceDescription = product9.attributes.surfaceDescription
                    val storage = product9.attributes.storage
                    val applicationDescription = product9.applicationDescription
                    val cleaning = product9.attributes.cleaning
                    val disposal = product9.attributes.disposal

                    // Adding surface description
                    if (surfaceDescription != null && !surfaceDescription.isEmpty()) {
                        val vg =
                            ProductDetailsFragment.createDescriptionView(
                                target.inflater,
                                com.google.android.play.core.appupdate.d_2.s(target.context, "akzo_products_productdetails_preparing"),
                                surfaceDescription
                            )
                        target.otherDescriptionBinding.descriptionContainer.addView(vg)
                    }


                    // Adding application description
                    if (applicationDescription != null && !applicationDescription.isEmpty()) {
                        val vg =
                            ProductDetailsFragment.createDescriptionView(
                                target.inflater,
                               com.google.android.play.core.appupdate.d_2.s(target.context, "akzo_products_productdetails_painting"),
                                applicationDescription
                            )
                        target.otherDescriptionBinding.descriptionContainer.addView(vg)
                    }

                    if (storage != null && !storage.isEmpty()) {
                        val vg =
                            ProductDetailsFragment.createDescriptionView(
                                target.inflater,
                                com.google.android.play.core.appupdate.d_2.s(target.context, "akzo_products_productdetails_storing"),
                                storage
                            )
                        target.otherDescriptionBinding.descriptionContainer.addView(vg)
                    }
                    if (cleaning != null && !cleaning.isEmpty()) {
                        val vg =
                            ProductDetailsFragment.createDescriptionView(
                                target.inflater,
                                com.google.android.play.core.appupdate.d_2.s(target.context, "akzo_products_productdetails_cleaning"),
                                cleaning
                            )
                        target.otherDescriptionBinding.descriptionContainer.addView(vg)
                    }
                    if (disposal != null && !disposal.isEmpty()) {
                        val vg =
                            ProductDetailsFragment.createDescriptionView(
                                target.inflater,
                                com.google.android.play.core.appupdate.d_2.s(target.context, "akzo_products_productdetails_disposing"),
                                disposal
                            )
                        target.otherDescriptionBinding.descriptionContainer.addView(vg)
                    }
                    // Once all sections exist, the article at selectedArticleIndex is selected
                    // again, provided the list is not empty.
                    if (target.articles.size > 0) {
                        target.selectArticle(target.articles[target.selectedArticleIndex])
                    }
                    target.binding.detailsContainer.addView(target.otherDescriptionBinding.root)
                    // The quantity buttons use dispatcher branches 18 (decrease) and 17
                    // (increase). The text starts from the fragment's current quantity.
                    target.quantityBinding.decreaseButton.setOnClickListener(ClickDispatcher2(target, 18))
                    target.quantityBinding.increaseButton.setOnClickListener(ViewClickDispatcher(target,17))
                    val size = target.quantity
                    target.quantityBinding.quantityText.setText(StringBuilder().append("")
                        .append(size).toString())
                    target.storeBinding.paintCalculatorButton.setVisibility(View.VISIBLE)
                    // The paint calculator opener receives the whole CartItemData, so the
                    // calculator starts from this product's data.
                    target.storeBinding.paintCalculatorButton.setOnClickListener(com.norsazo.views.fragments.paintcalculator.PaintCalculatorOpener(target, data))
                    // The tester lookup runs on the io scheduler and reports on the main thread.
                    // The observer itself is added to disposables, so it is disposed with the
                    // fragment's other subscriptions.
                    val testersCheckObserver = TesterCheckObserver(
                        target,
                        data
                    )
                    TestersRepository.getInstance(target.host.getAppContext())
                        .allTesters
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(testersCheckObserver)
                    target.disposables.add(testersCheckObserver)
                    // isRecentlyViewedSaved allows one save per fragment. It is set only when a
                    // context exists, so a detached fragment tries again on the next emission.
                    if (!target.isRecentlyViewedSaved) {
                        if (target.getContext() != null) {
                            target.isRecentlyViewedSaved = true
                            AnalyticsEvents.trackItemViewed(
                                "product",
                                data.product.productId
                            )
                            // Type 2 is a product-with-colour entry whose id is productId, then
                            // "|", then the colour uid. Type 1 is a plain product keyed by
                            // productId. Example: product P1 with colour C7 gives id "P1|C7".
                            val type1 = 1
                            val type2 = 2
                            val recentlyViewedItemModel =
                                if (target.hasColour) {
                                    val colorId =
                                        data.product.productId +
                                                "|" +
                                                data.color.uid
                                    val recentlyViewedItemProdColor =
                                        RecentlyViewedItemProdColor(
                                            colorId,
                                            data.product.packshotFilepath,
                                            data.color.uid,
                                            data.product.name,
                                            data.color.rgb,
                                            data.color.collectionId
                                        )
                                    RecentlyViewedItemModel(
                                        type2,
                                        target.hasColour,
                                        recentlyViewedItemProdColor
                                    )
                                } else {
                                    val recentlyViewedItemProduct =
                                        RecentlyViewedItemProduct(
                                            data.product.productId,
                                            data.product.name,
                                            data.product.packshotFilepath
                                        )
                                    RecentlyViewedItemModel(
                                        type1,
                                        target.hasColour,
                                        recentlyViewedItemProduct
                                    )
                                }

                            // The entry is saved under the fragment's recentlyViewedKey with the
                            // current context.
                            RecentlyViewedUtils.save(
                                target.getContext(),
                                target.recentlyViewedKey,
                                recentlyViewedItemModel
                            )
                        }
                    }
                }

                7 -> {
                    val target = this.target as CartItemsFragment
                    // Shows the cart items loader. The emitted value is not read.
                    target.binding.loaderLayout.progressBar.setVisibility(View.VISIBLE)
                }
                8 -> {
                    val target = this.target as CartDetailsFragment
                    // Shows the cart details loader. The emitted value is not read.
                    target.binding.loaderLayout.progressBar.setVisibility(View.VISIBLE)
                }
                9 -> {
                    val target = this.target as CartReviewFragment
                    // Shows the cart review loader. The emitted value is not read.
                    target.binding.loaderLayout.progressBar.setVisibility(View.VISIBLE)
                }

                // The emitted list goes straight to the StoresView. The cast fails if the value is
                // not a List.
                10 -> (target as StoresView).showStores(t as List<*>)
                else -> {
                    // Every kind without its own branch lands here. The value must be a List: a
                    // non-empty list shows the content view, and an empty one hides it.
                    val target = this.target as StoreFinderFragment
                    (t as List<*>)
                    if (!t.isEmpty())
                        target.binding.listLayout.contentView.visibility = View.VISIBLE
                    else {
                        target.binding.listLayout.contentView.visibility = View.GONE
                    }
                }
            }
    }

}

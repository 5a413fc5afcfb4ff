/*
 * Shows a paint estimate for one product over a measured area, turning the area, the product's
 * spreading rate and its number of coats into litres. It also lets the user pick a colour, loads
 * the articles for the product and colour, and adds chosen pack sizes to a cart. onCreate reads
 * the arguments and onCreateView inflates the binding and makes compositeDisposable. onViewCreated
 * fills in the texts, and onActivityCreated makes the view model and loads articles. A colour
 * picked in ColourHomeFragment comes back through onActivityResult, and all subscriptions go into
 * compositeDisposable, which onDestroyView clears.
 */
package com.norsazo.views.fragments.paintcalculator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.click.ClickDispatcher4
import app.ui.click.ClickDispatcher5
import app.ui.click.ViewClickDispatcher
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.ar.views.fragments.ActionResultConsumer
import com.norsazo.ar.views.fragments.FragmentActionConsumer
import com.norsazo.ar.views.fragments.FragmentResultConsumer2
import com.norsazo.ar.views.fragments.LineItemClickHandler
import com.norsazo.ar.views.fragments.ThrowableLogConsumer
import com.norsazo.ar.views.fragments.ViewModelResultConsumer
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.databinding.FragmentPaintEstimateBinding
import com.norsazo.entity.brands.Products
import com.norsazo.entity.colors.Color
import com.norsazo.entity.productstocolor.ProductsToColorFamily
import com.norsazo.entity.sku.Article
import com.norsazo.framework.base.BaseFragment
import com.norsazo.framework.base.BaseScreenListener
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.persistance.repository.ArticleRepository
import com.norsazo.utils.CartResultFunction
import com.norsazo.utils.ConsumerDispatcher
import com.norsazo.utils.ConsumerDispatcher2
import com.norsazo.utils.ResultConsumer
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel
import com.norsazo.viewmodels.fragmentviewmodel.FragmentUiConsumer
import com.norsazo.viewmodels.fragmentviewmodel.PaintCalcViewModel
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.NegativeListener
import com.norsazo.views.fragments.DialogFragmentFactory
import com.norsazo.views.fragments.colours.ColourHomeFragment
import com.norsazo.views.fragments.myideas.MyIdeasActionConsumer
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment
import com.norsazo.views.fragments.stores.utils.RxBus
import androidx.databinding.DataBindingUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class PaintCalculatorFragment2 : BaseFragment(), BaseScreenListener, NegativeListener {
    /**
     * Holds the latest cart subscription taken from RxBus; addToCart and addItemsToCart each
     * replace it and also add it to compositeDisposable.
     */
    @JvmField
    var storeDisposable: Disposable? = null

    /**
     * Read from the "product" argument; many members dereference it with !!, so the arguments must
     * carry it.
     */
    @JvmField
    var products: Products? = null

    /**
     * Colour passed in under "selected_color"; onCreate copies its uid into selectedColorUid.
     */
    @JvmField
    var selectedColor: Color? = null
    /**
     * Set from the picker result or from selectedColor's primaryLabel; openColorPicker matches it
     * against family names.
     */
    @JvmField
    var selectedColorName: String? = null
    /**
     * Null or empty means no colour is chosen; loadProductArticles and openColorPicker branch on
     * this.
     */
    @JvmField
    var selectedColorUid: String? = null
    /**
     * Colour int from the picker result; updateTextColor picks the text colour from it.
     */
    @JvmField
    var colorRgbHexCode = 0
    @JvmField
    var selectedColorId: String? = null
    /**
     * The number of families and colours here decides whether the picker button is shown or the
     * single colour is fetched.
     */
    @JvmField
    var productToColorFamilies: ArrayList<ProductsToColorFamily>? = null
    @JvmField
    var productArticles: List<Article>? = null
    @JvmField
    var productToColorModel: String? = null
    /**
     * Area text from the "Total Area" argument; measurements and onViewCreated dereference it with
     * !!.
     */
    @JvmField
    var totalArea: String? = null
    /**
     * Sent to the picker and read back from its result; openColorPicker may reset it from a
     * family-name match.
     */
    @JvmField
    var selectedHueBarIndex = 0
    /**
     * Round-trips through the picker bundle and result unchanged by this class.
     */
    @JvmField
    var selectedPalettePosition = 0
    /**
     * Created in onActivityCreated; loadProductArticles relies on it being set first.
     */
    @JvmField
    var viewModel: PaintCalcViewModel? = null
    /**
     * Created in onCreateView and cleared in onDestroyView, so subscriptions end with the view.
     */
    @JvmField
    var compositeDisposable: CompositeDisposable? = null
    /**
     * Set in onCreateView; touching a view before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPaintEstimateBinding
    /**
     * Created in onViewCreated; addToCart reads "cart_number" and "cart_token" from it.
     */
    @JvmField
    var preferenceManager: SharedPreferenceManager? = null
    @JvmField
    var collectionId: String? = null
    @JvmField
    var collectionTypeId: String? = null
    @JvmField
    var callback: PaintCalculatorCallback? = null
    /**
     * Created only when the cart is enabled; addToCart and addItemsToCart use it with !!, so they
     * need the cart enabled.
     */
    @JvmField
    var cartViewModel: CartViewModel? = null
    @JvmField
    var productId: String? = null
    /**
     * Same storage as addToCartEvents.
     */
    @JvmField
    var selectedColors: ArrayList<String>? = null

    /**
     * *To check whether color is selected by User*
     */
    @JvmField
    var colorSelectedByUser = false
    /**
     * Given to the toolbar as its close listener in onViewCreated.
     */
    @JvmField
    val closeClickListener = PaintCalculatorClickListener(this, 0)
    /**
     * Given to the toolbar as its action listener in onViewCreated.
     */
    @JvmField
    val calculateClickListener = ClickDispatcher5(this, 13)

    /**
     * Reads and writes productArticles, so both names always hold the same list.
     */
    var articles: List<Article>?
        get() = productArticles
        set(value) {
            productArticles = value
        }
    /**
     * Throws if no "Total Area" argument was given.
     */
    val measurements get() = totalArea!!
    val product get() = products!!
    val colourName get() = selectedColorName
    val color get() = selectedColor
    /**
     * Generics are erased, so the cast in the setter accepts any list; a wrong element type fails
     * only when an element is read as a String.
     */
    @Suppress("UNCHECKED_CAST")
    var addToCartEvents: ArrayList<Any?>?
        get() = selectedColors as ArrayList<Any?>?
        set(value) {
            selectedColors = value as ArrayList<String>?
        }

    /**
     * Same result as calculateRequiredLitres.
     */
    fun calculateVolume(area: String, products: Products?) = calculateRequiredLitres(area, products)

    /**
     * Both error paths hide the loader and show the same failure dialog.
     */
    fun onCalculationError(error: Throwable) = onAddToCartFailed(error)
    fun showAddToCartError(error: Throwable) = onAddToCartFailed(error)

    /**
     * Trims characters up to a space, divides the number d gives for the area by the spreading
     * rate and multiplies by the coats; with 50 from the area, a rate of 10 and 2 coats the result
     * is 50 / 10 * 2 = 10.0. Throws if products is null.
     */
    fun calculateRequiredLitres(area: String, products: Products?): Double {
        val coverageArea = area.trim { it <= ' ' }
        return androidx.appcompat.d_2.d(context, coverageArea) / products!!.spreadingRate * products.numberOfCoats
    }

    /**
     * With a colour, asks ArticleRepository for the product's articles on the io scheduler and
     * hands each result to ConsumerDispatcher on the main thread. Without one, hides the result,
     * pack-size and cart layouts and then either fetches the product's only colour, shows the
     * select-colour button or hides it.
     */
    fun loadProductArticles() {
        if (selectedColorUid != null && !selectedColorUid!!.isEmpty()) {
            val calcViewModel = viewModel
            val selectedProductId = products!!.productId
            val colorUid = selectedColorUid
            val articlesObservable = (if (colorUid != null)
                ArticleRepository.getInstance(calcViewModel!!.getApplication<android.app.Application>())
                    .getArticlesForGivenProductAndColor(colorUid, selectedProductId)
            else
                ArticleRepository.getInstance(calcViewModel!!.getApplication<android.app.Application>())
                    .getArticlesForGivenProduct(selectedProductId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val disposable = articlesObservable
                .doOnNext(ConsumerDispatcher(this, 5)).subscribe({ }, { })
            // Kept here so onDestroyView can end the query.
            compositeDisposable!!.add(disposable)
        } else {
            binding.resultLayout.visibility = View.GONE
            binding.packSizesLayout.visibility = View.GONE
            binding.cartLayout.visibility = View.GONE
            if (productToColorFamilies != null && productToColorFamilies!!.size > 0) {
                // One family holding one colour is fetched by id with no picker; one family with
                // two colours, or two families, shows the button instead.
                if (productToColorFamilies!!.size == 1 && productToColorFamilies!![0].colours.size == 1) {
                    val colorID = productToColorFamilies!![0].colours[0]
                    val colorObservable = viewModel!!.getColourById(colorID)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    val disposable = colorObservable
                        .doOnNext(FragmentActionConsumer(this, 10)).subscribe({ }, { })
                    compositeDisposable!!.add(disposable)
                } else {
                    binding.selectColourLayout.visibility = View.VISIBLE
                    binding.selectColourButton.setOnClickListener(ViewClickDispatcher(this, 15))
                }
            } else {
                // Without colour families there is nothing to pick, so the select-colour layout
                // stays hidden.
                binding.selectColourLayout.visibility = View.GONE
            }
        }
    }

    //Method to open color picker for Paint Calculator
    // the product's colour families and the chosen colour's name under the names the "add a colour" click reads
    val productColorFamilies: ArrayList<ProductsToColorFamily> get() = productToColorFamilies!!
    /**
     * Returns the colour name, not a product.
     */
    val selectedProduct: String? get() = selectedColorName
    /**
     * Throws if no product was passed in.
     */
    val paintEstimate: Products get() = products!!

    // a colour taken without the picker (the product's only colour), under the names its consumer gives
    @JvmField
    var collectionName: String? = null
    /**
     * Reads and writes selectedColorUid.
     */
    var colorUid: String?
        get() = selectedColorUid
        set(value) { selectedColorUid = value }
    /**
     * Reads and writes colorRgbHexCode.
     */
    var colorRgb: Int
        get() = colorRgbHexCode
        set(value) { colorRgbHexCode = value }
    /**
     * Reads and writes selectedColorId.
     */
    var colorId: String?
        get() = selectedColorId
        set(value) { selectedColorId = value }

    /** The product's only colour was taken: its name, the text colour over it and the articles for it. */
    fun updateSelectedColor() {
        // Name first, then text colour, then articles, which loadProductArticles reloads for the
        // stored uid.
        selectedColorName = selectedColor?.primaryLabel
        updateTextColor(colorRgbHexCode)
        loadProductArticles()
    }

    /**
     * With no colour, sends only the families, product id and the product-details flag. With one,
     * also sends hue bar, palette position, colour uid and collection ids. When a name is given
     * and the user has not picked a colour, the hue bar is the last family whose name matches
     * ignoring case: families Blue, Red, blue and name BLUE give index 2.
     */
    fun openColorPicker(colorName: String?, productsToColorFamilies: ArrayList<ProductsToColorFamily>) {
        if (selectedColorUid == null || selectedColorUid!!.isEmpty()) {
            val coloursBundle = Bundle()
            coloursBundle.putParcelableArrayList("product_colors", productsToColorFamilies)
            coloursBundle.putString("product_id", products!!.productId)
            coloursBundle.putBoolean("args_from_product_details", true)
            showColoursFragment(coloursBundle)
        } else {
            if (colorName != null && !colorSelectedByUser) {
                for (i in productsToColorFamilies.indices) {
                    if (productsToColorFamilies[i].name.equals(colorName, ignoreCase = true)) {
                        selectedHueBarIndex = i
                    }
                }
            }
            val coloursBundle = Bundle()
            coloursBundle.putParcelableArrayList("product_colors", productsToColorFamilies)
            coloursBundle.putBoolean("args_from_product_details", true)
            coloursBundle.putInt("selected_hue_bar_index", selectedHueBarIndex)
            coloursBundle.putInt("selected_pallete_position", selectedPalettePosition)
            coloursBundle.putString("product_id", products!!.productId)
            if (selectedColorUid != null && !selectedColorUid!!.isEmpty()) {
                coloursBundle.putString("selected_color_uid", selectedColorUid)
            } else {
                if (selectedColor != null && selectedColor!!.uid != null) {
                    coloursBundle.putString("selected_color_uid", selectedColor!!.uid)
                }
            }
            coloursBundle.putString("collectionId", collectionId)
            coloursBundle.putString("collection_type_id", collectionTypeId)
            showColoursFragment(coloursBundle)
        }
    }

    /**
     * The view model must exist before loadProductArticles; this runs after onCreateView, so
     * binding and compositeDisposable are already set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(
            PaintCalcViewModel::class.java
        )
        loadProductArticles()
    }

    //Method to show Colour Fragment here from Paint Calculator
    fun showColoursFragment(coloursBundle: Bundle) {
        val coloursFragment = ColourHomeFragment()
        coloursFragment.arguments = coloursBundle
        coloursFragment.setTargetFragment(this, 100)
        (this.activity as MainActivity?)!!.showFragment(
            coloursFragment, ColourHomeFragment::class.java.name
        )
    }

    //Picks dark or light text depending on the given colour
    fun updateTextColor(colorRgbHexCode: Int) {
        // Light colours get black text and dark ones white, on both the litres and the area
        // labels.
        if (com.norsazo.utils.RgbColors.isLight(colorRgbHexCode)) {
            binding.litresNeededText.setTextColor(android.graphics.Color.BLACK)
            binding.totalAreaText.setTextColor(android.graphics.Color.BLACK)
        } else {
            binding.litresNeededText.setTextColor(android.graphics.Color.WHITE)
            binding.totalAreaText.setTextColor(android.graphics.Color.WHITE)
        }
    }

    /**
     * Hides the loader and shows a dialog with PaintCalculatorClickListener; onNegativeClicked,
     * which this NegativeListener implements, opens the cart.
     */
    fun onAddToCartFailed(error: Throwable) {
        binding.loaderLayout.loader.visibility = View.GONE
        error.message
        DialogFragmentFactory.newInstance(
            com.google.android.play.core.appupdate.d_2.s(
                activity,
                "ecommerce_product_add_to_cart_failed_msg"
            ),
            com.google.android.play.core.appupdate.d_2.s(
                activity,
                "web_successsentconfirmbutton"
            )
        ).showDialog(parentFragmentManager, PaintCalculatorClickListener(this, 1), null)
    }

    /**
     * Throws if data is null. Missing int keys read as 0 and missing strings as null.
     * colorSelectedByUser turns true on a non-empty uid and is never reset here. The same bundle
     * is then passed to this fragment's own target, which must be set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val bundle = data!!.extras
        if (bundle != null) {
            selectedColorUid = bundle.getString("selected_color_uid")
            if (selectedColorUid != null && !selectedColorUid!!.isEmpty()) {
                colorSelectedByUser = true
            }
            selectedPalettePosition = bundle.getInt("selected_pallete_position")
            selectedColorName = bundle.getString("selected_color")
            colorRgbHexCode = bundle.getInt("color_rgb_hex_code")
            selectedHueBarIndex = bundle.getInt("selected_hue_bar_index")
            selectedColorId = bundle.getString("selected_color_id")
            productId = bundle.getString("product_id")
            collectionId = bundle.getString("collectionId")
            collectionTypeId = bundle.getString("collection_type_id")
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK,
                Intent().putExtras(bundle))
        }
    }

    /**
     * Throws if the fragment has no arguments; the colour uid is taken from the passed colour so
     * an incoming colour counts as chosen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        products = bundle!!.getParcelable("product")
        selectedColor = bundle.getParcelable("selected_color")
        if (selectedColor != null) {
            selectedColorUid = selectedColor!!.uid
        }
        productToColorFamilies = bundle.getParcelableArrayList("product_to_color_family")
        productArticles = bundle.getParcelableArrayList("product_articles")
        productToColorModel = bundle.getString("product_to_color_model")
        bundle.getParcelableArrayList<Parcelable>("product_collection_list")
        collectionId = bundle.getString("collectionId")
        collectionTypeId = bundle.getString("collection_type_id")
        totalArea = bundle.getString("Total Area")
    }

    /**
     * compositeDisposable is made here, before onActivityCreated adds the first subscription.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_paint_estimate,
            container, false) as FragmentPaintEstimateBinding
        AnalyticsTracker.getInstance().trackScreen(
            PaintCalculatorFragment2::class.java, "calculator"
        )
        compositeDisposable = CompositeDisposable()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes every query and cart subscription added while the view lived.
        compositeDisposable!!.clear()
    }

    /**
     * Cart view model only when the cart is enabled. Fills in the product name, the formatted area
     * and the litres, and picks the coat subtitle: one coat uses subtitle1, and 3 coats formats
     * subtitle2 with 3.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferenceManager =
            SharedPreferenceManager(context, "norsazo_preferences", Context.MODE_PRIVATE)
        if (CartViewModel.isCartEnabled(this.context)) {
            cartViewModel = ViewModelProvider(this).get(
                CartViewModel::class.java
            )
            cartViewModel!!.mainActivity = this.activity as MainActivity?
        }
        binding.productName.text = products!!.name
        val coverageArea = totalArea!!.trim { it <= ' ' }
        val coverageAreaInNumber = androidx.appcompat.d_2.r(androidx.appcompat.d_2.d(view.context, coverageArea))
        val formattedCoverageArea = androidx.appcompat.d_2.c(context, coverageAreaInNumber)
        this.showToolbarWithCloseButton(
            binding.toolbarLayout.root,
            com.google.android.play.core.appupdate.d_2.s(
                requireContext(),
                "paintcalculator_calculate"
            ),
            calculateClickListener,
            closeClickListener
        )
        binding.totalAreaValue.text = formattedCoverageArea
        binding.paintUnit.text =
            com.google.android.play.core.appupdate.d_2.s(
                context,
                "paintcalculator_result_paint_unit3"
            )
        // A single coat uses a fixed text; any other count is formatted into subtitle2.
        if (this.products!!.numberOfCoats == 1) {
            val numberCoat =
                com.google.android.play.core.appupdate.d_2.s(
                    context,
                    "paintcalculator_estimatedamountsubtitle1"
                )
            binding.estimatedAmountSubtitle.text = numberCoat
        } else {
            val numberCoatx = com.google.android.play.core.appupdate.d_2.s(
                context,
                "paintcalculator_estimatedamountsubtitle2"
            )
            binding.estimatedAmountSubtitle.text = String.format(
                numberCoatx, this.products!!.numberOfCoats
            )
        }
        // Same calculation as calculateRequiredLitres, shown after formatting.
        val numberRequired = calculateRequiredLitres(totalArea!!, products)
        val formattedRequiredLiters = androidx.appcompat.d_2.r(numberRequired)
        binding.requiredLitresValue.text = androidx.appcompat.d_2.c(context, formattedRequiredLiters)
        binding.addToCartButton.setOnClickListener(ClickDispatcher4(this, 21))
    }

    /**
     * A stored non-empty cart number sends the items straight to addItemsToCart; null or empty
     * starts the create-cart path. That path listens for cart creation and the cart token on RxBus
     * before asking cartViewModel for the token uid.
     */
    fun addToCart(priceMap: HashMap<Double, Pair<String, Int>>?) {
        val cartName = preferenceManager!!.getString("cart_number", null)
        val cartToken = preferenceManager!!.getString("cart_token", null)
        if (cartName != null && !cartName.isEmpty()) {
            addItemsToCart(cartName, cartToken, selectedColorUid, priceMap)
        } else {
            val colorUid = selectedColorUid
            val createCartObservable = RxBus.getInstance().createCart
            val createCartObserver = createCartObservable.subscribe(
                ConsumerDispatcher2(this, 11),
                Functions.ON_ERROR_MISSING
            )
            // Kept in storeDisposable and also added to compositeDisposable below.
            storeDisposable = createCartObserver
            val cartTokenSingle = RxBus.getInstance().cartToken
            val filteredCartTokenSingle = cartTokenSingle
                .doOnSubscribe(ResultConsumer(this, 5))
            val createCartAndAddItemsSingle = filteredCartTokenSingle
                .doFinally(CartResultFunction(this, 1))
            val createCartAndAddItemsObserver = createCartAndAddItemsSingle.subscribe(
                MyIdeasActionConsumer(
                    this,
                    colorUid,
                    priceMap,
                    2
                ),
                ViewModelResultConsumer(
                    this,
                    8
                )
            )
            // Throws if the cart is not enabled, since cartViewModel is then null.
            val cartModel = cartViewModel!!
            val cartTokenUidSingle = cartModel.requestCartTokenUid()
            val cartTokenUidObserver = cartTokenUidSingle.subscribe(
                FragmentUiConsumer(cartModel, 0),
                ThrowableLogConsumer(9)
            )
            // Added together so onDestroyView ends all three.
            compositeDisposable!!.addAll(
                storeDisposable,
                createCartAndAddItemsObserver,
                cartTokenUidObserver
            )
        }
    }

    /**
     * Listens on three RxBus streams, then builds one line item per priceMap entry with the Int,
     * the String and the colour uid. Throws if priceMap is null. An empty map sends no request and
     * adds Disposables.empty() in its place.
     */
    fun addItemsToCart(
        cartNumber: String?,
        cartToken: String?,
        selectedColorUid: String?,
        priceMap: HashMap<Double, Pair<String, Int>>?
    ) {
        storeDisposable = RxBus.getInstance().addCartItem
            .doOnNext(PaintCalculatorConsumer(this, 0)).subscribe({ }, { })
        val addToCartUidSubscriber = RxBus.getInstance().addToCartUid
            .doOnNext(LineItemClickHandler(this, 10)).subscribe({ }, { })
        val removeExistingLIs = RxBus.getInstance().removeExistingLIs
        val filteredRemoveExistingLIs = removeExistingLIs
            .doOnSubscribe(FragmentResultConsumer2(this, 9))
        val replaceLineItemsSingle = filteredRemoveExistingLIs
            .doOnSuccess(ActionResultConsumer(this, priceMap, 5))
        val addToCartSingle = replaceLineItemsSingle
            .doFinally(PaintCalculatorFunction(this, 0))
        val addToCartObserver = AddToCartObserver(this)
        // The observer is itself added to compositeDisposable below, so it is disposed with the
        // view.
        addToCartSingle.subscribe(addToCartObserver)
        val cartModel = cartViewModel!!
        // One line item per selected pack size: quantity, identifier and colour
        val lineItems = ArrayList<Any?>()
        for (entry in priceMap!!.entries) {
            val first = entry.value.first
            lineItems.add(CartViewModel.createLineItem(entry.value.second, first, selectedColorUid))
        }
        // Only a non-empty list reaches addCartItems.
        val addCartItemsCompositeSubscriber = if (!lineItems.isEmpty())
            cartModel.addCartItems(cartNumber, cartToken, lineItems)
        else
            Disposables.empty()
        compositeDisposable!!.addAll(
            storeDisposable,
            addToCartUidSubscriber,
            addToCartObserver,
            addCartItemsCompositeSubscriber
        )
    }

    /**
     * Opens the shopping cart in place of this screen.
     */
    override fun onNegativeClicked() {
        (activity as MainActivity?)!!.showFragment(ShoppingCartFragment(),
            "ecommerce_fragment")
    }

    companion object {
        @JvmField
        val TAG: String = PaintCalculatorFragment2::class.java.name

        /**
         * Same result as getRgbValue.
         */
        @JvmStatic
        fun getColorValue(color: Color) = getRgbValue(color)

        /**
         * Same result as getPriceMap.
         */
        @JvmStatic
        fun findPrices(packSizeInLitres: Double, productArticles: List<Article>) = getPriceMap(packSizeInLitres, productArticles)

        @JvmStatic
        fun getRgbValue(color: Color): Int {
            return com.norsazo.utils.RgbColors.colorInt(color.rgb)
        }

        @JvmStatic
        fun getPriceMap(
            packSizeInLitres: Double,
            productArticles: List<Article>
        ): HashMap<String, String> {
            val priceMap: HashMap<String, String> = HashMap()
            for (article in productArticles) {
                if (java.lang.Double.compare(packSizeInLitres, article.packSizeInLitres.toDouble()) == 0) {
                    if (!article.price.trim { it <= ' ' }.isEmpty() && !article.friendlyPrice.trim { it <= ' ' }
                            .isEmpty()) {
                        priceMap[article.price] = article.friendlyPrice
                    }
                    break
                }
            }
            return priceMap
        }
    }
}

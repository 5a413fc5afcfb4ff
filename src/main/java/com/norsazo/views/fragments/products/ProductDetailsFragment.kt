/*
 * Shows one product's details page and runs its actions: saving the product to an idea, adding it
 * to a cart, finding retailers and picking a colour. The fragment reads the product key, colour
 * and idea from its arguments in onCreate. In onActivityCreated it loads the product detail from
 * ProductRepository on an IO thread and passes each result, on the main thread, to
 * ConsumerDispatcher(this, 6). Colour choices come back through onActivityResult and set the
 * selected-colour fields that the save, retailer and hazard code reads. Rx work for the page goes
 * into compositeDisposable, which onStop clears, while the three cart observers are kept in fields
 * and disposed in onDestroyView.
 */
package com.norsazo.views.fragments.products

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.norsazo.adapters.ColorAdapter
import com.norsazo.adapters.HazardIconAdapter
import com.norsazo.adapters.RetailerAdapter
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.databinding.BuyFromRetailerBaseBinding
import com.norsazo.databinding.LinearContainerBinding
import com.norsazo.databinding.ProductDetailsBindingBase
import com.norsazo.databinding.AbstractTextBinding
import com.norsazo.databinding.ProductDetailsPageBinding
import com.norsazo.databinding.StoreLocatorBinding
import com.norsazo.databinding.HazardSectionBinding
import com.norsazo.databinding.HseBinding
import com.norsazo.databinding.ShoppingCartBinding
import com.norsazo.databinding.ProductColorSectionBinding
import com.norsazo.entity.brands.Document
import com.norsazo.entity.brands.Products
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.entity.productstocolor.ProductsToColorFamily
import com.norsazo.entity.sku.Article
import com.norsazo.entity.sku.GhsHazardIcons
import com.norsazo.framework.base.BackHandlingFragment
import com.norsazo.framework.base.BaseFragment
import com.norsazo.framework.base.BaseScreenListener
import com.norsazo.framework.base.PreviewListener
import com.norsazo.framework.base.CustomToastDialog
import com.norsazo.framework.base.SimpleTextView
import com.norsazo.model.ProjectItem
import com.norsazo.model.fbevent.AddToCartFBEvent
import com.norsazo.model.hatchmodel.HatchResponse
import com.norsazo.model.hatchmodel.IceleadsInterface
import com.norsazo.model.hatchmodel.Retailer
import com.norsazo.model.hatchmodel.Tags
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart
import com.norsazo.model.spacemodel.AssetResponse
import com.norsazo.model.spacemodel.Assets
import com.norsazo.network.ProductApi
import com.norsazo.network.RetrofitClient
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.persistance.repository.ProductRepository
import com.norsazo.persistance.repository.productstocolor.ProductsToColorFamilyRepository
import com.norsazo.utils.AppConfigHolder
import com.norsazo.utils.DialogRegistry
import com.norsazo.utils.PreferenceHelper
import com.norsazo.utils.SpaceManager
import com.norsazo.utils.AppUtils
import com.norsazo.utils.ConsumerDispatcher
import com.norsazo.utils.SwitchUtils
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel
import com.norsazo.viewmodels.fragmentviewmodel.ColourViewModel
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel
import com.norsazo.viewmodels.fragmentviewmodel.NewCartItemFunction
import com.norsazo.viewmodels.fragmentviewmodel.ProductDetailViewModel
import com.norsazo.ar.views.fragments.ViewModelResultConsumer
import com.norsazo.views.ConfirmationSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.AlertDialogFragment
import com.norsazo.views.fragments.FragmentCallback
import com.norsazo.views.fragments.colours.ProductColoursFragment
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment
import com.norsazo.views.fragments.stores.StoreFinderFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.appupdate.d_2
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.TimeUnit
import androidx.databinding.DataBindingUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

/**
 * Implements the sheet, adapter, preview, back and toolbar listener interfaces, so each of those
 * components calls back into this fragment. The class is open, so other fragments can extend it.
 */
open class ProductDetailsFragment : BaseFragment(), MyIdeaBottomSheet.IdeaSheetListener, PreviewListener,
    BackHandlingFragment, ColorAdapter.ColorAdapterListener, BaseScreenListener,
    BaseFragment.ToolbarActions, NewProjectBottomSheet.OnItemSaveListener, ConfirmationSheet.NegativeListener {

    /**
     * Read from the SwitchUtils preference "buyOnlineEnabled" in onCreate, defaulting to false.
     * When true, findNearbyRetailers asks the retailer API; when false, it goes straight to the
     * store locator.
     */
    var isBuyOnlineEnabled = false
    /**
     * Set in onCreateView. setupHazardSection inflates with it, so calling that method before the
     * view exists throws UninitializedPropertyAccessException.
     */
    lateinit var pageInflater: LayoutInflater
    @JvmField
    var ideaName: String? = null
    /**
     * Read from the arguments only when multi-space is enabled, and replaced by a 501 result that
     * carries an asset space id. In saveProduct, a non-empty value selects the duplicate-check
     * path.
     */
    var ideaSpace: String? = null
    @JvmField
    var hasIdeaSpace = false
    /**
     * Read from the "affHatchID" preference and sent as the first argument of getRetailers.
     */
    var affHatchId: String? = null
    /**
     * Created in onCreate from the process-wide RetrofitClient.retrofit, so it is non-null once
     * onCreate has passed its context check.
     */
    var apiService: ProductApi? = null

    /**
     * Read from "ecommerceSupported" in onCreate. It is separate from isEcommerceEnabled, which
     * asks CartViewModel again on each read.
     */
    var isEcommerceSupported = false

    @JvmField
    var articles: List<Article> = emptyList()
    @JvmField
    var preferenceManager: SharedPreferenceManager? = null
    lateinit var preferenceHelper: PreferenceHelper
    /**
     * The cart observers sit in fields rather than in compositeDisposable, so onStop leaves them
     * running and only onDestroyView disposes them.
     */
    var productObserver: ProductObserver? = null
    var cartObserver: CartObserver? = null
    lateinit var sharedPrefs: SwitchUtils
    var addToCartObserver: AddToCartObserver? = null
    @JvmField
    var storedProductCode: String? = null
    var pendingObserver: ProductObserverCallback? = null
    /**
     * Taken from the "selected_size" argument and exposed read-only as selectedPackSize.
     */
    var selectedSize: String? = null
    /**
     * Must be assigned before any save, duplicate check or colour-selection call, because each
     * reads product.categoryId or productId and a lateinit read before assignment throws.
     */
    lateinit var product: Products
    /**
     * setupHazardSection dereferences this with !! when the health-and-safety section is enabled,
     * so it must be set (also possible through colorFamilies) before an article is selected.
     */
    var productColorFamilies: List<ProductsToColorFamily>? = null
    @JvmField
    var addToCartEvent: AddToCartFBEvent? = null
    @JvmField
    var selectedColorName: String? = null
    @JvmField
    var selectedColorUid: String? = null
    var isViewDestroyed = false
    @JvmField
    var collectionId: String? = null
    /**
     * In loadColorSetsForAr it chooses the colour-detail source for the AR colour list.
     * onDestroyView uses it to reset MainActivity.isOpenedFromColorDetail.
     */
    var isFromColorDetail = false
    /**
     * Set from the "color_rgb_hex_code" extra of a colour result; a missing extra gives 0.
     * selectedColorRgb and colourRgb both read and write this same field.
     */
    var colorRgbHexCode = 0
    var isLaunchRecentlyViewedItem = false
    /**
     * These two indexes make a round trip: the colour screen returns them, and openColourSelection
     * sends them back when a colour is already chosen, so that screen reopens at the same hue bar
     * and palette position.
     */
    var selectedHueBarIndex = 0
    @JvmField
    var assetResponse: AssetResponse? = null
    var selectedPaletteIndex = 0
    @JvmField
    var ideaSpaceIdForSave: String? = null
    @JvmField
    var selectedColorId: String? = null

    lateinit var productViewModel: ProductDetailViewModel
    lateinit var ideaViewModel: IdeaViewModel
    /**
     * Created in onActivityCreated only when e-commerce is enabled. addToCart and
     * addToCartWithNewCart dereference it with !!, so calling them while it is disabled throws.
     */
    @JvmField
    var cartViewModel: CartViewModel? = null
    var colorAdapter: ColorAdapter? = null
    lateinit var colorSetViewModel: ColourViewModel
    lateinit var binding: ProductDetailsPageBinding
    @JvmField
    var storeLocatorBinding: StoreLocatorBinding? = null
    var shoppingCartBinding: ShoppingCartBinding? = null

    @JvmField
    var bottomSheetDialog: BottomSheetDialogFragment? = null
    /**
     * onItemSaveReturn sets it to true. showBottomSheet then skips show() only when no earlier
     * sheet is tracked, because dismissing a tracked sheet resets the flag to false first.
     */
    var isBottomSheetDismissed: Boolean = false

    @JvmField
    var detailsBinding: ShoppingCartBinding? = null
    lateinit var bannerBinding: ProductDetailsBindingBase
    @JvmField
    var contentBinding: BuyFromRetailerBaseBinding? = null
    var containerBinding: LinearContainerBinding? = null
    var hazardSectionBinding: HazardSectionBinding? = null
    var hseBinding: HseBinding? = null
    lateinit var colorSectionBinding: ProductColorSectionBinding

    // The page's sections under the names the page builder (ConsumerDispatcher kind 6) gives them
    var colorFamilies: List<ProductsToColorFamily>?
        get() = productColorFamilies
        set(value) { productColorFamilies = value }
    /**
     * Each getter below dereferences its backing field with !!, so reading it before the page
     * builder has assigned the section throws NullPointerException.
     */
    var hazardBinding: HazardSectionBinding
        get() = hazardSectionBinding!!
        set(value) { hazardSectionBinding = value }
    var otherDescriptionBinding: LinearContainerBinding
        get() = containerBinding!!
        set(value) { containerBinding = value }
    lateinit var imageNameBinding: AbstractTextBinding
    /**
     * The setter writes the same binding to both fields, so shoppingCartBinding and detailsBinding
     * always refer to one price section. showColourPreview and setHeaderTextColor read it through
     * shoppingCartBinding.
     */
    var priceBinding: ShoppingCartBinding
        get() = shoppingCartBinding!!
        set(value) {
            shoppingCartBinding = value
            detailsBinding = value
        }
    var quantityBinding: ProductDetailsBindingBase
        get() = bannerBinding!!
        set(value) { bannerBinding = value }
    /**
     * setupStoreLocator and findNearbyRetailers use storeLocatorBinding and contentBinding with
     * !!, so these two setters must run before the retailer or store-locator flow starts.
     */
    var storeBinding: StoreLocatorBinding
        get() = storeLocatorBinding!!
        set(value) { storeLocatorBinding = value }
    var marketBinding: BuyFromRetailerBaseBinding
        get() = contentBinding!!
        set(value) { contentBinding = value }

    fun runOnUi(task: Runnable) = requireActivity().runOnUiThread(task)

    /** The save button: the product goes to an idea. */
    fun addToFavourites(products: Products) = saveProduct(products)

    /** A product's only colour, taken as chosen: shown as the page's colour. */
    fun applyColor(rgb: Int) = showColourPreview(rgb)

    /** With the colour now chosen, the selected article's sections are rebuilt for it. */
    fun updateState() {
        // Marks the colour as chosen, then rebuilds the hazard section for the current article.
        // Example: with 3 articles and selectedArticleIndex 1, articles[1] goes to selectArticle;
        // with an empty list nothing is rebuilt.
        isColourSelected = true
        val list = articles
        if (list != null && list.size > selectedArticleIndex) selectArticle(list[selectedArticleIndex])
    }

    /** The chosen colour behind the price section, its texts dark or light to match. */
    fun showColourPreview(rgb: Int) {
        // The safe call leaves the background unchanged while the price section is unbound, but
        // setHeaderTextColor below reads the same binding with !!.
        shoppingCartBinding?.root?.setBackgroundColor(rgb)
        setHeaderTextColor(rgb)
    }

    var documents: MutableList<Document> = ArrayList()
    /**
     * Chooses between the show-less and show-more labels in updateShowMoreButton, and is exposed
     * as isExpanded.
     */
    var isDescriptionExpanded = false
    @JvmField
    var productName: String? = null
    @JvmField
    var ideaId: Int? = -1
    @JvmField
    var currentPage = 1
    @JvmField
    var selectedArticleIndex = 0
    @JvmField
    var productKey: String? = null
    /**
     * Used as the base URL only when onCreate is the first to build RetrofitClient.retrofit. If a
     * client already exists, it is reused with whatever base URL it was built with.
     */
    var hatchUrl = "https://gethatch.com/"
    @JvmField
    val compositeDisposable = CompositeDisposable()

    /**
     * Set by saveProduct, openStoreFinder and refreshIdeaButton to mark that the page should
     * refresh when it is shown again.
     */
    var shouldRefresh: Boolean = false
    @JvmField
    var isFirstLoad = true
    val inflater: LayoutInflater get() = pageInflater
    /**
     * The JvmName keeps this getter from clashing on the JVM with Fragment's own getHost().
     */
    @get:JvmName("getDetailHost") val host get() = productViewModel
    val spaceManager get() = sharedPrefs
    val disposables get() = compositeDisposable
    /**
     * Asks CartViewModel on every read, so it can differ from the cartViewModel created once in
     * onActivityCreated.
     */
    val isEcommerceEnabled get() = CartViewModel.isEcommerceEnabled(context)
    val showRetailers get() = isBuyOnlineEnabled
    val isExpanded get() = isDescriptionExpanded
    /**
     * These three members all forward to isColorSelected, so they depend only on selectedColorUid.
     */
    val hasColour get() = isColorSelected()
    fun hasColourSelection() = isColorSelected()
    fun hasSelectedColor() = isColorSelected()
    val colourId get() = selectedColorId
    var colourName: String?
        get() = selectedColorName
        set(value) { selectedColorName = value }
    var selectedColorRgb: Int
        get() = colorRgbHexCode
        set(value) { colorRgbHexCode = value }
    var colourRgb: Int
        get() = colorRgbHexCode
        set(value) { colorRgbHexCode = value }
    val selectedPackSize get() = selectedSize
    val quantity get() = currentPage
    /**
     * Example: productKey "P1" with colour uid "C9" gives "P1|C9"; with no colour it is just "P1".
     */
    val recentlyViewedKey get() = if (isColorSelected()) "$productKey|$selectedColorUid" else productKey
    /**
     * A flag that only updateState sets. It is separate from isColorSelected(), which looks at
     * selectedColorUid.
     */
    var isColourSelected = false
    var isShopVisible = false
    var isViewItemLogged = false
    var isRecentlyViewedSaved = false
    var datasheetAdapter: com.norsazo.adapters.DatasheetAdapter? = null
    fun setupShowMore(view: SimpleTextView) = updateShowMoreButton(view)
    fun addRetailerSection(list: List<*>?) = findNearbyRetailers(list)
    /**
     * Both aliases above run the retailer lookup; neither sends anything different.
     */
    fun sendHatchLead(list: List<*>?) = findNearbyRetailers(list)
    /**
     * Only rebuilds the hazard section for the article. A null article throws at the !! check.
     */
    fun selectArticle(article: Article?) = setupHazardSection(article!!)
    /** The idea button shows the idea state again when the page comes back. */
    fun refreshIdeaButton() { shouldRefresh = true }
    /** Shows whether the product went into the idea just picked. */
    fun onIdeaSelected(ideaName: String?, colorUid: String?, saved: Boolean) = showSaveResult(ideaName, collectionId, saved)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a context the method returns early, so the preference helpers, apiService and
        // preferenceManager stay unset.
        if (context == null) {
            return
        }
        if (arguments != null) {
            // Bundle.getString returns null for missing keys, so each String field stays null when
            // its key is absent.
            productKey = arguments!!.getString("product_key")
            productName = arguments!!.getString("product_name")
            selectedColorUid = arguments!!.getString("color_key")
            ideaId = arguments!!.getInt("idea_key")
            ideaName = arguments!!.getString("idea_name_key")
            if (SpaceManager.getInstance(requireContext()).isMultiSpaceEnabled()) {
                ideaSpace = arguments!!.getString("idea_space_key")
            }
            selectedSize = arguments!!.getString("selected_size")
            collectionId = arguments!!.getString("collectionId")
            isFromColorDetail = arguments!!.getBoolean("isFromColorDetail")
            arguments!!.getBoolean("IS_FROM_RECENTLY_VIEWED_ITEM")
            isLaunchRecentlyViewedItem = arguments!!.getBoolean("is_launch_recently_viewed_item")
            selectedHueBarIndex = arguments!!.getInt("selected_hue_bar_index")
        }
        preferenceHelper = PreferenceHelper(context)
        sharedPrefs = SwitchUtils(context)
        AppConfigHolder.initialize(context)

        isBuyOnlineEnabled = sharedPrefs.preferences.getBoolean("buyOnlineEnabled", false)
        isEcommerceSupported = sharedPrefs.preferences.getBoolean("ecommerceSupported", false)
        // The cast needs PreferenceHelper's manager to be a SharedPreferenceManager, or a
        // ClassCastException is thrown.
        affHatchId = (preferenceHelper.preferenceManager as SharedPreferenceManager).getString("affHatchID", null)

        val baseUrl = hatchUrl
        // RetrofitClient.retrofit is shared by the whole process, so the OkHttp client and
        // Retrofit instance are built only once.
        if (RetrofitClient.retrofit == null) {
            okhttp3.logging.HttpLoggingInterceptor().level = okhttp3.logging.HttpLoggingInterceptor.Level.BODY
            val clientBuilder = okhttp3.OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            // Connect, read and write each time out after 60 seconds.
            clientBuilder.connectTimeout(60, unit)
            clientBuilder.readTimeout(60, unit)
            clientBuilder.writeTimeout(60, unit)
            val client = clientBuilder.build()
            val retrofitBuilder = retrofit2.Retrofit.Builder()
            val converterFactory = retrofit2.converter.gson.GsonConverterFactory.create()
            retrofitBuilder.addConverterFactory(converterFactory)
            // The RxJava2 call adapter lets ProductApi methods return Rx types, which
            // findNearbyRetailers chains with subscribeOn, observeOn and onErrorReturnItem.
            retrofitBuilder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
            retrofitBuilder.baseUrl(com.norsazo.network.BackendUrl.of(baseUrl))
            retrofitBuilder.client(client)
            RetrofitClient.retrofit = retrofitBuilder.build()
        }
        apiService = RetrofitClient.retrofit.create(ProductApi::class.java)
        // The cart number and token for the add-to-cart flows are read from this store.
        preferenceManager = SharedPreferenceManager(context, "norsazo_preferences", 0)
        getColourPaletteCollections()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        pageInflater = inflater
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_product_details_page,
            container,
            false
        ) as ProductDetailsPageBinding

        AnalyticsTracker.getInstance().trackScreen(ProductDetailsFragment::class.java, "product_detail")
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast needs the host to be MainActivity, which also supplies the cart count shown in
        // the toolbar.
        showToolbarWithCloseAndCartButton(
            binding!!.toolbarLayout.root,
            d_2.s(requireContext(), "product_details_text"),
            CartViewModel.isEcommerceEnabled(requireContext()),
            (activity as MainActivity).cartItemCount,
            this
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProvider(this) scopes each view model to this fragment, so they survive
        // configuration changes along with it.
        productViewModel = ViewModelProvider(this).get(ProductDetailViewModel::class.java)
        ideaViewModel = ViewModelProvider(this).get(IdeaViewModel::class.java)

        if (CartViewModel.isEcommerceEnabled(context)) {
            cartViewModel = ViewModelProvider(this).get(CartViewModel::class.java)
            cartViewModel!!.mainActivity = activity as MainActivity?
        }

        colorSetViewModel = ViewModelProvider(this).get(ColourViewModel::class.java)

        val productDetailId = productKey
        val colourUid = selectedColorUid
        // This drops the collectionId read from the arguments. Until a colour result sets it
        // again, showSaveResult uses the product-only message keys.
        collectionId = null
        val detailHolder = ProductDetailHolder()
        // The detail lookup runs on an IO thread and goes through ViewModelResultConsumer with a
        // fresh ProductDetailHolder, the product key and the colour uid. Results are delivered on
        // the main thread.
        val productDetail = ProductRepository.getInstance(productViewModel.getAppContext())
            .getProductDetail(productDetailId)
            .flatMap(ViewModelResultConsumer(productViewModel, detailHolder, productDetailId, colourUid))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val emptyConsumer = Functions.emptyConsumer<Any>()
        val emptyAction = Functions.EMPTY_ACTION
        // doOnNext callbacks run in the order they are chained, so the progress bar is hidden
        // before ConsumerDispatcher builds the page from the same item.
        val withNext = productDetail
            .doOnNext({ binding!!.progressOverlay.progressBar.visibility = View.GONE })
            .doOnError(emptyConsumer)
            .doOnComplete(emptyAction)
        // The error callback in subscribe is empty, so a failed load only prints its stack trace
        // in doOnError and does not reach RxJava's global error handler.
        compositeDisposable.add(
            withNext
                .doOnNext(ConsumerDispatcher(this, 6))
                .doOnError({ it.printStackTrace() })
                .doOnComplete(emptyAction).subscribe({ }, { })
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return
        }
        val dataExtras = data.extras ?: return
        // 501 carries an idea for an asset-space save, 101 carries an idea picked elsewhere, and
        // any other code is taken as a colour choice (openColourSelection starts the colour screen
        // with request code 100).
        when (requestCode) {
            501 -> {
                val colourIdeaName = data.getParcelableExtra<MyIdeaName>("my_logged_in_idea_color_product")
                var assets: List<Assets>? = null
                var ideaSpace = ""
                // Assets and the space id go into the save only when the asset response, the
                // returned idea and ideaSpaceIdForSave are all present. Otherwise the save uses an
                // empty space and null assets.
                if (assetResponse != null && colourIdeaName != null && !AppUtils.isNullOrEmpty(
                        ideaSpaceIdForSave
                    )
                ) {
                    this.ideaSpace = ideaSpaceIdForSave
                    ideaSpace = ideaSpaceIdForSave!!
                    assets = assetResponse!!.getAssetsList()
                }
                if (colourIdeaName != null) {
                    // This overload takes the space id and assets in addition to the product,
                    // category, colour and collection.
                    val saveObservable = ideaViewModel.ideaRepository.saveProductToIdea(
                        colourIdeaName.ideaId,
                        ideaSpace,
                        assets,
                        productKey,
                        product!!.categoryId,
                        selectedColorUid,
                        collectionId
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    compositeDisposable.add(
                        saveObservable
                            .doOnNext({ showSaveResult(colourIdeaName.ideaName, collectionId, true) }).subscribe({ }, { })
                    )
                }
            }
            101 -> {
                // The idea is dereferenced with !!, so a 101 result without "idea_key" throws.
                val idea = dataExtras.getParcelable<MyIdeaName>("idea_key")
                if (SpaceManager.getInstance(requireContext()).isMultiSpaceEnabled()) {
                    checkDuplicateAndSave(idea!!)
                } else {
                    saveToIdea(idea!!)
                }
            }
            else -> {
                // Missing int extras are read as 0, so the RGB value, hue bar index and palette
                // index fall back to 0 when the colour screen leaves them out.
                val colourName = dataExtras.getString("selected_color")
                selectedColorUid = dataExtras.getString("selected_color_uid")
                selectedColorId = dataExtras.getString("selected_color_id")
                val newCollectionId = dataExtras.getString("collectionId")
                colorRgbHexCode = dataExtras.getInt("color_rgb_hex_code")
                selectedHueBarIndex = dataExtras.getInt("selected_hue_bar_index")
                selectedPaletteIndex = dataExtras.getInt("selected_pallete_position")
                selectedColorName = colourName
                collectionId = newCollectionId
            }
        }
    }

    /**
     * Returns the set stored in "norsazo_configurations", or an empty HashSet when none is stored.
     */
    fun getColourPaletteCollections(): Set<String> {
        val preferences = SharedPreferenceManager(context, "norsazo_configurations", 0)
        return preferences.getStringSet("colourPaletteCollections", HashSet())
    }

    /**
     * Example paths: ideaId 42 with a non-empty space and multi-space enabled leads to the
     * duplicate check; ideaId 42 with a non-empty space and multi-space disabled saves nothing
     * here; ideaId 42 with no space saves directly using products.productId; ideaId 0 or null
     * loads the ideas and shows MyIdeaBottomSheet.
     */
    fun saveProduct(products: Products) {
        val ideaId = this.ideaId
        if (ideaId != null && ideaId > 0) {
            if (!AppUtils.isNullOrEmpty(ideaSpace)) {
                if (SpaceManager.getInstance(context).isMultiSpaceEnabled()) {
                    val name = MyIdeaName()
                    name.setIdeaName(ideaName)
                    name.setIdeaId(ideaId)
                    name.setSpaceId(ideaSpace)
                    checkDuplicateAndSave(name)
                }
            } else {
                val saveObservable = ideaViewModel.ideaRepository.saveProductToIdea(
                    ideaId,
                    products.productId,
                    products.categoryId,
                    selectedColorUid,
                    collectionId
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                compositeDisposable.add(
                    saveObservable
                        .doOnNext({ showSaveResult(ideaName, collectionId, true) }).subscribe({ }, { })
                )
            }
        } else {
            val ideas = ideaViewModel.getIdeas()
            compositeDisposable.add(
                ideas
                    .doOnNext({ showBottomSheet(MyIdeaBottomSheet(it, this)) }).subscribe({ }, { })
            )
        }
        // Set on every path, whether a save ran, a sheet was shown or nothing was saved.
        shouldRefresh = true
    }

    /**
     * A stored, non-empty cart number adds the item to that cart. Otherwise a new cart is created
     * and NewCartItemFunction adds the item to it through flatMap.
     */
    fun addToCartWithNewCart(quantity: Int, productCode: String?, size: String?) {
        val cartNumber = preferenceManager!!.getString("cart_number", null)
        val cartToken = preferenceManager!!.getString("cart_token", null)
        if (cartNumber != null && !cartNumber.isEmpty()) {
            cartObserver = CartObserver(this)
            val addSingle = cartViewModel!!.addToCart(quantity, cartNumber, cartToken, productCode, size)
            // The progress bar appears on subscribe and doFinally hides it after success, error or
            // disposal.
            val withSubscribe = addSingle
                .doOnSubscribe({ binding!!.progressOverlay.progressBar.visibility = View.VISIBLE })
            withSubscribe
                .doFinally({ binding!!.progressOverlay.progressBar.visibility = View.GONE }).subscribe(cartObserver)
        } else {
            productObserver = ProductObserver(this)
            val viewModel = cartViewModel
            val createCart = viewModel!!.createCart()
            val addItem = NewCartItemFunction(viewModel, productCode, size, quantity)
            // The new-cart chain runs on an IO thread and delivers to ProductObserver on the main
            // thread.
            val scheduled = createCart.flatMap(addItem)
                .subscribeOn(Schedulers.io())
            val mainThread = AndroidSchedulers.mainThread()
            val observed = scheduled.observeOn(mainThread)
            val withSubscribe = observed
                .doOnSubscribe({ binding!!.progressOverlay.progressBar.visibility = View.VISIBLE })
            withSubscribe
                .doFinally({ binding!!.progressOverlay.progressBar.visibility = View.GONE }).subscribe(productObserver)
        }
    }

    fun findNearbyRetailers(list: List<*>?) {
        if (isBuyOnlineEnabled) {
            val language = AppUtils.getSupportedLanguage()
            var productCode: String? = null
            // A null or empty list leaves productCode null, and the lookup is still sent.
            if (list != null && list.size > 0) {
                // Reads the article at selectedArticleIndex and casts it to Article, so the list
                // must hold Article items at that position.
                val article = list[selectedArticleIndex] as Article
                // Example: "ReadyMix", "Ready Mixed" or "General" (any case) sends the EAN code.
                // "Basepaint" or "Mixed" sends articleNumber plus "-" plus colour uid, for example
                // "A100-C9". Any other value leaves the code null.
                if (!article.tintedOrReadyMix.equals("ReadyMix", ignoreCase = true)
                    && !article.tintedOrReadyMix.equals("Ready Mixed", ignoreCase = true)
                    && !article.tintedOrReadyMix.equals("General", ignoreCase = true)
                ) {
                    if (article.tintedOrReadyMix.equals("Basepaint", ignoreCase = true)
                        || article.tintedOrReadyMix.equals("Mixed", ignoreCase = true)
                    ) {
                        productCode = article.articleNumber + "-" + selectedColorUid
                    }
                } else {
                    productCode = article.ean_code
                }
            }
            // Response with an error status, emitted when the retailer lookup fails
            val iceleadsInterface = IceleadsInterface()
            // A status other than 200 marks this as a failed lookup for HatchResponseConsumer
            // further down.
            iceleadsInterface.setStatus(500)
            val fallbackResponse = HatchResponse()
            fallbackResponse.setIceleadsInterface(iceleadsInterface)
            fallbackResponse.setIceleadsInterface(iceleadsInterface)
            // The buy-online button is hidden while the lookup runs. setupStoreLocator, or
            // HatchResponseConsumer, decides what is shown next.
            binding!!.progressOverlay.progressBar.visibility = View.VISIBLE
            contentBinding!!.buyOnlineButton.visibility = View.GONE
            // Country code "sg" and the supported language are sent along with the affiliate id
            // and product code.
            val retailers = apiService!!.getRetailers(affHatchId, "sg", productCode, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val emptyConsumer = Functions.emptyConsumer<Any>()
            val emptyAction = Functions.EMPTY_ACTION
            // A reply whose status is not 200 switches the page to the store locator.
            // onErrorReturnItem is placed after that check, so on a network error the fallback
            // item skips it and goes only to HatchResponseConsumer.
            val withFallback = retailers
                .doOnNext({ hatchResponse ->
                    if (hatchResponse.iceleadsInterface.status != 200) {
                        setupStoreLocator()
                    }
                })
                .doOnError(emptyConsumer)
                .doOnComplete(emptyAction).onErrorReturnItem(fallbackResponse)
            val withErrorLog = withFallback
                .doOnNext(HatchResponseConsumer(this, 0))
                .doOnError({ it.printStackTrace() })
                .doOnComplete(emptyAction)
            // ObservableDoFinally hides the progress bar however the chain ends, including when
            // compositeDisposable is cleared in onStop.
            compositeDisposable.add(
                io.reactivex.internal.operators.observable.ObservableDoFinally(
                    withErrorLog,
                    { binding!!.progressOverlay.progressBar.visibility = View.GONE }
                ).subscribe({ }, { })
            )
        } else {
            // With buy-online disabled, no request is made.
            setupStoreLocator()
        }
    }

    fun addToCart(quantity: Int, productCode: String?, size: String?) {
        val cartNumber = preferenceManager!!.getString("cart_number", null)
        val cartToken = preferenceManager!!.getString("cart_token", null)

        // TextUtils.isEmpty treats both null and "" as no cart.
        if (!TextUtils.isEmpty(cartNumber)) {
            // The observer keeps the product code, size and quantity, so the cart fetched here can
            // take the item when it arrives. The progress bar is shown on subscribe.
            addToCartObserver = AddToCartObserver(this, productCode, size, quantity)
            val cartSingle = cartViewModel!!.getCart(cartNumber, cartToken)
            cartSingle
                .doOnSubscribe({ binding!!.progressOverlay.progressBar.visibility = View.VISIBLE }).subscribe(addToCartObserver)
        } else {
            addToCartWithNewCart(quantity, productCode, size)
        }
    }

    /**
     * Reads isDescriptionExpanded on each call, so it must be called again after that flag
     * changes.
     */
    fun updateShowMoreButton(view: SimpleTextView) {
        if (isDescriptionExpanded) {
            view.text = d_2.s(context, "akzo_products_productdetails_showlessbutton")
        } else {
            view.text = d_2.s(context, "akzo_products_productdetails_showmorebutton")
        }
    }

    /**
     * Both branches open ProductColoursFragment in the parent fragment's child container and add
     * it to the back stack. With target request code 100, the chosen colour comes back through the
     * else branch of onActivityResult.
     */
    fun openColourSelection(list: List<*>?) {
        selectedArticleIndex = 0
        SharedPreferenceManager(context, "norsazo_configurations", 0)
            .getString("onboarding_collection_id", null)
        SharedPreferenceManager(context, "norsazo_configurations", 0)
            .getString("onboarding_collection_type_id", null)
        if (!isColorSelected()) {
            val bundle = Bundle()
            // The list must be an ArrayList of Parcelable or null, or the cast throws
            // ClassCastException.
            bundle.putParcelableArrayList("product_colors", list as ArrayList<out Parcelable>?)
            bundle.putString("product_id", product!!.productId)
            bundle.putBoolean("args_from_product_details", true)
            bundle.putString("collectionId", collectionId)
            bundle.putString("collection_type_id", null)
            bundle.putString("product_id", productKey)
            val fragment: Fragment = ProductColoursFragment()
            fragment.arguments = bundle
            fragment.setTargetFragment(this, 100)
            // parentFragment is dereferenced with !!, so this fragment must be hosted inside a
            // parent fragment.
            val childFragmentManager = parentFragment!!.childFragmentManager
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.child_fragment_container, fragment, ProductColoursFragment::class.java.name)
            transaction.addToBackStack(null)
            transaction.commit()
        } else {
            // With a colour already chosen, the bundle also carries the hue bar index, palette
            // index and colour uid of the current choice.
            val bundle = Bundle()
            bundle.putParcelableArrayList("product_colors", list as ArrayList<out Parcelable>?)
            bundle.putBoolean("args_from_product_details", true)
            bundle.putInt("selected_hue_bar_index", selectedHueBarIndex)
            bundle.putInt("selected_pallete_position", selectedPaletteIndex)
            val isPaletteCollection = !AppUtils.isCollectionEmpty(getColourPaletteCollections())
                    && getColourPaletteCollections().contains(collectionId)
            if (!isPaletteCollection && !AppUtils.isCollectionEmpty(null)) {
                throw NullPointerException()
            }
            bundle.putString("collection_type_id", null)
            bundle.putString("collectionId", collectionId)
            bundle.putString("product_id", productKey)
            val colorUid = selectedColorUid
            if (colorUid != null) {
                bundle.putString("selected_color_uid", colorUid)
            }
            val fragment: Fragment = ProductColoursFragment()
            fragment.arguments = bundle
            fragment.setTargetFragment(this, 100)
            val childFragmentManager = parentFragment!!.childFragmentManager
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.child_fragment_container, fragment, ProductColoursFragment::class.java.name)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * Null and "" both count as no colour selected.
     */
    fun isColorSelected(): Boolean {
        val colorUid = selectedColorUid
        return colorUid != null && !colorUid.isEmpty()
    }

    /**
     * The first call stores the original text in the view's tag. The global layout listener waits
     * until the text is laid out, so getLayout() returns a layout, and it removes itself so the
     * rewrite runs only once.
     */
    fun addReadMoreSpan(
        textView: TextView,
        maxLine: Int,
        text: String,
        isExpanded: Boolean
    ) {
        if (textView.tag == null) {
            textView.tag = textView.text
        }
        val vto = textView.getViewTreeObserver()
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                val newText: String
                if (maxLine == 0) {
                    val lineEndIndex: Int = textView.getLayout().getLineEnd(0)
                    newText = (textView.getText().subSequence(0, lineEndIndex - text.length + 1)
                        .toString() + " " + text)
                } else if (maxLine > 0 && textView.getLineCount() >= maxLine) {
                    val lineEndIndex: Int =
                        textView.getLayout().getLineEnd(maxLine - 1) // line index starts from 0
                    newText = (textView.getText().subSequence(0, lineEndIndex - text.length + 1)
                        .toString() + " " + text)
                } else {
                    val lineEndIndex: Int = textView.getLayout().getLineEnd(
                        textView.getLayout().getLineCount() - 1
                    )
                    newText = textView.getText().subSequence(0, lineEndIndex)
                        .toString() + " " + text
                }
                textView.setText(newText)
                // LinkMovementMethod is what routes taps to the ClickableSpan added below.
                textView.setMovementMethod(LinkMovementMethod.getInstance())
                textView.setText(
                    addExpandSpan(
                        SpannableString(textView.getText().toString()), textView, text, isExpanded
                    ), TextView.BufferType.SPANNABLE
                )
            }
        })
    }

    /**
     * Adds a clickable show more / show less span to the text of a view
     *
     * @param spannable  - Text currently assigned to the view
     * @param tv         - View the span acts on
     * @param text       - Part of the text that becomes clickable
     * @param isExpanded - True if text is expanded else false
     * @return Text with the span added when the clickable part is present
     */
    private fun addExpandSpan(
        spannable: SpannableString,
        tv: TextView,
        text: String,
        isExpanded: Boolean
    ): SpannableStringBuilder {
        // Only the first occurrence of the label becomes clickable. Example: in "abc Show more",
        // "Show more" gets a span from index 4 to 13. If the label is absent, the text is returned
        // with no span.
        val content = spannable.toString()
        val builder = SpannableStringBuilder(spannable)
        val showLess = d_2.s(context, "akzo_products_productdetails_showlessbutton")
        val showMore = d_2.s(context, "akzo_products_productdetails_showmorebutton")
        if (content.contains(text)) {
            // The span gets the view, the current state and both labels, so it can switch the text
            // between expanded and collapsed.
            val clickableSpan = ShowMoreClickableSpan(this, tv, isExpanded, showLess, showMore)
            builder.setSpan(clickableSpan, content.indexOf(text), text.length + content.indexOf(text), 0)
        }
        return builder
    }

    /**
     * Does nothing without a colour uid. The favourite update runs on an IO thread and is cleared
     * with the rest of compositeDisposable in onStop.
     */
    fun updateFavoriteForColor() {
        val colorUid = selectedColorUid
        if (colorUid != null) {
            val update = ideaViewModel.colorRepository.updateFavoritesForColor(
                colorUid,
                collectionId,
                1
            )
                .subscribeOn(Schedulers.io())
            compositeDisposable.add(
                update.observeOn(AndroidSchedulers.mainThread()).subscribe({ }, { })
            )
        }
    }

    fun openStoreFinder() {
        AnalyticsTracker.getInstance().trackScreen(ProductDetailsFragment::class.java, "store_finder")
        (activity as MainActivity).replaceFragment(StoreFinderFragment())
        shouldRefresh = true
    }

    fun saveToIdea(name: MyIdeaName) {
        dismissBottomSheet() // the idea was picked on the save-to-idea sheet (as checkDuplicateAndSave closes it)
        // This save sends productKey and no space or assets, unlike the 501 path in
        // onActivityResult.
        val saveObservable = ideaViewModel.ideaRepository.saveProductToIdea(
            name.ideaId,
            productKey,
            product!!.categoryId,
            selectedColorUid,
            collectionId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            saveObservable
                .doOnNext({ showSaveResult(name.ideaName, collectionId, true) }).subscribe({ }, { })
        )
    }

    fun showCartBadge() {
        // The count comes from MainActivity, which is dereferenced with !!, so this must run while
        // the fragment is attached.
        val mainActivity = activity as MainActivity?
        val cartCount = mainActivity!!.cartItemCount
        binding!!.toolbarLayout.cartCountText.visibility = View.VISIBLE
        binding!!.toolbarLayout.cartCountText.text = cartCount.toString()
    }

    /**
     * Rebuilds the article's hazard section. With health-and-safety enabled it shows the GHS icons
     * and statements, but only once a colour is chosen or the product has exactly one family with
     * one colour. Otherwise it shows the product's HSE text. Any section already present is
     * removed first, so repeated calls keep a single copy.
     */
    fun setupHazardSection(article: Article) {
        val isHealthSafetyEnabled = sharedPrefs.preferences.getBoolean("healthSafetySectionEnabled", false)
        var hazardIcons: List<GhsHazardIcons>? = null
        if (isHealthSafetyEnabled) {
            val colorSelected = isColorSelected()
            val colorFamilies = productColorFamilies!!
            // Example: one family with one colour shows the section even with no colour picked.
            // One family with three colours and no colour picked changes nothing, and an earlier
            // section stays. `or` evaluates both sides, but colorFamilies[0] is read only after
            // the size check passes.
            if (colorSelected or (colorFamilies.size == 1 && colorFamilies[0].colours.size == 1)) {
                // The lookup searches the whole view tree through rootView, so any view with this
                // id counts as an existing section.
                if (containerBinding!!.sectionContainer.rootView
                        .findViewById<View>(R.id.product_hazard_details_section) != null
                ) {
                    containerBinding!!.sectionContainer.removeView(hazardSectionBinding!!.root)
                }
                val sectionContainer: ViewGroup = containerBinding!!.sectionContainer
                // contentContainer is passed only to supply layout params; attachToRoot is false,
                // and the view is added to sectionContainer at the end.
                hazardSectionBinding = DataBindingUtil.inflate(
                    pageInflater,
                    R.layout.product_hazard_details_product_details_page_section,
                    binding!!.contentContainer,
                    false
                ) as HazardSectionBinding
                val hazardBinding = hazardSectionBinding!!
                hazardBinding.root.findViewById<LinearLayout>(R.id.product_hazard_details_section)
                    .visibility = View.VISIBLE
                if (article.ghs_hazard_icons != null && article.ghs_hazard_icons.size > 0) {
                    hazardIcons = article.ghs_hazard_icons
                }
                if (hazardIcons != null && hazardIcons.size > 0) {
                    // Hazard icons are laid out in a grid of 4 columns.
                    val manager = GridLayoutManager(context, 4)
                    hazardBinding.hazardIconsTitle.visibility = View.VISIBLE
                    hazardBinding.hazardIconsList.visibility = View.VISIBLE
                    hazardBinding.hazardIconsList.layoutManager = manager
                    hazardBinding.hazardIconsList.adapter = HazardIconAdapter(context, hazardIcons)
                } else {
                    hazardBinding.hazardIconsTitle.visibility = View.GONE
                    hazardBinding.hazardIconsList.visibility = View.GONE
                }
                val warningHeading: TextView =
                    hazardBinding.root.findViewById<SimpleTextView>(R.id.warning_heading_textview)
                val warningValue: TextView =
                    hazardBinding.root.findViewById<SimpleTextView>(R.id.warning_value_text_view)
                val warningLayout: View = hazardBinding.root.findViewById<LinearLayout>(R.id.warning_linear)
                // Warnings, precautions and ingredients each become visible only when their
                // statement text is non-empty.
                if (article.ghs_hazard_statements != null && !article.ghs_hazard_statements.isEmpty()) {
                    warningLayout.visibility = View.VISIBLE
                    warningHeading.text = d_2.s(activity, "health_warning_text")
                    warningValue.text = article.ghs_hazard_statements
                }
                val precautionsHeading: TextView =
                    hazardBinding.root.findViewById<SimpleTextView>(R.id.precautions_heading_textview)
                val precautionsValue: TextView =
                    hazardBinding.root.findViewById<SimpleTextView>(R.id.precautions_value_text_view)
                val precautionsLayout: View = hazardBinding.root.findViewById<LinearLayout>(R.id.precautions_linear)
                if (article.ghs_precautionary_statements != null
                    && !article.ghs_precautionary_statements.isEmpty()
                ) {
                    precautionsLayout.visibility = View.VISIBLE
                    precautionsHeading.text = d_2.s(activity, "health_precautions_text")
                    precautionsValue.text = article.ghs_precautionary_statements
                }
                val ingredientHeading: TextView =
                    hazardBinding.root.findViewById<SimpleTextView>(R.id.ingredient_heading_textview)
                val ingredientValue: TextView =
                    hazardBinding.root.findViewById<SimpleTextView>(R.id.ingredient_value_text_view)
                val ingredientLayout: View = hazardBinding.root.findViewById<LinearLayout>(R.id.ingredient_linear)
                if (article.ghs_hazard_ingredients != null && !article.ghs_hazard_ingredients.isEmpty()) {
                    ingredientLayout.visibility = View.VISIBLE
                    ingredientHeading.text = d_2.s(activity, "health_hazard_ingredients")
                    ingredientValue.text = article.ghs_hazard_ingredients
                }
                sectionContainer.addView(hazardBinding.root)
            }
        } else {
            if (containerBinding!!.sectionContainer.rootView
                    .findViewById<View>(R.id.product_hazard_details_section) != null
            ) {
                containerBinding!!.sectionContainer.removeView(hazardSectionBinding!!.root)
            }
            val sectionContainer: ViewGroup = containerBinding!!.sectionContainer
            val currentProduct = product
            hazardSectionBinding = DataBindingUtil.inflate(
                pageInflater,
                R.layout.product_hazard_details_product_details_page_section,
                binding!!.contentContainer,
                false
            ) as HazardSectionBinding
            val hazardBinding = hazardSectionBinding!!
            hazardBinding.root.findViewById<LinearLayout>(R.id.product_hazard_details_section)
                .visibility = View.VISIBLE
            val showMore = d_2.s(context, "akzo_products_productdetails_showmorebutton")
            val hseHeading: TextView = hazardBinding.root.findViewById<SimpleTextView>(R.id.hse_heading_textview)
            val hseText = hazardBinding.root.findViewById<AppCompatTextView>(R.id.hse_text_view)
            val hseLayout: View = hazardBinding.root.findViewById<ConstraintLayout>(R.id.hse_constraint)
            val hazardDivider = hazardBinding.root.findViewById<View>(R.id.view_hazard)
            // Without HSE text, the section is added with only its root made visible.
            if (!AppUtils.isNullOrEmpty(currentProduct!!.hse)) {
                hazardDivider.visibility = View.GONE
                hseLayout.visibility = View.VISIBLE
                hseHeading.text = d_2.s(context, "health_safety_text")
                hseText.text = currentProduct.hse
                // post runs after the text is laid out, so the read-more step can count lines.
                hseText.post(ReadMoreRunnable(this, hseText, showMore))
            }
            sectionContainer.addView(hazardBinding.root)
        }
    }

    fun setHeaderTextColor(color: Int) {
        // Light colours get dark title and subtitle text. Any other colour gets -1, which as an
        // ARGB int is opaque white.
        if (com.norsazo.utils.RgbColors.isLight(color)) {
            val titleText = shoppingCartBinding!!.titleText
            val context = requireContext()
            titleText.setTextColor(ContextCompat.getColor(context, R.color.akzo_black))
            shoppingCartBinding!!.subtitleText.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.akzo_dark_blue)
            )
        } else {
            shoppingCartBinding!!.titleText.setTextColor(-1)
            shoppingCartBinding!!.subtitleText.setTextColor(-1)
        }
    }

    fun showBottomSheet(bottomSheetDialog: BottomSheetDialogFragment) {
        // A sheet that is already tracked is dismissed before the new one is stored and shown.
        val currentSheet = this.bottomSheetDialog
        if (currentSheet != null) {
            currentSheet.dismiss()
            isBottomSheetDismissed = false
        }
        this.bottomSheetDialog = bottomSheetDialog
        if (!isBottomSheetDismissed) {
            // The sheet is shown on the parent fragment's fragment manager and tagged with its
            // class's simple name. Both the parent and its manager are dereferenced with !!.
            bottomSheetDialog.show(
                parentFragment!!.fragmentManager!!,
                bottomSheetDialog.javaClass.simpleName
            )
        }
    }

    fun showAddToCartError() {
        val dialog = AlertDialogFragment.newInstance(
            d_2.s(activity, "ecommerce_generic_error_msg"),
            d_2.s(activity, "web_successsentconfirmbutton")
        )
        dialog.showDialog(parentFragmentManager, { }, false)
    }

    /**
     * The buy-online button is always hidden here. With the store locator disabled, its layout is
     * hidden as well and the buy-online layout's start margin is set to 0.
     */
    fun setupStoreLocator() {
        contentBinding!!.buyOnlineButton.visibility = View.GONE
        if (SwitchUtils(context).preferences.getBoolean("storeLocatorEnabled", false)) {
            storeLocatorBinding!!.storeLocatorLayout.visibility = View.VISIBLE
            storeLocatorBinding!!.storeLocatorButton.setOnClickListener { openStoreFinder() }
        } else {
            storeLocatorBinding!!.storeLocatorLayout.visibility = View.GONE
            val params = storeLocatorBinding!!.buyOnlineLayout.layoutParams as LinearLayout.LayoutParams
            params.marginStart = 0
            storeLocatorBinding!!.buyOnlineLayout.layoutParams = params
        }
    }

    /**
     * The dialog cannot be cancelled, so only its close image dismisses it. It is also registered
     * with DialogRegistry.
     */
    fun showRetailersDialog(retailers: List<Retailer>, tags: Tags?) {
        androidx.appcompat.d_2.n("Find Retailer", "Click", productName)
        val dialog = Dialog(context as Context)

        dialog.setContentView(R.layout.retailers_dialog_list_view)
        val listView = dialog.findViewById<ListView>(R.id.dialog_list_view)
        val dialogButton = dialog.findViewById<ImageView>(R.id.iv_cross_hatch_dialog)

        listView.adapter = RetailerAdapter(context, retailers, tags)
        dialog.setCancelable(false)

        // The click listener gets the same retailer list as the adapter, so a tap can be matched
        // to its retailer.
        listView.onItemClickListener = RetailerItemClick(this, retailers)

        dialogButton.setOnClickListener { dialog.dismiss() }

        dialog.show()

        DialogRegistry.getInstance().addDialog(dialog)
    }

    override fun onCartButtonClicked() {
        (activity as MainActivity?)!!.isForwardNavigation = false

        AnalyticsTracker.trackEvent("TopNavigationShoppingCart", "TopBar|ShoppingCart")
        (activity as MainActivity?)!!.addFragment(
            ShoppingCartFragment(), "ecommerce_fragment"
        )
    }

    /**
     * A null collectionId selects the product-only message keys; a non-null one selects the
     * product-and-colour keys. Example: the format "%s '%s'" with idea name "Kitchen" gives the
     * looked-up text followed by 'Kitchen'.
     */
    fun showSaveResult(productName: String?, collectionId: String?, success: Boolean) {
        if (success) {
            // Every caller passes the name of the idea saved to (the ideaName field is set only when
            // the page was opened from an idea), as the failure text below uses it.
            val finalFormat = String.format(
                "%s '%s'",
                d_2.s(
                    context,
                    if (collectionId == null) "workspace_projects_product_save" else "workspace_productAndColour_SaveIdea"
                ),
                productName
            )
            if (activity != null) {
                CustomToastDialog(
                    activity,
                    finalFormat
                ).show()
            }
            // The saveProduct event is tracked only when SwitchUtils.isEnabled() returns true.
            if ((activity as MainActivity?) != null && sharedPrefs.isEnabled()) {
                (activity as MainActivity).gdprTracker.trackEvent("saveProduct")
            }
        } else {
            val alreadyExistsText = d_2.s(
                context,
                if (collectionId == null) "workspace_products_exists" else "workspace_productAndColour_exists"
            )
            val okText = d_2.s(context, "web_successsentconfirmbutton")
            // The static flag is set before the already-exists dialog is created and shown.
            AlertDialogFragment.isShowing = true
            val alreadyPresentDialog = AlertDialogFragment.newInstance(
                String.format("%s '%s'", alreadyExistsText, productName),
                okText
            )
            alreadyPresentDialog.showDialog(
                activity!!.supportFragmentManager,
                { },
                null
            )
        }
        // This analytics event is logged after both a successful save and an already-exists
        // result, and it reads product.productId.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product!!.productId)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Product|Save")
        AnalyticsTracker.getInstance().logEvent(bundle, "tracking_saved_product")

        androidx.appcompat.d_2.n(
            "Product to Idea",
            "Click",
            this.productName
        )
    }

    /**
     * The sheet stays in bottomSheetDialog after dismissal, so the next showBottomSheet dismisses
     * it again.
     */
    fun dismissBottomSheet() {
        val currentSheet = bottomSheetDialog
        if (currentSheet != null) {
            currentSheet.dismiss()
            DialogRegistry.getInstance().unregister(bottomSheetDialog)
        }
    }

    fun checkDuplicateAndSave(name: MyIdeaName) {
        // The picker sheet is closed before the duplicate check runs.
        dismissBottomSheet()
        val disposables = compositeDisposable
        // The check runs on an IO thread and its Boolean result is handled on the main thread.
        val duplicateCheck = ideaViewModel.ideaRepository.checkDuplicateProductInIdea(
            name.ideaId,
            productKey,
            product!!.categoryId,
            selectedColorUid,
            collectionId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val emptyConsumer = Functions.emptyConsumer<Any>()
        val emptyAction = Functions.EMPTY_ACTION
        val withNext = duplicateCheck
            .doOnNext({
                // true means the product, with this colour and collection, is already in the idea,
                // so only the already-exists message is shown.
                if (it == true) {
                    showSaveResult(name.ideaName, collectionId, false)
                } else if (!AppUtils.isNullOrEmpty(name.spaceId)) {
                    // The idea's space gets the product first (FragmentCallback's asset branch); it is
                    // then saved here with its asset id (the 501 result).
                    FragmentCallback(4, this, name).accept(it)
                } else {
                    saveToIdea(name)
                }
            })
            .doOnError(emptyConsumer)
            .doOnComplete(emptyAction)
        disposables.add(
            withNext
                .doOnNext(emptyConsumer)
                .doOnError({ it.printStackTrace() })
                .doOnComplete(emptyAction).subscribe({ }, { })
        )
    }

    override fun onBackButtonClicked() {
        requireActivity().onBackPressed()
    }

    /**
     * Opens the shopping cart from the confirmation sheet built in showAddToCartSuccessDialog,
     * which gets this fragment as a NegativeListener.
     */
    override fun onNegativeClicked() {
        (activity as MainActivity).addFragment(ShoppingCartFragment(), "ecommerce_fragment")
    }

    override fun onBottomSheetClicked(idea: MyIdeaName) {
        // With multi-space enabled, the picked idea goes through the duplicate check; otherwise it
        // is saved directly.
        if (SpaceManager.getInstance(context).isMultiSpaceEnabled()) {
            checkDuplicateAndSave(idea)
        } else {
            saveToIdea(idea)
        }
    }

    override fun onCloseButtonClicked() {
        // The cart analytics events are sent before leaving the page.
        sendCartAnalyticsEvents()
        requireActivity().onBackPressed()
    }

    override fun onCreateNewIdeaClicked() {
        dismissBottomSheet()
        // The new idea is created as a products project. Its result returns through
        // onItemSaveReturn.
        val type = ProjectItem.Type.fromValue(ProjectItem.Type.PRODUCTS.typeId)
        showBottomSheet(
            NewProjectBottomSheet(type, this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears MainActivity's opened-from-colour-detail flag when this page came from a colour
        // detail.
        if (isFromColorDetail && (activity as MainActivity?) != null) {
            (activity as MainActivity?)!!.isOpenedFromColorDetail = false
        }
        val productObserver = this.productObserver
        // Disposes each cart observer whose b() check returns false.
        if (productObserver != null && !productObserver.b()) {
            productObserver.dispose()
        }
        val cartObserver = this.cartObserver
        if (cartObserver != null && !cartObserver.b()) {
            cartObserver.dispose()
        }
        val addToCartObserver = this.addToCartObserver
        if (addToCartObserver != null && !addToCartObserver.b()) {
            addToCartObserver.dispose()
        }
        isViewDestroyed = false
    }

    override fun onItemSaveReturn(item: MyIdeaName?) {
        // bottomSheetDialog is dereferenced with !!, so a sheet must have been shown before this
        // callback.
        bottomSheetDialog!!.dismiss()
        if (SpaceManager.getInstance(requireContext()).isMultiSpaceEnabled()) {
            checkDuplicateAndSave(item!!)
        } else {
            saveToIdea(item!!)
        }
        isBottomSheetDismissed = true
    }

    override fun onStop() {
        super.onStop()
        // Ends every subscription in compositeDisposable, including product detail loading, saves
        // and the retailer lookup. Cart observers are not included.
        compositeDisposable.clear()
    }

    override fun sendCartAnalyticsEvents() {
        if (activity != null && sharedPrefs.isEnabled()) {
            // The event names match those tracked when saving ("saveProduct") and adding to cart
            // ("addToCart").
            val gdprEvents: MutableList<String> = ArrayList()
            gdprEvents.add("saveProduct")
            gdprEvents.add("addToCart")
            (activity as MainActivity?)!!.gdprTracker.trackEvents(gdprEvents)
        }
    }

    override fun onPreviewClicked() {
        if ((activity as MainActivity?) != null) {
            // With no colour chosen, the plain preview opens. With a colour chosen, the preview
            // container's bottom margin is set to 220 pixels and the colour preview opens.
            if (!isColorSelected()) {
                (requireActivity() as MainActivity).showPreview()
            } else {
                val mainActivity = requireActivity() as MainActivity
                val layoutParams =
                    mainActivity.activityBinding.previewContainer.layoutParams as FrameLayout.LayoutParams
                layoutParams.bottomMargin = 220
                mainActivity.activityBinding.previewContainer.layoutParams = layoutParams
                mainActivity.showColorPreview()
            }
        }
    }

    /**
     * Both sources hide the progress bar and open the colour selection with the list they return.
     * The colour-detail path asks for colour products by colour uid; the other asks for
     * product-to-colour models by colour uid and product key.
     */
    override fun loadColorSetsForAr() {
        this.binding!!.progressOverlay.progressBar.visibility = View.VISIBLE
        val colorIdItem = productKey
        val item = selectedColorUid
        val emptyConsumer = Functions.emptyConsumer<Any>()
        val emptyAction = Functions.EMPTY_ACTION
        val disposable = if (isFromColorDetail) {
            val colours = colorSetViewModel.getColorProductsForArSet(item)
            val withNext = colours
                .doOnNext({
                    binding!!.progressOverlay.progressBar.visibility = View.GONE
                    openColourSelection(it as List<*>?)
                })
                .doOnError(emptyConsumer)
                .doOnComplete(emptyAction)
            withNext
                .doOnNext(emptyConsumer)
                .doOnError({ it.printStackTrace() })
                .doOnComplete(emptyAction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        } else {
            val colours = ProductsToColorFamilyRepository.getInstance(productViewModel.getAppContext())
                .getAllProductToColorModelForArSet(item, colorIdItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            colours
                .doOnNext({
                    binding!!.progressOverlay.progressBar.visibility = View.GONE
                    openColourSelection(it as List<*>?)
                })
                .doOnError(emptyConsumer)
                .doOnComplete(emptyAction).subscribe({ }, { })
        }
        // Added to compositeDisposable, so onStop ends the lookup if it is still running.
        compositeDisposable.add(disposable)
    }

    companion object {
        /**
         * Sent as the "Screen Name" argument of the add-to-cart confirmation sheet.
         */
        @JvmField
        val TAG: String = ProductDetailsFragment::class.java.name

        @JvmStatic
        fun newInstance(bundle: Bundle?): ProductDetailsFragment {
            val productDetailsFragment = ProductDetailsFragment()
            productDetailsFragment.arguments = bundle
            return productDetailsFragment
        }

        /**
         * Function to create description rows with heading and value
         *
         * @param heading - String Heading
         * @param value   - Content string
         * @return - The view of description row
         */
        @JvmStatic
        fun createDescriptionRow(
            layoutInflater: LayoutInflater,
            heading: String?,
            value: String?
        ): View {
            // With a null root, the attach flag has no effect, and the row is returned without
            // layout params from a parent.
            val view: View =
                layoutInflater.inflate(R.layout.product_details_page_other_desc, null, true)
            val headingView: TextView = view.findViewById<SimpleTextView>(R.id.product_desc_heading_textview)
            val valueView: TextView = view.findViewById<SimpleTextView>(R.id.product_desc_value_text_view)

            headingView.text = heading
            valueView.text = value

            return view
        }

        @JvmStatic
        fun createDescriptionView(layoutInflater: LayoutInflater, heading: String?, value: String?) =
            createDescriptionRow(layoutInflater, heading, value)

        @JvmStatic
        fun createInfoView(layoutInflater: LayoutInflater, drawable: Int, heading: String?, value: String?) =
            createSpecialSectionRow(layoutInflater, drawable, heading, value)

        @JvmStatic
        fun getAnalyticsCategory(product: Products) = buildContentId(product)
        @JvmStatic fun getProductCategory(product: Products) = getAnalyticsCategory(product)

        /**
         * Example: a category named "Interior" gives "Product|Interior". getAnalyticsCategory and
         * getProductCategory return the same string.
         */
        @JvmStatic
        fun buildContentId(product: Products): String {
            return "Product|" + product.categoryName
        }

        @JvmStatic
        fun createSpecialSectionRow(
            layoutInflater: LayoutInflater,
            drawable: Int,
            heading: String?,
            value: String?
        ): View {
            val view: View =
                layoutInflater.inflate(R.layout.special_section_row_layout, null, true)
            val iv: ImageView = view.findViewById<View>(R.id.iv_special_section_layout) as ImageView
            val tv: SimpleTextView = view.findViewById(R.id.tv_value_special_section) as SimpleTextView
            // Example: heading "Coverage" and value "12 m²" give "Coverage - 12 m²".
            val heading_value = "$heading - $value"
            tv.text = heading_value
            iv.setImageResource(drawable)
            return view
        }

        @JvmStatic
        fun showAddToCartSuccessDialog(fragment: ProductDetailsFragment) {
            // The fragment is passed to the sheet and implements
            // ConfirmationSheet.NegativeListener, so onNegativeClicked opens the cart.
            val dialog = ConfirmationSheet(null, fragment, null)
            val bundle = Bundle()
            bundle.putString("Screen Name", TAG)
            bundle.putString(
                "Confirmation Message",
                d_2.s(fragment.context, "tooltips_akzo_products_productdetails_addtocartsuccesstitle")
            )
            bundle.putString(
                "Positive Button",
                d_2.s(fragment.activity, "ecommerce_continue_shopping_msg")
            )
            bundle.putString(
                "Negative Button",
                d_2.s(fragment.activity, "ecommerce_view_cart_title")
            )
            bundle.putBoolean("hideAlertIconFlag", true)
            dialog.arguments = bundle
            // Shown on the fragment's own fragment manager.
            dialog.showSheet(fragment.fragmentManager)
        }

        @JvmStatic
        fun trackFacebookAddToCart(fragment: ProductDetailsFragment, cart: ShoppingCart) {
            // Nothing is logged unless addToCartEvent has been set. The event's content list,
            // product name and price are sent with the cart's currency.
            if (fragment.addToCartEvent != null) {
                val currency = cart.currency
                AnalyticsTracker.getInstance(fragment.context)
                AnalyticsTracker.logAddToCartEvent(
                    fragment.context, fragment.addToCartEvent!!.fbContentList,
                    fragment.addToCartEvent!!.productName,
                    fragment.addToCartEvent!!.price, currency
                )
            }
        }
    }
}
